/*
 * Reacts when the user picks a name style (first name, second name, or both) in the fragment's
 * radio group. For the chosen option it rebuilds the avatar rows with the matching key, reports
 * the selection to the presenter, and stores the key in the fragment.
 */
package account.edit;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.auth.support.IdRes;

public final class AvatarNameSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final EditAvatarFragment fragment;

    public AvatarNameSelectionListener(EditAvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        EditAvatarFragment fragment = this.fragment;
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
        // setChecked calls made in code, as in bindAvatars and selectFirstName, do not set the
        // pressed state. They are skipped here, so a restore does not trigger another rebuild.
        if (radioButton.isChecked() && radioButton.isPressed()) {
            if (i == IdRes.rb_first_name) {
                // The current selectedAvatarValue is passed on, so the chosen picture stays marked
                // after the rows are redrawn for the new name style.
                fragment.bindAvatars(fragment.profile, fragment.userName, "ava_first", fragment.selectedAvatarValue);
                fragment.presenter.selectAvatar("ava_first", fragment.selectedAvatarValue);
                fragment.selectedAvatarKey = "ava_first";
            } else if (i == IdRes.rb_second_name) {
                fragment.bindAvatars(fragment.profile, fragment.userName, "ava_second", fragment.selectedAvatarValue);
                fragment.presenter.selectAvatar("ava_second", fragment.selectedAvatarValue);
                fragment.selectedAvatarKey = "ava_second";
            } else if (i == IdRes.rb_first_and_second) {
                fragment.bindAvatars(fragment.profile, fragment.userName, "ava_fs", fragment.selectedAvatarValue);
                fragment.presenter.selectAvatar("ava_fs", fragment.selectedAvatarValue);
                fragment.selectedAvatarKey = "ava_fs";
            }
        }
    }
}
