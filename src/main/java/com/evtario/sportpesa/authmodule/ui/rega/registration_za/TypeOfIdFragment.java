/*
 * Lets the user choose between a ZA ID and a passport as the identification type during
 * registration and hands that choice to the host. onCreateView builds the binding and wires the
 * next-step button and both radio buttons to TypeOfIdClickListener. onRadioClicked keeps the
 * radios exclusive and records the choice in isZaIdSelected, which survives recreation through the
 * saved-state bundle. The host, cast from the context in onAttach, receives the flag when next
 * step is pressed.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.PendingWithdrawBinding;
import app.registration3.RegistrationCallbacks;
import registration.RegistrationHost;
import registration.StepListener;
import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.ui.list.BaseLayoutFragment;
import views.ViewFinder;

@SuppressLint("NonConstantResourceId")
public class TypeOfIdFragment extends BaseLayoutFragment implements RegistrationCallbacks, StepListener {

    public static final int defaultPosition = 0;

    public RegistrationHost callback;
    public PendingWithdrawBinding binding;
    /**
     * true means the ZA ID radio was last chosen and false the passport; it is reset to true in
     * onViewCreated unless restored.
     */
    public boolean isZaIdSelected;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement RegistrationHost, or this cast throws
        // ClassCastException when the fragment attaches.
        callback = (RegistrationHost) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(LayoutRes.fragment_rega_type_of_id, null, false);

        // id tracks the view being looked up, so the exception below names whichever one is
        // missing.
        int id = IdRes.btn_next_step;
        Button btn_next_step = (Button) ViewFinder.findChildViewById(view, id);
        if (btn_next_step != null) {
            id = IdRes.cl_passport;
            ConstraintLayout cl_passport = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
            if (cl_passport != null) {
                id = IdRes.cl_za_id;
                ConstraintLayout cl_za_id = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (cl_za_id != null) {
                    FrameLayout root = (FrameLayout) view;
                    id = IdRes.rb_passport;
                    RadioButton rb_passport = (RadioButton) ViewFinder.findChildViewById(view, id);
                    if (rb_passport != null) {
                        id = IdRes.rb_za_id;
                        RadioButton rb_za_id = (RadioButton) ViewFinder.findChildViewById(view, id);
                        if (rb_za_id != null) {
                            id = IdRes.tv_kindly;
                            TextView tv_kindly = (TextView) ViewFinder.findChildViewById(view, id);
                            if (tv_kindly != null) {
                                id = IdRes.tv_type_of_id;
                                TextView tv_type_of_id = (TextView) ViewFinder.findChildViewById(view, id);
                                if (tv_type_of_id != null) {
                                    binding = new PendingWithdrawBinding(root, btn_next_step, cl_passport,
                                            cl_za_id, root, rb_passport, rb_za_id, tv_kindly, tv_type_of_id, 3);

                                    // Listener codes match TypeOfIdClickListener: 0 for next step,
                                    // 1 and 2 for the ZA ID and passport radios.
                                    btn_next_step.setOnClickListener(new TypeOfIdClickListener(this,
                                            0));
                                    ((RadioButton) binding.zaIdRadio).setOnClickListener(new TypeOfIdClickListener(this,
                                            1));

                                    ((RadioButton) binding.passportRadio).setOnClickListener(new TypeOfIdClickListener(this,
                                        2));

                                    return binding.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }


        // Reached only when one of the nested lookups returned null.
        final String missingViewName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key written here is the one onViewCreated reads back.
        outState.putBoolean("any_bool", isZaIdSelected);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Defaults to true unless the saved bundle holds the key, so a fresh screen starts with
        // the flag set to ZA ID.
        this.isZaIdSelected = true;
        if(savedInstanceState != null){
            if(savedInstanceState.containsKey("any_bool") == true) {
                this.isZaIdSelected = savedInstanceState.getBoolean("any_bool");
            }
        }

        // updateRadioHovers reads the radios' checked states rather than isZaIdSelected.
        updateRadioHovers();
    }

    /**
     * Keeps the two ID type radio buttons mutually exclusive and records which one is selected.
     */
    public final void onRadioClicked(View view) {
        // Clicking a RadioButton checks it, and unchecking the other one keeps the pair exclusive;
        // a click from any other view changes nothing but still refreshes hovers.
        if(view.getId() == IdRes.rb_za_id) {
            isZaIdSelected = true;
            ((RadioButton) binding.passportRadio).setChecked(false);
        }else if(view.getId() == IdRes.rb_passport) {
            isZaIdSelected = false;
            ((RadioButton) binding.zaIdRadio).setChecked(false);
        }

        updateRadioHovers();
    }

    /**
     * Example: passport checked and ZA ID unchecked gives a hovered passport container and a plain
     * ZA ID one.
     */
    public final void updateRadioHovers() {
        ((ConstraintLayout) binding.passportLayout).setHovered(((RadioButton) binding.passportRadio).isChecked());
        ((ConstraintLayout) binding.zaIdLayout).setHovered(((RadioButton) binding.zaIdRadio).isChecked());
    }

    @Override
    public final int getLayoutResId() {
        return LayoutRes.fragment_rega_type_of_id;
    }

    @Override
    public final boolean[] getChatFlags() {
        // A new array is returned on each call, so a caller changing it does not affect later
        // calls.
        return new boolean[] { true, false, true, true, true };
    }

    @Override
    public final void onStepDone() {
        // Re-syncs the container hover state from the radios when the step finishes.
        updateRadioHovers();
    }
}
