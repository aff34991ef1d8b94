/*
 * Runs the screen's three button actions, chosen by the code given at construction: 0 goes back, 1
 * deletes the current user's avatar, and any other code saves the selection. Avatars are kept in
 * AppPreferences as one LinkedHashMap from user id to UserAvatar, which is read whole and written
 * back whole. The map's insertion order decides which entry is dropped when it is full. After a
 * save or delete, the fragment's onProfileSaved reports the change.
 */
package account.edit;

import android.view.View;

import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.data.models.UserAvatar;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import app.account.EditAvatarPresenter;
import presenters.EditAvatarView;
import app.ui3.ValueUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

public final class EditAvatarActionListener implements View.OnClickListener {
    public final EditAvatarFragment fragment;
    /**
     * onViewCreated sets this to 0 for toolbar navigation, 1 for the delete button and 2 for the
     * toolbar action image.
     */
    public final int action;

    public EditAvatarActionListener(EditAvatarFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((BaseNavActivity) fragment.sessionCallback).navigateBack();
                return;
            case 1: {
                EditAvatarFragment fragment = this.fragment;
                EditAvatarPresenter editAvatarPresenter = fragment.presenter;
                // The event is tracked first. Only the current user's entry is removed, so other
                // users' avatars stay stored. The fragment then reports the save before the screen
                // closes.
                editAvatarPresenter.analytics.track("Avatar_is_deleted");
                LinkedHashMap avatars = ((AppPreferences) editAvatarPresenter.prefs).getAvatars();
                if (avatars != null) {
                    avatars.remove(((AppPreferences) editAvatarPresenter.prefs).getUserId());
                }
                ((AppPreferences) editAvatarPresenter.prefs).saveAvatars(avatars);
                fragment.onProfileSaved();
                ((BaseNavActivity) fragment.sessionCallback).navigateBack();
                return;
            }
            default: {
                EditAvatarFragment fragment = this.fragment;
                EditAvatarPresenter editAvatarPresenter = fragment.presenter;
                String avatarKey = fragment.selectedAvatarKey;
                String avatarValue = fragment.selectedAvatarValue;
                Objects.requireNonNull(editAvatarPresenter);
                // Nothing happens, not even analytics, unless both a name style and a picture have
                // been chosen.
                if (ValueUtils.isNotBlank(avatarKey) && ValueUtils.isNotBlank(avatarValue)) {
                    Objects.requireNonNull(avatarKey);
                    String initials;
                    // Initials follow the name style. For first name "Ann" and last name "Lee",
                    // "ava_fs" gives "AL", "ava_first" gives "A" and "ava_second" gives "L". A
                    // null profile, a blank required name or any other key gives "".
                    switch (avatarKey) {
                        case "ava_fs":
                            if (editAvatarPresenter.profile != null && ValueUtils.isNotBlank(editAvatarPresenter.profile.getfName())
                                    && ValueUtils.isNotBlank(editAvatarPresenter.profile.getlName())) {
                                initials = editAvatarPresenter.profile.getfName().substring(0, 1)
                                        + editAvatarPresenter.profile.getlName().substring(0, 1);
                                break;
                            }
                            initials = "";
                            break;
                        case "ava_second":
                            if (editAvatarPresenter.profile != null && ValueUtils.isNotBlank(editAvatarPresenter.profile.getlName())) {
                                initials = editAvatarPresenter.profile.getlName().substring(0, 1);
                                break;
                            }
                            initials = "";
                            break;
                        case "ava_first":
                            if (editAvatarPresenter.profile != null && ValueUtils.isNotBlank(editAvatarPresenter.profile.getfName())) {
                                initials = editAvatarPresenter.profile.getfName().substring(0, 1);
                                break;
                            }
                            initials = "";
                            break;
                        default:
                            initials = "";
                            break;
                    }
                    LinkedHashMap avatars = ((AppPreferences) editAvatarPresenter.prefs).getAvatars();
                    String userId = ((AppPreferences) editAvatarPresenter.prefs).getUserId();
                    if (avatars == null) {
                        avatars = new LinkedHashMap();
                    }
                    // New users are added at the end of the insertion order.
                    if (!avatars.containsKey(userId)) {
                        // At most five users keep an avatar; the oldest entry is dropped first
                        if (avatars.size() == 5) {
                            Set keySet = avatars.keySet();
                            if (keySet != null) {
                                Iterator it = keySet.iterator();
                                if (it != null && it.hasNext()) {
                                    // A LinkedHashMap iterates in insertion order, so its first
                                    // key belongs to the entry written longest ago. With users A
                                    // to E stored, saving for F drops A and keeps five entries.
                                    avatars.remove((String) it.next());
                                }
                            }
                        }
                        avatars.put(userId, new UserAvatar(avatarKey, avatarValue, initials));
                    } else {
                        // Removing first moves an existing user to the end of the order. A plain
                        // put would keep the old position, making this user the next one evicted.
                        avatars.remove(userId);
                        avatars.put(userId, new UserAvatar(avatarKey, avatarValue, initials));
                    }
                    ((AppPreferences) editAvatarPresenter.prefs).saveAvatars(avatars);
                    editAvatarPresenter.analytics.track("Avatar_is_set");
                    ((EditAvatarView) editAvatarPresenter.view).onProfileSaved();
                    editAvatarPresenter.reloadAvatars();
                }
                return;
            }
        }
    }
}
