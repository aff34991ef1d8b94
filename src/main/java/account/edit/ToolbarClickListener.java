package account.edit;

import android.view.View;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

/**
 * Clicks of the Isle of Man edit-account screen: kind 0 is the toolbar's back arrow (the screen
 * closes at once when the email is unchanged, otherwise it asks first); the other kinds
 * (change password, save, avatar image and label) go to the screen's click handler.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final EditAccountFragment2 fragment;
    public final int kind;

    public ToolbarClickListener(EditAccountFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.hideKeyboard();
            fragment.presenter.checkExit(((SettingsEditText) fragment.binding.email).getTxt());
        } else {
            fragment.onItemClick(view);
        }
    }
}
