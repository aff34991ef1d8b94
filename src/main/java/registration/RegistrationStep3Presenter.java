package registration;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.google.gson.Gson;

import mvp.BasePresenter;

/**
 * Presenter of the last registration step: the account of the earlier steps (registrationParams)
 * logs in once the server has made it (ResponseSubscriber kind 6).
 */
public class RegistrationStep3Presenter extends BasePresenter<RegistrationStep3View> {
    public final Gson jsonParser = new Gson();
    public RegistrationParams registrationParams;
}
