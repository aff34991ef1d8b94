/*
 * Binds the ID number step by looking up six child views under the given view and failing on the
 * first one that is missing. The given view itself becomes the root, cast to FrameLayout. editView
 * and idNumberField hold the same reference, so text set through either name shows in one field.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

/** The views of the ID number step of South Africa's registration (fragment_rega_id_number). */
public final class IdentificationNumberBinding {
    public final FrameLayout root;
    public final Button nextButton;
    public final ConstraintLayout inputLayout;
    public final SettingsEditText idNumberField;
    /** The same field, under the name the keyboard task reads. */
    public final SettingsEditText editView;
    public final TextView errorView;
    public final TextView hintView;
    public final TextView titleView;

    public IdentificationNumberBinding(FrameLayout root, Button nextButton, ConstraintLayout inputLayout,
            SettingsEditText idNumberField, TextView errorView, TextView hintView, TextView titleView) {
        this.root = root;
        this.nextButton = nextButton;
        this.inputLayout = inputLayout;
        this.idNumberField = idNumberField;
        // Same object as idNumberField, not a second view, so a listener attached through either
        // name acts on the one field.
        this.editView = idNumberField;
        this.errorView = errorView;
        this.hintView = hintView;
        this.titleView = titleView;
    }

    /** Binds fragment_rega_id_number; a missing view is named in the exception. */
    public static IdentificationNumberBinding bind(View view) {
        // Index order matters: found[i] is cast to the constructor parameter at the same position.
        // Reordering these ids would cause a ClassCastException or bind the wrong view.
        int[] ids = {app.auth.support.IdRes.btn_next_step, app.auth.support.IdRes.cl_input_id_number,
                app.auth.support.IdRes.et_id_number, app.auth.support.IdRes.tv_id_number_err,
                app.auth.support.IdRes.tv_input_hint_id_number, app.auth.support.IdRes.tv_type_of_id};
        View[] found = new View[ids.length];
        // Stops at the first missing id. The message shows its resource name as returned by
        // getResourceName, and later ids are not checked.
        for (int i = 0; i < ids.length; i++) {
            found[i] = view.findViewById(ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The root is cast, not looked up, so passing a view that is not a FrameLayout throws
        // ClassCastException here.
        return new IdentificationNumberBinding((FrameLayout) view, (Button) found[0], (ConstraintLayout) found[1],
                (SettingsEditText) found[2], (TextView) found[3], (TextView) found[4], (TextView) found[5]);
    }
}
