package avatar;

import app.bootstrap.View2;

/**
 * A screen showing the user's avatar: told to reload it.
 */
public interface AvatarView extends View2 {
    void refreshAvatar(String avatarUrl, String userName);
}
