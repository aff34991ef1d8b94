package app.rega;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;

import app.App;
import app.auth.AuthRepository;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * The phone step of the phone registration: the number (form, also read as registrationParams)
 * is checked by the click listener, then by the server through repository.
 */
public class RegistrationPresenter extends BasePresenter<RegistrationView> {
    public final RegistrationParams form = new RegistrationParams();
    public final RegistrationParams registrationParams = form;
    public AuthRepository repository;
    public Navigator analytics;

    public RegistrationPresenter() {
        repository = (AuthRepository) App.component.authRepositoryProvider.get();
        analytics = (Navigator) App.component.navigatorProvider.get();
    }
}
