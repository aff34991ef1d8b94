/*
 * Forwards every click from the request-code dialog's close image and action button to
 * RequestCodeDialogFragment.onButtonClick, which tells them apart by view ID; clickType is stored
 * but does not change the routing.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.view.View;

public final class RequestCodeClickListener implements View.OnClickListener {
    public final      int clickType;
    public final RequestCodeDialogFragment fragment;
    @Override
    public final void onClick(View view) {
        switch (clickType) {
            default:
                fragment.onButtonClick(view);
                return;
        }
    }

    public  RequestCodeClickListener(RequestCodeDialogFragment fragment, int  clickType) {
        this.clickType =  clickType;
        this.fragment = fragment;
    }
}
