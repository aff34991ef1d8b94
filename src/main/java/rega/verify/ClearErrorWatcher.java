package rega.verify;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public final class ClearErrorWatcher implements TextWatcher {
    public final int kind;
    public final VerifyAccountFragment fragment;

    public ClearErrorWatcher(VerifyAccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // An edit hides and empties the matching error text before the refresh. The
        // update call then sees no error and drops the error look. Kind 0 is phone and any other
        // kind is code.
        switch (this.kind) {
            case 0:
                ((TextView) this.fragment.binding.tvPhoneErr).setVisibility(View.GONE);
                ((TextView) this.fragment.binding.tvPhoneErr).setText("");
                this.fragment.updatePhoneFieldState();
                return;
            default:
                this.fragment.binding.tvCodeErr.setVisibility(View.GONE);
                this.fragment.binding.tvCodeErr.setText("");
                this.fragment.updateCodeFieldState();
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
