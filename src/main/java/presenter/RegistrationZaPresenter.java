package presenter;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.data.params.RegistrationZaParams;
import com.google.gson.Gson;

import app.App;
import app.auth.AuthRepository;
import app.registration3.RegistrationListener;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * South Africa's code step: the phone number, the code sent to it and the ID are sent together
 * (zaParams); the account of the earlier steps is registrationParams.
 */
public class RegistrationZaPresenter extends BasePresenter<RegistrationListener> {
    public AuthRepository repository;
    public Navigator analytics;
    public final Gson jsonParser = new Gson();
    public RegistrationParams registrationParams;
    public RegistrationZaParams zaParams;

    public RegistrationZaPresenter() {
        repository = (AuthRepository) App.component.authRepositoryProvider.get();
        analytics = (Navigator) App.component.navigatorProvider.get();
    }
}
