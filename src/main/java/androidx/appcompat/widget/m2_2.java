package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * The app's merged text watcher in this obfuscated name (not AndroidX code); the kind says which
 * screen's field it watches. On the registration's phone step (5) and the referral number step
 * (6) typing clears the shown error and redraws the field's state; other screens' kinds are added
 * by their areas (until then a change only redraws nothing).
 */
public final class m2_2 implements TextWatcher {
    public final Object owner;
    public final int kind;

    public m2_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 5: {
                registration.PhoneFragment fragment = (registration.PhoneFragment) owner;
                ((TextView) fragment.binding.toolbarView).setVisibility(View.GONE);
                fragment.updateHoverState();
                return;
            }
            case 6: {
                app.ui.fragments.RafikiNumberFragment fragment = (app.ui.fragments.RafikiNumberFragment) owner;
                ((TextView) fragment.binding.imageView).setVisibility(View.GONE);
                fragment.updateButtonStates();
                return;
            }
            case 7:
                // The chips transfer amount: the action button and error row follow the text.
                ((app.ui.chips.TransferChipsFragment) owner).validateAmount();
                return;
            case 9: {
                // The withdraw confirmation code: typing clears the shown error.
                app.deposit.WithdrawConfirmFragment fragment = (app.deposit.WithdrawConfirmFragment) owner;
                fragment.binding.errContainer.setVisibility(View.GONE);
                fragment.binding.errorText.setVisibility(View.GONE);
                return;
            }
            default:
                logging.Logger.instance.verbose("TextWatcher", "kind " + kind + " changed");
        }
    }
}
