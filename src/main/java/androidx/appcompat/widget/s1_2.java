package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.withdraw.DetailedWithdrawFragment;

/**
 * The app's merged spinner selection listener, told apart by kind. Kind 4: the bank spinner of the
 * detailed withdraw screen, whose first row is the "select a bank" prompt; picking a bank keeps
 * its name and clears the bank error. Kind 3: the state dropdown of the IoM registration's personal
 * details, whose first row is the "state" prompt; picking a state writes it into the state field
 * (which the registration sends) and hides the state error.
 */
public final class s1_2 implements AdapterView.OnItemSelectedListener {
    public final Object target;
    public final int kind;

    public s1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 3: {
                app.registration2.PersonalDetailsIoMFragment details = (app.registration2.PersonalDetailsIoMFragment) target;
                if (position > 0) {
                    ((TextView) details.binding.stateField).setText(String.valueOf(parent.getItemAtPosition(position)));
                    details.binding.tvStateErr.setVisibility(View.GONE);
                }
                return;
            }
            case 4: {
                DetailedWithdrawFragment fragment = (DetailedWithdrawFragment) target;
                if (position == 0) {
                    fragment.bankName = null;
                    return;
                }
                fragment.showMessage(String.valueOf(parent.getItemAtPosition(position)));
                ((TextView) fragment.binding.bankErrText).setText("");
                return;
            }
            default:
                throw new IllegalStateException("no spinner listener of kind " + kind);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (kind == 4) {
            ((DetailedWithdrawFragment) target).bankName = null;
        }
    }
}
