// Stand-in for AchHandler_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ach;

/** Dagger factory of AchHandler. */
public final class AchHandler_Factory {
    private AchHandler_Factory() {
    }

    public static AchHandler newInstance(com.flutterwave.raveandroid.rave_presentation.ach.AchInteractor interactor) {
        return new AchHandler(interactor);
    }
}
