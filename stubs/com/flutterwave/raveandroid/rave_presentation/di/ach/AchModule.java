// Stand-in for AchModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.ach;

/** Dagger module of the ach payment component: provides the interactor the handler reports to. */
public class AchModule {
    private final com.flutterwave.raveandroid.rave_presentation.ach.AchInteractor interactor;

    public AchModule(com.flutterwave.raveandroid.rave_presentation.ach.AchInteractor interactor) {
        this.interactor = interactor;
    }

    public com.flutterwave.raveandroid.rave_presentation.ach.AchInteractor providesContract() {
        return interactor;
    }
}
