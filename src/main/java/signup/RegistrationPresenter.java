package signup;

import com.evtario.sportpesa.authmodule.data.params.PersonalDetailsRegIoM;
import com.evtario.sportpesa.authmodule.data.params.RegistrationIoMParams;

import app.App;
import app.auth.AuthRepository;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * The personal-details step of the IoM registration. It holds the account data of the first step
 * (registrationInfo) and the chosen country; the click listener checks the form and sends the
 * details, RegistrationObserver and RegistrationStep2Callback take the answer.
 */
public class RegistrationPresenter extends BasePresenter<RegistrationView> {
    public AuthRepository api;
    public Navigator analytics;
    public RegistrationIoMParams registrationInfo;
    public String country;
    public PersonalDetailsRegIoM personalDetails;

    public RegistrationPresenter() {
        api = (AuthRepository) App.component.authRepositoryProvider.get();
        analytics = (Navigator) App.component.navigatorProvider.get();
    }
}
