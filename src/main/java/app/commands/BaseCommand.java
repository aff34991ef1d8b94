package app.commands;

/** The blocked-account screen's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class BaseCommand extends app.authpresenter.BlockedAccountPresenter {
}
