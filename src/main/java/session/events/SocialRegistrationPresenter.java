package session.events;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.data.params.RegistrationZaParams;
import com.google.gson.Gson;

import app.App;
import app.auth.AuthRepository;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * The code-confirmation step of the registration: holds the account of the first step (params)
 * and, in South Africa, the phone number, code and ID sent together (zaParams); the click listener
 * sends them and CallbackSubscriber kind 4 takes the answer.
 */
public class SocialRegistrationPresenter extends BasePresenter<SocialRegistrationView> {
    public AuthRepository api;
    public Navigator analytics;
    public Gson jsonParser = new Gson();
    /** The account registered in the first step. */
    public RegistrationParams params;
    public RegistrationZaParams zaParams;

    public SocialRegistrationPresenter() {
        api = (AuthRepository) App.component.authRepositoryProvider.get();
        analytics = (Navigator) App.component.navigatorProvider.get();
    }
}
