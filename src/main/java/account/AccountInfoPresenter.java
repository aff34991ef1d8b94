package account;

import mvp.BasePresenter;
import mvp.MessageView;

/**
 * The presenter registry's (TypeRegistry's) entry for the account info screen: the screen's own
 * presenter, app.account.AccountPresenter, is final, so the registry keeps this name for it.
 */
public class AccountInfoPresenter extends BasePresenter<MessageView> {
}
