package app.rega;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;

import app.App;
import mvp.BasePresenter;
import navigation.Navigator;

/** The password step of the phone registration: the password the form checks (form) and the step tracker. */
public class PasswordPresenter extends BasePresenter<PasswordView> {
    public final RegistrationParams form = new RegistrationParams();
    public Navigator tracker;

    public PasswordPresenter() {
        tracker = (Navigator) App.component.navigatorProvider.get();
    }
}
