/*
 * Wraps one settings row layout with its ProfileBinding and the action the fragment assigns to it.
 * bind sets the label and makes the row either a clickable row with an optional icon or a
 * non-clickable switch row. setToggleChecked and setVisible change a row that is already bound.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.conversation.ActionClickListener;

import bindings.ProfileBinding;

public final class SettingsRow {
    public final SettingsFragment fragment;
    public ProfileBinding binding;
    public SettingsRowTarget action;
    public LinearLayout container;
    /**
     * Read by the mode 1 switch listener: true makes the switch drive fingerprint login, false
     * makes it drive pattern login.
     */
    public boolean usePattern;

    public SettingsRow(SettingsFragment fragment, LinearLayout root) {
        this.fragment = fragment;
        binding = ProfileBinding.bind(root);
        container = root;
    }

    /**
     * res is a string resource for the label, and withIcon shows the trailing icon. When toggle is
     * true the icon is hidden whatever withIcon says, the switch is shown, and the row itself
     * takes no clicks.
     */
    public final void bind(int res, boolean withIcon, boolean toggle) {
        binding.verifiedText.setText(fragment.getContext().getString(res));
        ((ImageView) binding.verifiedIcon).setVisibility(withIcon ? View.VISIBLE : View.GONE);
        if (toggle) {
            ((ImageView) binding.verifiedIcon).setVisibility(View.GONE);
            ((SwitchCompat) binding.darkModeSwitch).setVisibility(View.VISIBLE);
            container.setClickable(false);
        } else {
            container.setOnClickListener(new ActionClickListener(this, 16));
        }
    }

    /**
     * The listener is detached so that setting the state does not open a dialog or clear stored
     * keys. The reattached listener is always mode 1, the login mode handler.
     */
    public final void setToggleChecked(boolean checked) {
        ((SwitchCompat) binding.darkModeSwitch).setOnCheckedChangeListener(null);
        ((SwitchCompat) binding.darkModeSwitch).setChecked(checked);
        ((SwitchCompat) binding.darkModeSwitch).setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
    }

    public final void setVisible(boolean visible) {
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
