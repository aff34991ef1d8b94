/*
 * Checks the stored registration params and adjusts the username. It then passes the username with
 * an ID number to repository.registerStep3Za, attaching loading on and off actions and a kind-0
 * RegistrationSubscriber.
 */
package app.registration3;

import android.content.Context;

import navigation.Navigator;
import app.auth.AuthRepository;
import mvp.BasePresenter;
import app.config3.CountryConfig;
import app.App;
import app.di.DependencyProviders;
import app.push.PushManager;
import app.ui3.InputValidator;
import app.ui3.ValueUtils;
import logging.Logger;
import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;

public final class RegistrationPresenter extends BasePresenter<VerifyIdView> {

    public AuthRepository repository;
    public q8.n_2 tracker;
    public PushManager resourceProvider;
    public Context context;

    public RegistrationParams params;
    public Navigator scheduler;

    public RegistrationPresenter() {
        DependencyProviders component = App.dependencies;

        this.repository = component.bettingUseCase.get();
        this.scheduler = (Navigator) component.navigatorProvider.get();
        this.tracker = component.tracker.get();
        this.resourceProvider = (PushManager) component.timerTask.get();
        this.context = component.context.get();
    }

    public void register(String idNumber) {
        // While params is null the check is skipped, so an empty username goes forward.
        boolean valid = true;
        String username = "";

        if (params != null) {
            valid = ValueUtils.isNotBlank(params.getUsr());
            username = params.getUsr();
        }

        // A blank username stops here, with the class's simple name as the error text, and no
        // request is made.
        if (!valid) {
            view.showErrorMessage(RegistrationPresenter.class.getSimpleName());
            return;
        }

        // Unless CountryConfig.isIom() is true, a username exactly InputValidator.usernameLength
        // characters long gets Logger.countryCode() prefixed. A username of any other length is
        // sent as typed.
        if (!CountryConfig.isIom()){
            if (username.length() == InputValidator.usernameLength)
                username = Logger.countryCode() + username;
        }

        // The subscriber gets idNumber as param and the final username as extra; handleResponse
        // later shows that username.
        subscriptions.a(repository.registerStep3Za(username, idNumber)
                .a(new LoadingToggleAction(this, 0))
                .b(new LoadingToggleAction(this, 1))
                .e(new RegistrationSubscriber(this, idNumber, username, 0)));
    }

}
