// Stand-in for AchPresenter_Factory of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ach;

/** Dagger factory of AchPresenter. */
public final class AchPresenter_Factory {
    private AchPresenter_Factory() {
    }

    public static AchPresenter newAchPresenter(com.flutterwave.raveandroid.rave_presentation.ach.AchInteractor mView) {
        return new AchPresenter(mView);
    }
}
