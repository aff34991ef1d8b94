package reset;

import com.evtario.sportpesa.authmodule.data.params.ResetPasswordParams;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.auth.AuthRepository;
import app.auth.support.StringRes;
import app.auth2.ResponseSubscriber;
import app.config3.CountryConfig;
import app.ui3.ValueUtils;
import app.App;
import mvp.BasePresenter;
import retrofit2.HttpException;

/**
 * Asks the server to send the password-reset code by SMS (step 1 of the reset, and step 2 when the
 * code is asked again). The answer tells when the code expires; ResponseSubscriber kind 8 shows
 * that, and {@link #dispatchError} shows a refusal.
 */
public class ResetPasswordStepPresenter extends BasePresenter<ResetPasswordStepView> {
    public AuthRepository repository;

    public ResetPasswordStepPresenter() {
        repository = (AuthRepository) App.component.authRepositoryProvider.get();
    }

    /**
     * Step 1: IoM names the account by its username, the other countries by the phone number;
     * South Africa adds the ID number. resend marks a second request for the same account.
     */
    public final void requestResetCode(String username, String phone, String zaId, boolean resend) {
        String account = CountryConfig.isIom() ? username : phone;
        int error = ValueUtils.isNotBlank(account) ? 0 : StringRes.field_required;
        if (error != 0) {
            viewState.showUsernameErrorRes(error);
            return;
        }
        ResetPasswordParams params = new ResetPasswordParams();
        params.setUsr(account.trim());
        params.setUsername(CountryConfig.isIom() ? username.trim() : "");
        params.setZaID(zaId);
        send(params, resend);
    }

    /** Step 2 asks again for the account it already shows. */
    public final void sendResetCode(String account, String username, String phone, boolean resend) {
        ResetPasswordParams params = new ResetPasswordParams();
        params.setUsr(ValueUtils.isNotBlank(account) ? account.trim() : phone);
        params.setUsername(CountryConfig.isIom() ? params.getUsr() : username);
        params.setZaID("");
        send(params, resend);
    }

    public final void send(final ResetPasswordParams params, final boolean resend) {
        subscriptions.add(repository.api.resetPasswordStep1(ApiVersionDetector.getApiVersion(), params.getUsr(),
                        params.getUsername(), params.getZaID())
                .f(sl.a_2.a())
                .d(gl.a_2.a())
                .a(() -> viewState.setLoading(true))
                .b(() -> viewState.setLoading(false))
                .doOnNext(expiration -> {
                    if (resend) {
                        viewState.onCodeSent();
                    } else {
                        viewState.onParamsReady(params);
                    }
                })
                .subscribe(new ResponseSubscriber(this, 8)));
    }

    /** A refused request: unknown account, too many codes, or the server's own text. */
    public static void dispatchError(ResetPasswordStepPresenter presenter, Throwable e) {
        if (!(e instanceof HttpException) || ((HttpException) e).response() == null
                || ((HttpException) e).response().errorBody() == null) {
            presenter.viewState.onProgressUpdate(StringRes.rega_err_title, StringRes.try_again);
            return;
        }
        HttpException http = (HttpException) e;
        if (http.code() == 404) {
            presenter.viewState.onProgressUpdate(StringRes.information_not_correct, StringRes.information_not_correct_desc);
            return;
        }
        if (http.code() == 429) {
            presenter.viewState.showCustomerCareError();
            return;
        }
        try {
            JsonObject body = new Gson().fromJson(http.response().errorBody().string(), JsonObject.class);
            presenter.viewState.showError(body.has("description") ? body.get("description").getAsString() : "");
        } catch (Exception parseError) {
            presenter.viewState.onProgressUpdate(StringRes.rega_err_title, StringRes.try_again);
        }
    }
}
