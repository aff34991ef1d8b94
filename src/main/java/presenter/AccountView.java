package presenter;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;

import mvp.MessageView;

/**
 * The edit-account screen (Isle of Man) as the account presenter drives it: the loaded profile
 * and avatar, the save outcome and the exit check.
 */
public interface AccountView extends MessageView {
    void showAvatar(UserProfile profile, boolean showAvatar, String avatarType, String userId);

    void populateFields(UserProfile profile, String profileUsername);

    void onProfileSaved();

    void showFieldError(int resId);

    void onNoChanges();

    void onStepChanged(int step);

    void onSelected(int index);

    void onPageChanged(int index);

    void onTabChanged(int index);

    void onToggled(boolean isToggled);

    void onCountChanged(int itemCount);

    /** true when nothing was edited, so the screen may close. */
    void onConfirmExit(boolean exitWithoutSaving);
}
