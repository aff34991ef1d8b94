package presenters;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;

import mvp.MessageView;

/**
 * The edit-avatar screen as its presenter drives it: the avatar grid, the save outcome and the
 * toolbar and delete buttons.
 */
public interface EditAvatarView extends MessageView {
    void bindAvatars(UserProfile profile, String init, String avatarKey, String avatarValue);

    void onProfileSaved();

    void selectFirstName();

    void setToolbarActionVisible(boolean visible);

    void setDeleteButtonVisible(boolean show);
}
