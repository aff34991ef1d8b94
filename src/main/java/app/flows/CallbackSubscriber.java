/*
 * Routes the results of several account, registration, login, transfer and funds network calls to
 * the presenter that started each call. One subscriber class serves them all, and the constant
 * `kind` decides how `target` and `extra` are cast in each callback. `onNext` passes
 * `BasicResponse` results to `handleBasicResponse` for kinds 1–5 and method lists to
 * `handleMethodList` for kinds 7–9. It handles kinds 0 and 6 inline. `onError` maps failures to
 * view messages or hands them to the presenter's own `handleError`. Kinds above 9 only use `extra`
 * as an `ActionListener`, and they get `onCompleted` and `onFailed` but no data.
 */
package app.flows;

import android.os.Build;
import android.os.Bundle;

import app.bridge.FundsView;
import app.bridge.WithdrawPresenter;
import app.config3.CountryConfig;
import app.funds.FundMethodType;
import logging.Logger;
import app.login.view.AccountPresenter;
import app.login.view.LoginView;
import mvp.BasePresenter;
import mvp.MessageView;
import app.payments.PaymentMethodsPresenter;
import methods.PaymentMethodsView;
import app.registration.PhoneRegistrationView;
import app.registration.RegistrationFlowPresenter;
import app.rega.RegistrationPresenter;
import app.rega.RegistrationView;
import app.resources2.StringIds;
import app.rx.ActionListener;
import app.rx.BaseSubscriber;
import text.StringUtils;
import app.transfer.TaxConfirmListener;
import app.transfer.TransferPresenter;
import app.ui3.InputValidator;
import app.ui3.ValueUtils;
import verification.AccountVerificationPresenter;
import verification.AccountVerificationView;
import app.withdraw.WithdrawMethodsPresenter;
import presentation.WithdrawMethodsView;

import com.evtario.sportpesa.authmodule.data.models.ProfileResponse;
import com.evtario.sportpesa.authmodule.data.params.XtremePushRegaParamsJS;
import com.evtario.sportpesa.commonmodule.data.models.CommonDivider;
import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;
import com.evtario.sportpesa.commonmodule.data.network.error.APIError;
import com.evtario.sportpesa.commonmodule.data.network.error.RetrofitErrorHandler;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.APIException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.AcceptTermsAndConditionsException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.ConnectionTimeOutException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.InvalidZaIdException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.PasswordException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.SelfExclusionException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.SocketTimeOutException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.StringBodyException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.SystemShutdownException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.UnknownException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.UserBlockedException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.UserDormantException;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.UserTokenExpiredException;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.models.BottomButtons;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawLimitIoM;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawMethod;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.Bank;
import com.evtario.sportpesa.fundsmodule.data.models.casino.TransferParams;
import com.evtario.sportpesa.fundsmodule.data.models.casino.TransferResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import session.events.SocialRegistrationPresenter;
import session.events.SocialRegistrationView;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Subscriber shared by several presenters; {@code kind} selects which presenter
 * {@code target} is and how {@code extra} is interpreted.
 */
public final class CallbackSubscriber extends BaseSubscriber {
    /**
     * The kind fixes what `target` must be: 0 a login presenter, 1 `RegistrationPresenter`, 2
     * `RegistrationFlowPresenter`, 3 `AccountVerificationPresenter`, 4
     * `SocialRegistrationPresenter`, 5 `AccountPresenter`, 6 `TransferPresenter`, 7
     * `WithdrawMethodsPresenter`, 8 `PaymentMethodsPresenter` and 9 `WithdrawPresenter`. The
     * callbacks never read `target` for any other value. A mismatched target makes the casts fail
     * with `ClassCastException` at callback time.
     */
    public final int kind;
    /**
     * The presenter that receives results and errors. It is cast per kind, and its view is usually
     * cast again to the matching view interface.
     */
    public final Object target;
    /**
     * Its meaning depends on the kind. It is a String for kinds 0–5 and 9, a `TransferParams` for
     * kind 6, a list of withdraw limits for kinds 7 and 8, and an `ActionListener` for every kind
     * above 9.
     */
    public final Object extra;

    /**
     * The argument order is (target, extra, kind), which differs from the field order. Callers
     * must pass the kind last.
     */
    public CallbackSubscriber(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kinds 0 through 9 ignore completion. Every other kind forwards it to the `ActionListener`
     * held in `extra`.
     */
    @Override
    public final void onCompleted() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return;
            default:
                ((ActionListener) extra).onCompleted();
                return;
        }
    }

    /**
     * Kinds 1, 2 and 4 read the HTTP error body and choose a specific message from it. Kinds 3, 6,
     * 7, 8 and 9 defer to the presenter's `handleError`. Kind 5 maps typed exceptions to view
     * calls. Kind 0 ignores errors, and kinds above 9 call `onFailed` on the listener in `extra`.
     */
    @Override
    public final void onError(Throwable e) {
        switch (kind) {
            case 0:
                break;
            // The error is cast to `HttpException` inside the try. A non-HTTP failure throws
            // `ClassCastException`, which the catch below turns into a plain `handleError` call.
            case 1: {
                RegistrationPresenter presenter = (RegistrationPresenter) target;
                try {
                    Response response = ((HttpException) e).response();
                    if (response != null) {
                        ResponseBody body = response.errorBody();
                        if (body != null) {
                            // The body text is read once here and reused for both the substring
                            // check and the parse. `ResponseBody.string()` consumes the stream, so
                            // it cannot be read a second time.
                            String errorBody = body.string();
                            APIError apiError = RetrofitErrorHandler.parseError(errorBody);
                            // This check runs before the parsed code is looked at. In Tanzania, a
                            // body containing that text always shows the fixed message one index
                            // below the one mapped to code 1006, whatever the parse returned.
                            if (errorBody.contains("1366") && CountryConfig.isTanzania()) {
                                ((RegistrationView) presenter.view)
                                        .showErrorByIndex(APIError.getIndexOfErrorMessage(1006) - 1);
                                ((RegistrationView) presenter.view)
                                        .hideProgress(RegistrationPresenter.class.getSimpleName());
                            } else if (apiError != null
                                    && APIError.getIndexOfErrorMessage(apiError.getReturnCode()) != 0) {
                                // A zero message index counts as "no mapping". Only mapped codes
                                // reach here, and unmapped ones fall through to `handleError`.
                                // Code 48 in Tanzania or Kenya logs the phone number and shows the
                                // already-registered screen instead of the indexed message.
                                if (apiError.getReturnCode() == 48
                                        && (CountryConfig.isTanzania() || CountryConfig.isKenya())) {
                                    Bundle params = new Bundle();
                                    params.putString("phone_number", presenter.registrationParams.getUsr());
                                    presenter.analytics.logEvent("user_already_registered", params);
                                    ((RegistrationView) presenter.view).showAlreadyRegistered();
                                } else {
                                    ((RegistrationView) presenter.view).showErrorByIndex(
                                            APIError.getIndexOfErrorMessage(apiError.getReturnCode()));
                                }
                                ((RegistrationView) presenter.view)
                                        .hideProgress(RegistrationPresenter.class.getSimpleName());
                            } else {
                                // The body could not be parsed, or its code has no mapped message,
                                // so the presenter's generic error handling takes over.
                                presenter.handleError(e);
                            }
                        } else {
                            presenter.handleError(e);
                        }
                    } else {
                        presenter.handleError(e);
                    }
                } catch (Exception ex) {
                    // Any failure while casting, reading or parsing ends here, and the original
                    // error `e` is what gets handled, not `ex`.
                    presenter.handleError(e);
                }
                return;
            }
            // Progress is hidden before any branching, so every outcome below leaves the spinner
            // off. The branching follows kind 1, without the code-48 case.
            case 2: {
                ((PhoneRegistrationView) ((RegistrationFlowPresenter) target).view)
                        .hideProgress(CallbackSubscriber.class.getSimpleName());
                BasePresenter presenter = (RegistrationFlowPresenter) target;
                try {
                    Response response = ((HttpException) e).response();
                    if (response != null) {
                        ResponseBody body = response.errorBody();
                        if (body != null) {
                            String errorBody = body.string();
                            APIError apiError = RetrofitErrorHandler.parseError(errorBody);
                            if (errorBody.contains("1366") && CountryConfig.isTanzania()) {
                                ((PhoneRegistrationView) presenter.view)
                                        .showErrorByIndex(APIError.getIndexOfErrorMessage(1006) - 1);
                            } else if (apiError != null
                                    && APIError.getIndexOfErrorMessage(apiError.getReturnCode()) != 0) {
                                ((PhoneRegistrationView) presenter.view).showErrorByIndex(
                                        APIError.getIndexOfErrorMessage(apiError.getReturnCode()));
                            } else {
                                presenter.handleError(e);
                            }
                        } else {
                            presenter.handleError(e);
                        }
                    } else {
                        presenter.handleError(e);
                    }
                } catch (Exception ex) {
                    presenter.handleError(e);
                }
                return;
            }
            // Hides progress, then leaves all error handling to the presenter.
            case 3: {
                AccountVerificationPresenter presenter = (AccountVerificationPresenter) target;
                ((AccountVerificationView) presenter.view).hideProgress(CallbackSubscriber.class.getSimpleName());
                presenter.handleError(e);
                return;
            }
            case 4: {
                // Only South Africa inspects the body. In other countries the raw error goes
                // straight to `handleError`.
                if (CountryConfig.isSouthAfrica()) {
                    SocialRegistrationPresenter presenter = (SocialRegistrationPresenter) target;
                    try {
                        HttpException httpException = (HttpException) e;
                        Response response = httpException.response();
                        if (response != null) {
                            ResponseBody body = response.errorBody();
                            if (body != null) {
                                String errorBody = body.string();
                                // Because the body has just been consumed, the fallback path
                                // passes this wrapper with the body text instead of the bare HTTP
                                // exception.
                                StringBodyException bodyException = new StringBodyException(httpException, errorBody);
                                APIError apiError = (APIError) presenter.jsonParser.fromJson(errorBody, APIError.class);
                                // A return code of 274 whose description contains "match" shows
                                // the ID mismatch screen. The description must be non-blank first,
                                // so the `contains` call never runs on a blank value.
                                if (apiError != null && ValueUtils.isNotBlank(apiError.getDescription())
                                        && apiError.getReturnCode() == 274
                                        && apiError.getDescription().contains("match")) {
                                    ((SocialRegistrationView) presenter.view).showIdMismatch();
                                } else if (response.code() == 422 && apiError != null
                                        && ValueUtils.isNotBlank(apiError.getDescription())) {
                                    int returnCode = apiError.getReturnCode();
                                    // On an HTTP 422 with a description, return codes -5 through
                                    // -2 show a validation error and all others show a general
                                    // error. For example, code -3 calls `showValidationError` and
                                    // code 10 calls `showGeneralError`, both with the server's
                                    // description.
                                    if (returnCode != -5 && returnCode != -4 && returnCode != -3 && returnCode != -2) {
                                        ((SocialRegistrationView) presenter.view)
                                                .showGeneralError(apiError.getDescription());
                                    } else {
                                        ((SocialRegistrationView) presenter.view)
                                                .showValidationError(apiError.getDescription());
                                    }
                                } else {
                                    // Bodies matching neither case, including 422 responses with a
                                    // blank description, go to `handleError` with the
                                    // body-carrying wrapper.
                                    presenter.handleError(bodyException);
                                }
                            } else {
                                presenter.handleError(e);
                            }
                        } else {
                            presenter.handleError(e);
                        }
                    } catch (Exception ex) {
                        // A failure while reading or parsing the body is logged and then passed
                        // to the generic handleError path.
                        Logger.log(StringUtils.newBuilder("Voucher exception e=").append(ex.toString()).toString());
                        presenter.handleError(e);
                    }
                } else {
                    ((SocialRegistrationPresenter) target).handleError(e);
                }
                return;
            }
            // `extra` is the title passed to auth error dialogs. Each stack frame is logged as its
            // own line, and each line repeats the error text and message. The loop counts i from 1
            // to length and reads index i-1, so every frame from 0 to length-1 is logged once.
            case 5: {
                BasePresenter presenter = (AccountPresenter) target;
                String title = (String) extra;
                StackTraceElement[] stackTrace = e.getStackTrace();
                for (int i = 1; i <= stackTrace.length; i++) {
                    StringBuilder builder = StringUtils.newBuilder("Err:").append(e.toString()).append(", ")
                            .append(e.getMessage()).append(" |Class Name:");
                    int index = i - 1;
                    Logger.log(builder.append(stackTrace[index].getClassName()).append(" |Method Name:")
                            .append(stackTrace[index].getMethodName()).append(" |Line Number:")
                            .append(stackTrace[index].getLineNumber()).toString());
                }
                // `handleException` is relied on to rethrow `e` as one of the typed exceptions
                // below, and each catch maps one type to one view call. If it returns without
                // throwing, or throws a type not caught here, nothing is shown.
                try {
                    RetrofitErrorHandler.handleException(e);
                } catch (APIException ex) {
                    if (ex.getMessageIndex() > 0) {
                        ((MessageView) presenter.view).showErrorByIndex(ex.getMessageIndex());
                    } else {
                        ((MessageView) presenter.view).showApiError(ex.getDescription(), ex.getReturnCode());
                    }
                } catch (UserTokenExpiredException ex) {
                    ((MessageView) presenter.view).showAuthError(false, ex.getDescription(), title);
                } catch (InvalidZaIdException ex) {
                    ((MessageView) presenter.view).showAuthError(true, ex.getDescription(), title);
                } catch (UnknownException ex) {
                    ((MessageView) presenter.view).showErrorRes(StringIds.err_generic_request);
                } catch (ConnectionTimeOutException | SocketTimeOutException ex) {
                    ((MessageView) presenter.view).showErrorRes(StringIds.err_generic_network);
                } catch (UserBlockedException ex) {
                    ((MessageView) presenter.view).showUserBlocked();
                } catch (UserDormantException ex) {
                    // dormant users get no message here
                } catch (SelfExclusionException | AcceptTermsAndConditionsException ex) {
                    ((MessageView) presenter.view).showSelfExclusion();
                } catch (SystemShutdownException ex) {
                    ((MessageView) presenter.view).showSystemShutdown();
                } catch (PasswordException ex) {
                    ((MessageView) presenter.view).showPasswordError(ex.getErrorTitle(), ex.getErrorMessage());
                }
                return;
            }
            // Transfer errors are left entirely to the transfer presenter.
            case 6: {
                TransferPresenter presenter = (TransferPresenter) target;
                presenter.handleError(e);
                return;
            }
            // Kinds 7 and 8 delegate to the inner presenter held in the outer presenter's
            // `presenter` field, not to `target` itself.
            case 7: {
                WithdrawMethodsPresenter presenter = (WithdrawMethodsPresenter) target;
                presenter.presenter.handleError(e);
                return;
            }
            case 8: {
                PaymentMethodsPresenter presenter = (PaymentMethodsPresenter) target;
                presenter.presenter.handleError(e);
                return;
            }
            case 9: {
                WithdrawPresenter presenter = (WithdrawPresenter) target;
                presenter.handleError(e);
                return;
            }
            // Kinds above 9 only report failure to the listener. The error itself is not passed
            // on.
            default:
                ((ActionListener) extra).onFailed();
                return;
        }
    }

    /**
     * Kinds 1–5 share `handleBasicResponse` and kinds 7–9 share `handleMethodList`. Both switch on
     * `kind` again to pick the presenter. Kinds above 9 ignore emitted values.
     */
    @Override
    public final void onNext(Object object) {
        switch (kind) {
            case 0: {
                ProfileResponse profileResponse = (ProfileResponse) object;
                String fundPwd = (String) extra;
                // The first name is stored only when both the response and its profile are
                // present, and a null first name is saved as an empty string. Login completion
                // below runs even when the response is null.
                if (profileResponse != null) {
                    if (profileResponse.getProfile() != null) {
                        String firstName = ValueUtils.orEmpty(profileResponse.getProfile().getfName());
                        AppPreferences preferences = (AppPreferences) ((LoginPresenter) target).preferences;
                        // The write is synchronized on the shared preferences object. `apply()`
                        // saves asynchronously, so later reads in this process still see the new
                        // value at once.
                        synchronized (preferences.sharedPreferences) {
                            preferences.sharedPreferences.edit().putString("f_name", firstName).apply();
                        }
                    }
                }
                LoginPresenter presenter = (LoginPresenter) target;
                // Outside the Isle of Man and Kenya, login always completes. In those two
                // countries it completes only if `terms_accepted` is true or unset, so a stored
                // false stops here without any view call. The last argument is true only in
                // Tanzania when the free jackpot setting equals "free jackpot".
                if (!CountryConfig.isIom() && !CountryConfig.isKenya()
                        || ((AppPreferences) presenter.preferences).sharedPreferences
                                .getBoolean("terms_accepted", true)) {
                    ((app.flows.LoginView) presenter.view).onLoginCompleted(presenter.params.getPwd(), presenter.account,
                            fundPwd, CountryConfig.isTanzania() && ((AppPreferences) presenter.preferences)
                                    .getSettings().getFreeJackpot().equals("free jackpot"));
                }
                return;
            }
            case 1:
                // Cases 1 to 5 all pass the value to `handleBasicResponse`, where kind 5 takes the
                // default branch.
                handleBasicResponse((BasicResponse) object);
                return;
            case 2:
                handleBasicResponse((BasicResponse) object);
                return;
            case 3:
                handleBasicResponse((BasicResponse) object);
                return;
            case 4:
                handleBasicResponse((BasicResponse) object);
                return;
            case 5:
                handleBasicResponse((BasicResponse) object);
                return;
            // Only a successful transfer is logged to analytics, with the amount taken from the
            // `TransferParams` in `extra`. The view then gets the destination balance, the source
            // balance and the tax applied, in that order.
            case 6: {
                TransferPresenter presenter = (TransferPresenter) target;
                TransferResponse transferResponse = (TransferResponse) object;
                // A null transfer response produces no view call at all.
                if (transferResponse != null) {
                    if (transferResponse.isSuccess()) {
                        Bundle params = new Bundle();
                        params.putDouble("Transfer_amount", ((TransferParams) extra).amount);
                        presenter.analytics.logEvent("Transfer_chips_to_Sp", params);
                        ((TaxConfirmListener) presenter.view).onTransferSuccess(transferResponse.getToBalance(),
                                transferResponse.getFromBalance(),
                                transferResponse.getTaxApplied());
                    } else {
                        ((TaxConfirmListener) presenter.view).onTransferFailed(transferResponse.getMessage());
                    }
                }
                return;
            }
            // Kinds 7 to 9 share `handleMethodList`. Kind 9 falls into its default branch.
            case 7:
                handleMethodList((List) object);
                return;
            case 8:
                handleMethodList((List) object);
                return;
            case 9:
                handleMethodList((List) object);
                return;
            // Reached only for kinds above 9, whose results are ignored.
            default:
                return;
        }
    }

    /**
     * Handles `BasicResponse` results. Cases 1–4 serve the registration, registration flow,
     * account verification and social registration presenters. The default branch serves kind 5
     * (`AccountPresenter`) and opens a shortcut page. A null response causes no view call in any
     * branch. `screenName` is assigned only in case 1.
     */
    public final void handleBasicResponse(BasicResponse object) {
        String screenName;
        switch (kind) {
            case 1: {
                RegistrationPresenter presenter = (RegistrationPresenter) target;
                BasicResponse response = object;
                String primaryAddress = (String) extra;
                if (response != null) {
                    // `res` 0 means success and moves to verification with the primary address
                    // from `extra`. The analytics screen name depends on the country:
                    // "step1_mobilenumber" for Tanzania or Kenya, "step3_mobilenumber" for South
                    // Africa, and empty for any other country.
                    if (response.getRes() == 0) {
                        if (CountryConfig.isTanzania() || CountryConfig.isKenya()) {
                            screenName = "step1_mobilenumber";
                        } else if (CountryConfig.isSouthAfrica()) {
                            screenName = "step3_mobilenumber";
                        } else {
                            screenName = "";
                        }
                        presenter.analytics.logScreen(screenName);
                        ((RegistrationView) presenter.view).openVerification(primaryAddress);
                    } else {
                        ((RegistrationView) presenter.view).hideProgress(CallbackSubscriber.class.getSimpleName());
                        // On failure, progress is hidden before and again after the error is
                        // shown. Code 46 in Tanzania shows the same fixed message as the text
                        // check in the error path.
                        if (response.getReturnCode() == 46 && CountryConfig.isTanzania()) {
                            ((RegistrationView) presenter.view).showErrorByIndex(
                                    APIError.getIndexOfErrorMessage(1006) - 1);
                            ((RegistrationView) presenter.view)
                                    .hideProgress(CallbackSubscriber.class.getSimpleName());
                        } else {
                            ((RegistrationView) presenter.view)
                                    .showErrorByIndex(APIError.getIndexOfErrorMessage(response.getReturnCode()));
                            ((RegistrationView) presenter.view)
                                    .hideProgress(CallbackSubscriber.class.getSimpleName());
                        }
                    }
                }
                return;
            }
            // Only two cases count as completion here: Tanzania with `res` 0, and Kenya with `res`
            // 0 while OTP registration is disabled. Every other result, including success in other
            // countries, is sorted by its return code in the else branch.
            case 2: {
                RegistrationFlowPresenter presenter = (RegistrationFlowPresenter) target;
                BasicResponse response = object;
                String flowFlag = (String) extra;
                if (response != null) {
                    // Tanzania's completion also clears the stored username, password and pending
                    // code before completing. If registration params exist, the user is logged in
                    // with them. Otherwise the view just finishes.
                    if (CountryConfig.isTanzania() && response.getRes() == 0) {
                        presenter.analytics.logScreen("step41_complete");
                        ((AppPreferences) presenter.preferences).setStoredUsername("");
                        ((AppPreferences) presenter.preferences).setStoredPassword("");
                        presenter.registrationStore.setPendingCode("");
                        RegistrationFlowPresenter.completeRegistration(presenter, flowFlag);
                        if (presenter.registrationParams != null) {
                            ((PhoneRegistrationView) presenter.view).login(presenter.registrationParams.getUsr(),
                                    presenter.registrationParams.getPwd());
                        } else {
                            ((PhoneRegistrationView) presenter.view).finishRegistration();
                        }
                    } else if (CountryConfig.isKenya()
                            && (!presenter.settings.isOtpRegistrationEnabled() && response.getRes() == 0)) {
                        // Kenya's completion skips clearing the stored credentials and pending
                        // code.
                        RegistrationFlowPresenter.completeRegistration(presenter, flowFlag);
                        if (presenter.registrationParams != null) {
                            ((PhoneRegistrationView) presenter.view).login(presenter.registrationParams.getUsr(),
                                    presenter.registrationParams.getPwd());
                        } else {
                            ((PhoneRegistrationView) presenter.view).finishRegistration();
                        }
                    } else {
                        // Code 52 opens code verification and logs "step51_getcode" in South
                        // Africa or "step31_getcode" elsewhere. For example, a Kenya response with
                        // OTP enabled and code 52 lands here and logs "step31_getcode".
                        if (response.getReturnCode() == 52) {
                            ((PhoneRegistrationView) presenter.view)
                                    .openCodeVerification(presenter.registrationParams);
                            presenter.analytics.logScreen(CountryConfig.isSouthAfrica() ? "step51_getcode"
                                    : "step31_getcode");
                        } else if (response.getReturnCode() == 46 && CountryConfig.isTanzania()) {
                            ((PhoneRegistrationView) presenter.view)
                                    .showErrorByIndex(APIError.getIndexOfErrorMessage(1006) - 1);
                        } else {
                            // Code 50 in Kenya or South Africa opens code verification with that
                            // code's error message attached instead of only showing the error.
                            if (CountryConfig.isKenya() || CountryConfig.isSouthAfrica()) {
                                if (response.getReturnCode() == 50) {
                                    presenter.analytics.logScreen(CountryConfig.isSouthAfrica() ? "step51_getcode"
                                            : "step31_getcode");
                                    ((PhoneRegistrationView) presenter.view).openCodeVerificationWithError(
                                            presenter.registrationParams,
                                            APIError.getIndexOfErrorMessage(response.getReturnCode()));
                                    // The early return skips the generic `showErrorByIndex` below.
                                    return;
                                }
                            }
                            ((PhoneRegistrationView) presenter.view)
                                    .showErrorByIndex(APIError.getIndexOfErrorMessage(response.getReturnCode()));
                        }
                    }
                }
                return;
            }
            // The response fields are not checked. Any non-null response counts as verified, and
            // `extra` serves as the user id for push messaging, the completion event and the login
            // fallback.
            case 3: {
                AccountVerificationPresenter presenter = (AccountVerificationPresenter) target;
                BasicResponse response = object;
                String flowFlag = (String) extra;
                if (response != null) {
                    Bundle params = new Bundle();
                    params.putString("Device_Name", Build.MANUFACTURER);
                    presenter.analytics.logEvent("step4_verifyaccount", params);
                    ((AccountVerificationView) presenter.view).showMessage(StringIds.success_response);
                    ((AppPreferences) presenter.preferences).setStoredUsername("");
                    ((AppPreferences) presenter.preferences).setStoredPassword("");
                    presenter.registrationStore.setPendingCode("");
                    // The stored username, password and pending code were cleared just above,
                    // before the push user id is set.
                    presenter.pushManager.setUserId(flowFlag);
                    XtremePushRegaParamsJS rega = new XtremePushRegaParamsJS(flowFlag);
                    // The registration event is serialized to JSON and then re-parsed into a
                    // `JSONObject`. A `JSONException` is only logged, so `onVerified` and the
                    // login step below still run.
                    try {
                        JSONObject event_params = new JSONObject(presenter.jsonSerializer.toJson(rega));
                        presenter.pushManager.sendEvent(presenter.pushContext, event_params);
                    } catch (JSONException ex) {
                        Logger.log("unparseable json Object xtremepush");
                    }
                    // `onVerified` runs before navigation. If registration params are present, the
                    // user is logged in directly. Otherwise the login screen opens for the user in
                    // `extra`.
                    presenter.onVerified(flowFlag);
                    if (presenter.registrationParams != null) {
                        ((AccountVerificationView) presenter.view).login(presenter.registrationParams.getUsr(),
                                presenter.registrationParams.getPwd());
                    } else {
                        ((AccountVerificationView) presenter.view).openLoginWithUser(flowFlag);
                    }
                }
                return;
            }
            // The step is logged for any non-null response. In South Africa, when `extra` passes
            // `isValidId`, the user is asked to confirm the names returned by the server.
            // Otherwise the flow ends with a success message and then login or finish.
            case 4: {
                SocialRegistrationPresenter presenter = (SocialRegistrationPresenter) target;
                BasicResponse response = object;
                String flowFlag = (String) extra;
                if (response != null) {
                    Bundle params = new Bundle();
                    params.putString("Device_Name", Build.MANUFACTURER);
                    presenter.analytics.logEvent("Register_Step_2", params);
                    if (CountryConfig.isSouthAfrica() && InputValidator.isValidId(flowFlag)) {
                        ((SocialRegistrationView) presenter.view)
                                .showNamesConfirmation(presenter.params, response.getNames());
                    } else {
                        ((SocialRegistrationView) presenter.view).showMessage(StringIds.success_response);
                        if (presenter.params != null) {
                            ((SocialRegistrationView) presenter.view).login(presenter.params.getUsr(),
                                    presenter.params.getPwd());
                        } else {
                            ((SocialRegistrationView) presenter.view).finishRegistration();
                        }
                    }
                }
                return;
            }
            // Reached for kind 5. A non-null response with return code 0 opens the shortcut page
            // named by `extra`, and any other result is ignored silently.
            default:
                if (object != null && object.getReturnCode() == 0) {
                    ((LoginView) ((AccountPresenter) target).view).openShortcutPage((String) extra);
                }
                return;
        }
    }

    /**
     * Mutates the list it is given. Kinds 7 and 8 remove entries and fill each remaining method's
     * limits from the list in `extra`, and kind 9 inserts a `Bank` at the front. Kind 7 shows
     * withdraw methods, kind 8 fills the payment methods screen, and the default branch (kind 9)
     * shows withdraw history.
     */
    public final void handleMethodList(List mList) {
        switch (kind) {
            case 7: {
                // drop methods that have no external id, payment method id or bank account
                if (ValueUtils.isNotEmpty(mList)) {
                    // The list is walked backwards so that each removal shifts only entries
                    // already checked. A method is dropped only if all three identifiers are
                    // blank, and null entries are left in place.
                    for (int i = mList.size() - 1; i >= 0; i--) {
                        WithdrawMethod method = (WithdrawMethod) mList.get(i);
                        if (method != null) {
                            if (!ValueUtils.isNotBlank(method.getExternalId())
                                    && !ValueUtils.isNotBlank(method.getPaymentMethodId())
                                    && !ValueUtils.isNotBlank(method.getBankAccount())) {
                                mList.remove(i);
                            }
                        }
                    }
                }
                String defaultExternalId = "";
                // With exactly one method, its provider is stored on the inner presenter and its
                // external id becomes the preselected default. With zero or several methods, the
                // default stays the empty string.
                if (mList.size() == 1) {
                    ((WithdrawMethodsPresenter) target).presenter.provider =
                            ((WithdrawMethod) mList.get(0)).getProvider();
                    // The matching limit is found by provider and IoM method name. Minimum,
                    // maximum, fee, fee type and verify are copied onto the method, so the view
                    // shows server limits.
                    WithdrawLimitIoM limit = FundMethodType.findLimit((List) extra,
                            ((WithdrawMethodsPresenter) target).presenter.provider,
                            ((WithdrawMethod) mList.get(0)).getMethodNameIOM());
                    ((WithdrawMethod) mList.get(0)).setMinimum(limit.getMinimumAmount());
                    ((WithdrawMethod) mList.get(0)).setMaximum(limit.getMaximumAmount());
                    ((WithdrawMethod) mList.get(0)).setFee(limit.getFeeAmount());
                    ((WithdrawMethod) mList.get(0)).setFeeType(limit.getFeeType());
                    ((WithdrawMethod) mList.get(0)).setVerify(limit.getVerify());
                    // An empty list after filtering takes the else branch instead. The balance
                    // flag is then set to false and the view gets an empty list with the single
                    // flag false.
                    defaultExternalId = ((WithdrawMethod) mList.get(0)).getExternalId();
                } else {
                    // The balance column is shown if at least one method has a positive balance.
                    // For example, balances 0.0 and 12.5 give true, and 0.0 and 0.0 give false.
                    // Limits are applied to every method in the same pass.
                    boolean hasBalance = false;
                    for (Object m : mList) {
                        WithdrawMethod method = (WithdrawMethod) m;
                        if (method.getBalanceAmount() > 0.0) {
                            hasBalance = true;
                        }
                        // Unlike the single-method branch, no provider is stored on the presenter
                        // here.
                        WithdrawLimitIoM limit = FundMethodType.findLimit((List) extra,
                                method.getProvider(), method.getMethodNameIOM());
                        method.setMinimum(limit.getMinimumAmount());
                        method.setMaximum(limit.getMaximumAmount());
                        method.setFeeType(limit.getFeeType());
                        method.setFee(limit.getFeeAmount());
                        method.setVerify(limit.getVerify());
                    }
                    ((WithdrawMethodsView) ((WithdrawMethodsPresenter) target).presenter.view)
                            .setShowBalance(hasBalance);
                }
                ((WithdrawMethodsView) ((WithdrawMethodsPresenter) target).presenter.view)
                        .showWithdrawMethods(mList, mList.size() == 1, defaultExternalId,
                                ((WithdrawMethodsPresenter) target).presenter.accountNotVerified);
                return;
            }
            // The entries are filtered the same way as for kind 7, but every method gets its
            // limits without a balance check or default selection.
            case 8:
                // drop methods that have no external id, payment method id or bank account
                if (ValueUtils.isNotEmpty(mList)) {
                    for (int i = mList.size() - 1; i >= 0; i--) {
                        WithdrawMethod method = (WithdrawMethod) mList.get(i);
                        if (method != null) {
                            if (!ValueUtils.isNotBlank(method.getExternalId())
                                    && !ValueUtils.isNotBlank(method.getPaymentMethodId())
                                    && !ValueUtils.isNotBlank(method.getBankAccount())) {
                                mList.remove(i);
                            }
                        }
                    }
                }
                // The view then receives a single payment methods divider as its header, followed
                // by the methods, then one `BottomButtons` item after them. The empty state is
                // shown when no methods remain.
                for (Object m : mList) {
                    WithdrawMethod method = (WithdrawMethod) m;
                    WithdrawLimitIoM limit = FundMethodType.findLimit((List) extra,
                            method.getProvider(), method.getMethodNameIOM());
                    method.setMinimum(limit.getMinimumAmount());
                    method.setMaximum(limit.getMaximumAmount());
                    method.setFeeType(limit.getFeeType());
                    method.setFee(limit.getFeeAmount());
                    method.setVerify(limit.getVerify());
                }
                ((PaymentMethodsView) ((PaymentMethodsPresenter) target).presenter.view).setHeaders(
                        Collections.singletonList(
                                new CommonDivider(StringIds.payment_methods, CountryConfig.isIom())));
                ((PaymentMethodsView) ((PaymentMethodsPresenter) target).presenter.view).addItems(mList);
                ((PaymentMethodsView) ((PaymentMethodsPresenter) target).presenter.view)
                        .addItems(Collections.singletonList(new BottomButtons()));
                ((PaymentMethodsView) ((PaymentMethodsPresenter) target).presenter.view)
                        .showEmptyState(!ValueUtils.isNotEmpty(mList));
                // The empty state is decided after the items are added, using the already filtered
                // list.
                return;
            // Reached for kind 9. A non-empty list gets a `Bank` built from the string in `extra`
            // inserted at index 0, and an empty list causes no view call.
            default:
                if (ValueUtils.isNotEmpty(mList)) {
                    // The same list object, with the added `Bank` entry, is kept as the
                    // presenter's pending withdraws and shown as history. Later changes to one
                    // affect the other.
                    mList.add(0, new Bank((String) extra));
                    ((WithdrawPresenter) target).pendingWithdraws = mList;
                    ((FundsView) ((WithdrawPresenter) target).view).showHistory(mList);
                }
                return;
        }
    }
}
