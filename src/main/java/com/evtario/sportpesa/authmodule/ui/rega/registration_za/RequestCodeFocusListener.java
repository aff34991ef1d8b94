/*
 * Refreshes a field's pressed and hovered state in RequestCodeDialogFragment whenever focus
 * changes: type 0 through updatePhoneFieldState, every other type through updateIdFieldState. The
 * hasFocus argument is not used, because both update methods read focus from the fields
 * themselves.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.view.View;

public final class RequestCodeFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 for the first field and 1 for the second, as set in onViewCreated.
     */
    public final int	               focusType;
    public final RequestCodeDialogFragment fragment;
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (focusType) {
            case 0:
                {
                    RequestCodeDialogFragment fragment = this.fragment;
                    int defaultPosition = RequestCodeDialogFragment.defaultPosition;
                    fragment.updatePhoneFieldState();
                    return;
                }
            default:
                {
                    RequestCodeDialogFragment fragment = this.fragment;
                    int defaultPosition = RequestCodeDialogFragment.defaultPosition;
                    fragment.updateIdFieldState();
                    return;
                }
        }
    }

    public  RequestCodeFocusListener(RequestCodeDialogFragment fragment, int  focusType) {
        this.focusType =  focusType;
        this.fragment = fragment;
    }
}
