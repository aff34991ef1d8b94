package app.registration3;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;

import app.App;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * The ID number step of South Africa's registration: the number is checked (validator) as an ID
 * or as a passport number, then the step is tracked.
 */
public class IdentificationPresenter extends BasePresenter<IdentificationView> {
    public final RegistrationParams validator = new RegistrationParams();
    public Navigator tracker;

    public IdentificationPresenter() {
        tracker = (Navigator) App.component.navigatorProvider.get();
    }
}
