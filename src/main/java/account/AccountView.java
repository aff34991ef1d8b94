package account;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;

import mvp.MessageView;

/**
 * The account presenter's callbacks as the change-language screen names them; of these it acts
 * only on onRestartRequired, after the new language was saved on the account.
 */
public interface AccountView extends MessageView {
    void onProfileUpdated(UserProfile userProfile, boolean isSuccess, String errMsg, String errCode);

    void onUserLoaded(UserProfile userProfile, String message);

    void onRestartRequired();

    void onDismiss();

    void onVisibilityChanged(boolean visible);

    void onEnabledChanged(boolean enabled);

    void onTabChanged(int tabPosition);

    void onCountChanged(int length);

    void onStatusChanged(int status);

    void onErrorCode(int errorCode);

    void onPageChanged(int page);

    void onSelectionChanged(int selection);
}
