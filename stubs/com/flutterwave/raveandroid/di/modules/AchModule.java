// Stand-in for AchModule of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.modules;

/** Dagger module of the ach screen: provides the view its presenter drives. */
public class AchModule {
    private final com.flutterwave.raveandroid.rave_presentation.ach.AchInteractor view;

    public AchModule(com.flutterwave.raveandroid.rave_presentation.ach.AchInteractor view) {
        this.view = view;
    }

    public com.flutterwave.raveandroid.rave_presentation.ach.AchInteractor providesContract() {
        return view;
    }
}
