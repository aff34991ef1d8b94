/*
 * Validates a phone-and-birth-date password reset request and sends it to the server through the
 * auth repository's API. requestPasswordReset checks its inputs in order. It reports the first
 * failure to viewState and stops there. Otherwise it converts the birth date to the server format
 * and starts the call off the main thread. Two LoadingAction instances toggle progress around the
 * call, and the outcome goes to a ResponseSubscriber of kind 2 bound to this presenter.
 */
package app.auth.mvp;

import auth.AuthStrings;
import mvp.BasePresenter;
import app.auth2.ResponseSubscriber;
import app.App;
import app.di.AppComponent;
import logging.Logger;
import mainthread.MainScheduler;
import api.ApiService;
import app.auth.AuthRepository;
import schedulers.IoScheduler;
import navigation.Navigator;
import app.ui3.DateUtils;
import app.ui3.ValueUtils;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;

import rx.Subscription;

public final class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {
    public Navigator settingsRepository;
    public AuthRepository authRepository;
    public ApiService apiService;
    /** Reads the error bodies of refused requests (ResponseSubscriber kind 2). */
    public final Gson jsonParser = new Gson();

    /**
     * Dependencies are pulled from the application-wide component's providers, so App.component
     * must already be set when a presenter is constructed.
     */
    public ResetPasswordPresenter() {
        AppComponent component = App.component;
        this.authRepository = (AuthRepository) component.authRepositoryProvider.get();
        this.settingsRepository = (Navigator) component.navigatorProvider.get();
        this.apiService = (ApiService) component.apiServiceProvider.get();
    }
    /**
     * phoneValid is decided by the caller and only the flag is checked here: false yields
     * showError(0, phone_format_err) and no request is sent.
     */
    public final void requestPasswordReset(String phone, String birthDate, boolean phoneValid){
        if (!phoneValid) {
            ((ResetPasswordView) viewState).showError(0, AuthStrings.phone_format_err);
            return;
        }
        // The birth date is checked only after the phone flag passes, so one call reports at most
        // one validation error.
        if (!ValueUtils.isNotBlank(birthDate)) {
            ((ResetPasswordView) viewState).showDoBError(AuthStrings.field_required);
            return;
        }
        AuthRepository repository = this.authRepository;
        DateFormat displayFormat = DateUtils.standardBirthDateFormatter;
        DateFormat serverFormat = DateUtils.postDateFormatter;
        // The birth date is sent in the server's date format; an unparsable date is sent empty.
        String formattedDate;
        try {
            formattedDate = serverFormat.format(displayFormat.parse(birthDate));
        } catch (ParseException e) {
            Logger.error("Exception in DateUtils.changeDateFormat=" + e.getMessage());
            formattedDate = "";
        }
        // The request runs on the IO scheduler and is observed on the main scheduler.
        // doOnTerminate fires on both completion and error, so progress is hidden whichever way
        // the call ends.
        Subscription call = repository.api.requestUsername(phone, formattedDate)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .doOnSubscribe(new LoadingAction(this, 0))
                .doOnTerminate(new LoadingAction(this, 1))
                .subscribe(new ResponseSubscriber(this,2));
        subscriptions.add(call);
    }
}
