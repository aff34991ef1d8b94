package app.account;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;

import mvp.MessageView;

/**
 * The account presenter's callbacks as the More screen names them (profile loaded, avatar,
 * saved, field error, no changes, exit check and the list/step notices); that screen uses the
 * presenter only to save the language and ignores them.
 */
public interface AccountView extends MessageView {
    void onMenuItemChanged(int mainMenuId);

    void onToggleChanged(boolean newState);

    void onProfileUpdated(UserProfile profile, boolean success, String key, String format);

    void onVisibilityChanged(boolean isVisible);

    void onLoginRequired();

    void onItemAttached(int position);

    void onRefresh();

    void onTabChanged(int index);

    void onProfileLoaded(UserProfile profile, String phoneNum);

    void onStateChanged(int state);

    void onCountChanged(int count);

    void onIndexChanged(int channelIndex);

    void onSelected(int position);
}
