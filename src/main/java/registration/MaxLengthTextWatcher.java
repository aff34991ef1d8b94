/*
 * Keeps lastValidText in step with the field after every non-empty edit, so it holds the latest
 * text of at most 20 characters for afterTextChanged to put back.
 */
package registration;

import android.text.Editable;
import android.text.TextWatcher;

public final class MaxLengthTextWatcher implements TextWatcher {
    public String lastValidText = "";
    
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    // Restores the last accepted text once the input grows past 20 characters
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null && editable.length() > 0) {
            // For example, a paste that makes "abc" 25 characters long clears the field and
            // reinserts "abc". An empty field is skipped and keeps the old value.
            if (editable.length() > 20) {
                editable.clear();
                editable.insert(0, this.lastValidText);
            }
            this.lastValidText = editable.toString();
        }
    }
}
