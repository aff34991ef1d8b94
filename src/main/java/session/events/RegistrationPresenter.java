package session.events;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;

import app.App;
import app.auth.AuthRepository;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * The first step of the registration: holds the form (phone number, password, ID, rafiki number)
 * that the click listener fills and checks, and the repository it registers with (ResponseSubscriber
 * kind 4 and CallbackSubscriber kind 1 take the answer).
 */
public class RegistrationPresenter extends BasePresenter<RegistrationView> {
    public final RegistrationParams form = new RegistrationParams();
    /** The same form, under the name the answer handlers read. */
    public final RegistrationParams registrationParams = form;
    public AuthRepository api;
    public Navigator analytics;

    public RegistrationPresenter() {
        api = (AuthRepository) App.component.authRepositoryProvider.get();
        analytics = (Navigator) App.component.navigatorProvider.get();
    }
}
