package checks;

import android.widget.CompoundButton;

import language.LanguageViewHolder;

/**
 * Check-change handlers of list rows; kind picks the row type. Kind 2 is a language row: the
 * user's tap checks it, makes it the selected row and reports its locale and position.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object holder;
    public final int kind;

    public CheckedChangeListener(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        LanguageViewHolder row = (LanguageViewHolder) holder;
        // Binding a row also sets its check; only a tap by the user counts.
        if (!isChecked || !button.isPressed() || row.language == null) {
            return;
        }
        int position = row.getAdapterPosition();
        row.adapter.selectedPosition = position;
        row.adapter.notifyDataSetChanged();
        row.adapter.listener.onLanguageSelected(row.language.getLocale(), position);
    }
}
