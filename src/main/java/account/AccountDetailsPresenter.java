package account;

import mvp.BasePresenter;
import mvp.MessageView;

/**
 * The presenter registry's (TypeRegistry's) entry for the account details (avatar) screen: the
 * screen's own presenter, app.account.EditAvatarPresenter, is final, so the registry keeps this
 * name for it.
 */
public class AccountDetailsPresenter extends BasePresenter<MessageView> {
}
