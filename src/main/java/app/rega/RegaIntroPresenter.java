package app.rega;

import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import app.App;
import app.registration.RegistrationStore;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * The first page of the phone registration: it offers to go straight to the code when a
 * registration on this device is waiting for one, and tracks the steps (tracker).
 */
public class RegaIntroPresenter extends BasePresenter<RegaIntroView> {
    public Navigator tracker;
    public RegistrationStore registrationStore;

    public RegaIntroPresenter() {
        tracker = (Navigator) App.component.navigatorProvider.get();
        registrationStore = new RegistrationStore(((AppPreferences) App.component.preferencesProvider.get()).sharedPreferences);
    }

    @Override
    protected void onFirstViewAttach() {
        viewState.updateTempCodeVisibility(registrationStore.hasPendingCode());
    }
}
