// Stand-in for DaggerRaveUiComponent (the drop-in screens' dependency graph) of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import android.content.Context;

import javax.inject.Provider;

import com.flutterwave.raveandroid.data.SharedPrefsRequestImpl;
import com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_presentation.di.DaggerRaveComponent;
import com.flutterwave.raveandroid.validators.AmountValidator;

/** The screens' graph over the core graph: the context, stored state and the screens' own helpers. */
public final class DaggerRaveUiComponent {
    public final DaggerRaveComponent raveComponent;
    public final Provider<Context> providesContextProvider;

    public DaggerRaveUiComponent(Context context, DaggerRaveComponent raveComponent) {
        this.raveComponent = raveComponent;
        this.providesContextProvider = () -> context;
    }

    public DeviceIdGetter deviceIdGetter() {
        return new DeviceIdGetter(providesContextProvider.get());
    }

    public SharedPrefsRequestImpl sharedManager() {
        return new SharedPrefsRequestImpl(providesContextProvider.get());
    }

    /** Account payments in naira must be at least 100. */
    public AmountValidator minimum100AccountPaymentValidator() {
        return new AmountValidator(100);
    }
}
