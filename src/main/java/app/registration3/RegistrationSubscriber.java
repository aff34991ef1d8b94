/*
 * One subscriber class serves five callers, chosen by kind: 0 RegistrationPresenter, 1 ChatState,
 * 2 WithdrawMethodsPresenter, 3 DepositPresenter2, and 4 a bare callback from the second
 * constructor. target, param and extra hold different things per kind and are cast in each branch.
 * A kind paired with the wrong objects therefore fails with ClassCastException. onNext sends kinds
 * 0 and 1 to handleResponse.
 */
package app.registration3;

import android.os.Bundle;

import mvp.BasePresenter;
import app.bridge.DepositPresenter2;
import app.bridge.FundsListener;
import app.config3.CountryConfig;
import reset.ChatState;
import reset.LicenceFragment;
import app.resources2.StringIds;
import app.ui3.ValueUtils;
import logging.Logger;
import app.withdraw.WithdrawMethodsPresenter;
import presentation.WithdrawMethodsView;
import com.evtario.sportpesa.authmodule.data.params.XtremePushRegaParamsJS;
import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;
import com.evtario.sportpesa.commonmodule.data.network.exceptions.StringBodyException;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferencesImpl;
import com.evtario.sportpesa.fundsmodule.data.models.DepositLimitIoM;
import com.evtario.sportpesa.fundsmodule.data.models.Network;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Registration web API subscriber
 */
public final class RegistrationSubscriber extends el.o_2 {

    /**
     * The first constructor stores any mode as given, and the second always stores 4.
     */
    public final int kind;
    public final Object target, param, extra;

    public RegistrationSubscriber(BasePresenter presenter, Object param, Object extra, int mode) {
        this.kind = mode;
        this.target = presenter;
        this.param = param;
        this.extra = extra;
    }

    /**
     * For kind 4, the callback receives each onNext value, errors go to nl.a_2.b and completion
     * goes to tk.w_2.v_3. These are cast to il.b_2 and il.a_2 when used.
     */
    public RegistrationSubscriber(il.b_2 callback) {
        this.kind = 4;
        this.param = callback;
        this.extra = nl.a_2.b;
        this.target = tk.w_2.v_3;
    }

    @Override public void onCompleted() {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                ((il.a_2) target).call();
        }
    }

    @Override public void onError(Throwable e) {
        switch (kind) {

            case 0:
                // The view gets the error message first, so it is shown even when reading the body
                // fails afterwards.
                try {
                    ((RegistrationPresenter) target).view.showErrorMessage(RegistrationSubscriber.class.getSimpleName());

                    // Casting e to HttpException and reading its body can throw. Any such
                    // exception, not e, is what the catch hands to handleError.
                    String errorBody = ((HttpException) e).response().errorBody().string();
                    StringBodyException ex = new StringBodyException(((HttpException) e), errorBody);
                    BasicResponse errorMessage = (BasicResponse) ((RegistrationPresenter) target)
                            .tracker
                            .b(errorBody, BasicResponse.class);

                    // Return codes -5 through -2 open the retry dialog only in South Africa. For
                    // example, -3 retries, while -1 or 0 go to handleError with the
                    // StringBodyException carrying the body.
                    if (CountryConfig.isSouthAfrica()) {
                        switch (errorMessage.getReturnCode()) {
                            case -5:
                            case -4:
                            case -3:
                            case -2:
                                ((VerifyIdView) ((RegistrationPresenter) target).view).showRetryDialog();
                                break;
                            default:
                                ((RegistrationPresenter) target).handleError(ex);
                        }
                    } else {
                        ((RegistrationPresenter) target).handleError(ex);
                    }

                } catch (Exception ex) {
                    ((RegistrationPresenter) target).handleError(ex);
                }
                break;

            case 1:
                ChatState.handleError((ChatState) target, e);
                break;

            case 2:
                WithdrawMethodsPresenter w = ((WithdrawMethodsPresenter) target);

                // attempts rises on errors too, but only onNext compares it with expected.
                w.attempts++;
                w.handleError(e);
                break;

            case 3:
                DepositPresenter2 presenter = (DepositPresenter2) target;
                app.events.EventRelay relay = DepositPresenter2.configRelay;
                presenter.handleError(e);
                break;

            default:
                ((il.b_2) extra).call(e);
        }
    }

    @Override public void onNext(Object object) {
        switch (kind) {

            case 0:
                handleResponse((BasicResponse) object);
                break;

            case 1:
                handleResponse((BasicResponse) object);
                break;

            case 2:

                List<Network> lists = (List<Network>) object;
                WithdrawMethodsPresenter w = ((WithdrawMethodsPresenter) target);

                // attempts counts each finished lookup; the deposit methods are shown only when
                // this onNext brings it to expected.
                w.attempts++;

                // An empty list leaves param untouched and shows nothing, even on the last
                // expected lookup.
                if (ValueUtils.isNotEmpty(lists)) {
                    List<DepositLimitIoM> submethods = new ArrayList<>();

                    for (Network network : lists) {
                        // With a single network, param itself takes that network; with two or
                        // more, only the copies get one each.
                        if (lists.size() == 1) {
                            ((DepositLimitIoM) param).setNetwork(network.getNetwork());
                        }

                        DepositLimitIoM dep = new DepositLimitIoM((DepositLimitIoM) param);
                        dep.setMethodDescription(network.getDescription());
                        dep.setNetwork(network.getNetwork());
                        submethods.add(dep);
                    }

                    ((DepositLimitIoM) param).setSubmethods(submethods);

                    // extra is the full method list, and a size of exactly one makes the second
                    // argument true.
                    if (w.attempts == w.expected) {
                        ((WithdrawMethodsView) w.view).showDepositMethods((List) extra,
                                ((List) extra).size() == 1, false, w.presenter.accountNotVerified);
                    }
                }
                break;

            case 3:
                Response response = (Response) object;
                AppPreferences preferences = (AppPreferences) ((DepositPresenter2) target).preferences;
                ((AppPreferencesImpl) preferences).saveValue((String) param);
                // Only status 200 counts as success: 200 calls onTitleChanged with extra, while
                // 201, 204 or any error code calls onReset.
                if (response.raw().code() == HttpURLConnection.HTTP_OK) {
                    ((FundsListener) ((DepositPresenter2) target).view).onTitleChanged((String) extra);
                } else {
                    ((FundsListener) ((DepositPresenter2) target).view).onReset();
                }

                break;
            default:
                ((il.b_2) param).call(object);
        }
    }

    public void handleResponse(BasicResponse object) {
        if (object !=  null) switch (kind) {
            case 0:
                ((RegistrationPresenter) target).scheduler.trackEvent("step7_verifyID");

                //Tracking user
                RegistrationPresenter presenter = (RegistrationPresenter) target;
                // usr comes from params, not from the possibly prefixed username in extra, and
                // params must be non-null here.
                String usr = presenter.params.getUsr();
                // name is param, which is the ID number when the subscriber is built by register.
                String name = (String) param;

                presenter.resourceProvider.setUserId(usr);
                XtremePushRegaParamsJS tracking = new XtremePushRegaParamsJS(usr, name);

                try {
                    // A JSONException is only logged; the bundle event and the message below still
                    // run.
                    JSONObject jsonObject = new JSONObject(presenter.tracker.i(tracking));

                    presenter.resourceProvider.queueTask(presenter.context, jsonObject);
                } catch (JSONException ex) {
                    Logger.logError("unparseable json Object xtremepush");
                }

                //SetTrackerId usr when successfully registered
                Bundle bundle = new Bundle();
                // The channel depends on isCasino, while country_of_residence is always sent as
                // za.
                String channel = CountryConfig.isCasino() ? "Android Casino App" : "Android Sportbooks App";

                bundle.putString("channel", channel);
                bundle.putString("userId", usr);
                bundle.putString("username", usr);
                bundle.putString("mobile", usr);
                bundle.putString("first_name", name);
                bundle.putString("verified", "true");
                bundle.putString("country_of_residence", "za");
                presenter.scheduler.trackEventWithBundle("successfulRegistration", bundle);

                // With a non-blank password, a dialog shows extra alongside it; otherwise extra
                // alone is shown as an info message.
                if (ValueUtils.isNotBlank(((RegistrationPresenter) target).params.getPwd())) {
                    RegistrationPresenter p = ((RegistrationPresenter) target);

                    ((VerifyIdView) p.view).showDialog((String) extra, p.params.getPwd());
                } else {
                    ((VerifyIdView) ((RegistrationPresenter) target).view).showInfoMessage((String) extra);
                }

                break;

            // Any kind other than 0 that reaches here is treated as ChatState; only kind 1 does so
            // through onNext.
            default:
                ((ChatState) target).analytics.logEvent("Reset_Password_Step_2");
                ((LicenceFragment) ((ChatState) target).view).showMessage(StringIds.success_response);
                ((LicenceFragment)((ChatState) target).view).login((String) param, (String) extra);
                break;
        }
    }

}
