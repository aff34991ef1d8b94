/*
 * Routes clicks on registration screen views to the owning fragment, choosing the action by the
 * kind fixed at construction. Kinds 0 and 1 toggle password visibility on the clicked image and
 * kind 2 asks the hosting activity to prefill fields with null. Kind 3 shows a help dialog, and
 * every other kind passes the view to onIdTypeSelected.
 */
package app.registration;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.authmodule.ui.registration.RegistrationActivity;

import java.util.Objects;

import app.ui.fragments.HelpDialogFragment;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final RegistrationFragment owner;

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 do the same thing, as do case 4 and the default; for example, kind 7
        // behaves exactly like kind 4.
        switch (this.kind) {
            case 0:
                RegistrationFragment registrationFragment = this.owner;
                int i = RegistrationFragment.NONE;
                // requireNonNull throws NullPointerException at click time if the handler was
                // built without a fragment.
                Objects.requireNonNull(registrationFragment);
                // The clicked view must be an ImageView, or the cast throws ClassCastException.
                registrationFragment.togglePasswordVisibility((ImageView) view);
                return;
            case 1:
                RegistrationFragment registrationFragment2 = this.owner;
                int i2 = RegistrationFragment.NONE;
                Objects.requireNonNull(registrationFragment2);
                registrationFragment2.togglePasswordVisibility((ImageView) view);
                return;
            // The fragment's callback must be a RegistrationActivity or the cast fails.
            // prefillFields is always handed null here.
            case 2:
                ((RegistrationActivity) this.owner.callback).prefillFields(null);
                return;
            case 3:
                Fragment registrationFragment3 = this.owner;
                int i3 = RegistrationFragment.NONE;
                Objects.requireNonNull(registrationFragment3);
                // The dialog is built from an empty string and false. o4(true) is then called on
                // it, and r4 receives the fragment's child fragment manager and an empty string.
                DialogFragment newInstance = HelpDialogFragment.newInstance("", false);
                newInstance.o4(true);
                newInstance.r4(registrationFragment3.getChildFragmentManager(), "");
                return;
            case 4:
                this.owner.onIdTypeSelected(view);
                return;
            default:
                this.owner.onIdTypeSelected(view);
                return;
        }
    }

    /**
     * kind is not range-checked; any value outside 0 to 3 takes the default branch in onClick.
     */
    public ClickHandler(RegistrationFragment registrationFragment, int i) {
        this.kind = i;
        this.owner = registrationFragment;
    }
}
