/*
 * Routes clicks on the ID-type screen. Type 0, set on the next-step button, passes the current
 * isZaIdSelected flag to the RegistrationHost as setOtpEnabled. Types 1 and 2, set on the two
 * radio buttons, both call onRadioClicked, which decides by view ID.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import android.view.View;

import registration.RegistrationHost;

public final class TypeOfIdClickListener implements View.OnClickListener {
    public final int	          clickType;
    public final TypeOfIdFragment fragment;
    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                {
                    TypeOfIdFragment fragment = this.fragment;
                    RegistrationHost callback = fragment.callback;
                    // A null callback makes the next-step click do nothing.
                    if(callback != null){
                        callback.setOtpEnabled(fragment.isZaIdSelected);
                    }
                    return;
                }
            case 1:
                {
                    TypeOfIdFragment fragment = this.fragment;
                    int defaultPosition = TypeOfIdFragment.defaultPosition;
                    fragment.onRadioClicked(view);
                    return;
                }
            default:
                {
                    TypeOfIdFragment fragment = this.fragment;
                    int defaultPosition = TypeOfIdFragment.defaultPosition;
                    fragment.onRadioClicked(view);
                    return;
                }
        }
    }

    public  TypeOfIdClickListener(TypeOfIdFragment fragment, int  clickType) {
        this.clickType =  clickType;
        this.fragment = fragment;
    }
}
