package account.edit;

import android.view.View;

/**
 * Clicks of the edit-account screen, by kind: 11 is the toolbar's back arrow (the screen closes
 * at once when nothing was edited, otherwise it asks first); 7 and 8 the Mr and Mrs choices; 12
 * to 15 change password, the date of birth row and field, and save; the rest the country,
 * province and nationality pickers and the avatar.
 */
public final class FieldClickListener implements View.OnClickListener {
    public final EditAccountFragment fragment;
    public final int kind;

    public FieldClickListener(EditAccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 11:
                fragment.hideKeyboard();
                fragment.presenter.checkExit(EditAccountFragment.et(fragment.binding.appToolbar).getTxt(), EditAccountFragment.et(fragment.binding.scrollArea).getTxt(),
                        EditAccountFragment.et(fragment.binding.sectionThree).getTxt(), EditAccountFragment.et(fragment.binding.sectionOne).getTxt(),
                        EditAccountFragment.et(fragment.binding.toolbarHolder).getTxt(), EditAccountFragment.et(fragment.binding.codeInput).getTxt());
                return;
            case 7:
            case 8:
                fragment.onGenderChecked(view);
                return;
            case 12:
            case 13:
            case 14:
            case 15:
                fragment.onEditClick(view);
                return;
            default:
                fragment.onDropdownClick(view);
        }
    }
}
