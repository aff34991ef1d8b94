/*
 * Click handler for the phone step, where the type picks the action: 0 leaves registration for
 * login, and any other value validates the entered number and asks the server whether the user
 * exists. Both paths first clear focus and hide the keyboard. The check path stores the text in
 * the presenter's form and reports validation errors to the view. If the number is valid, it
 * starts a reactive request on the IO scheduler, observed on the main thread and kept in the
 * presenter's subscriptions.
 */
package registration;

import android.content.Intent;
import android.view.View;

import background.IoScheduler;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import app.config3.CountryConfig;
import app.auth.AuthRepository;
import app.events3.BroadcastActions;
import app.flows.CallbackSubscriber;
import mainthread.MainScheduler;
import presenters.PhoneRegistrationView;
import app.rega.RegistrationPresenter;
import presenters.ResponseHandler;
import logging.Logger;
import mvp.Subscriptions;
import views.ViewFinder;
import app.ui3.InputValidator;

public final class PhoneClickListener implements View.OnClickListener {
    public final int type;
    public final PhoneFragment fragment;

    public PhoneClickListener(final PhoneFragment owner, final int val) {
        this.type = val;
        this.fragment = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                PhoneFragment phoneFragment = this.fragment;
                ViewFinder.clearFocus(phoneFragment.parentLayout);
                ((SettingsEditText) phoneFragment.binding.editView).clearFocus();
                ViewFinder.hideKeyboard(phoneFragment.parentLayout);
                Intent intent = new Intent();
                // Sends OPEN_LOGIN as a broadcast, then closes this activity.
                intent.setAction(BroadcastActions.OPEN_LOGIN);
                phoneFragment.getActivity().sendBroadcast(intent);
                phoneFragment.getActivity().finish();
                return;
            }
            default: {
                PhoneFragment phoneFragment = this.fragment;
                ViewFinder.clearFocus(phoneFragment.parentLayout);
                ((SettingsEditText) phoneFragment.binding.editView).clearFocus();
                ViewFinder.hideKeyboard(phoneFragment.parentLayout);
                SettingsEditText editView = (SettingsEditText) phoneFragment.binding.editView;
                if (editView != null) {
                    RegistrationPresenter registrationPresenter = phoneFragment.presenter;
                    String txt = editView.getTxt();
                    // The raw text is stored in the form before validation. A result of 0 means
                    // valid; any other value is a string resource that the view's showError
                    // displays.
                    registrationPresenter.form.setUsr(txt);
                    int validateUsrRega = registrationPresenter.form.validateUsrRega();
                    if (validateUsrRega != 0) {
                        ((PhoneRegistrationView) registrationPresenter.view).showError(validateUsrRega);
                    }
                    // On failure the view also gets onValidationFailed with the presenter's simple
                    // class name; on success the request below runs instead.
                    if (validateUsrRega != 0) {
                        ((PhoneRegistrationView) registrationPresenter.view)
                                .onValidationFailed(RegistrationPresenter.class.getSimpleName());
                    } else {
                        // Short local numbers get the country code prepended
                        if (!CountryConfig.isIom() && txt.length() == InputValidator.PHONE_LENGTH.intValue()) {
                            // Only an entry exactly PHONE_LENGTH long is prefixed. The prefixed
                            // txt is what both the request and the subscriber receive.
                            txt = Logger.getCountryCode() + txt;
                        }
                        Subscriptions subscriptions = registrationPresenter.subscriptions;
                        AuthRepository authRepository = registrationPresenter.repository;
                        String apiV4V2 = ApiVersionDetector.getApiV4V2();
                        // The ResponseHandler of type 0 runs when the request is subscribed and
                        // type 1 when it completes or errors. The subscriber gets the presenter
                        // and the sent number.
                        subscriptions.add(authRepository.api.checkUser(apiV4V2, txt).subscribeOn(IoScheduler.io())
                                .observeOn(MainScheduler.mainThread())
                                .doOnSubscribe(new ResponseHandler(registrationPresenter, 0))
                                .doOnTerminate(new ResponseHandler(registrationPresenter, 1))
                                .subscribe(new CallbackSubscriber(registrationPresenter, txt, 1)));
                    }
                }
                return;
            }
        }
    }
}
