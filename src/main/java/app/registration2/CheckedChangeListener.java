/*
 * Reacts to checkbox changes for several owners, picked by kind. Kinds 0 and 1 clear the
 * validation error on the personal-details terms or extra-consent checkbox once it is checked, and
 * any other kind treats the owner as a row in a language list.
 */
package app.registration2;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import language.LanguageViewHolder;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public CheckedChangeListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton cb, boolean isChecked) {
        switch (kind) {
            case 0 -> {
                if (isChecked) {
                    ((CheckBox) ((PersonalDetailsIoMFragment) owner).binding.termsCheck).setError(null);
                }
            }
            case 1 -> {
                if (isChecked) {
                    ((CheckBox) ((PersonalDetailsIoMFragment) owner).binding.extraConsentCheck).setError(null);
                }
            }
            default -> {
                // Only checking a row, never unchecking it, makes it the adapter's selection. The
                // whole list is redrawn so the previously chosen row can update, then the listener
                // gets this row's locale.
                LanguageViewHolder holder = (LanguageViewHolder) owner;
                if (isChecked) {
                    holder.adapter.selectedPosition = holder.getAdapterPosition();
                    holder.adapter.notifyDataSetChanged();
                    holder.adapter.listener.onLanguageSelected(holder.language.getLocale(), 0);
                }
            }
        }
    }
}
