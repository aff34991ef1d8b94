package reset;

import com.evtario.sportpesa.authmodule.data.params.ResetPasswordParams;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.auth.AuthRepository;
import app.auth.support.StringRes;
import app.App;
import mvp.BasePresenter;
import navigation.Navigator;
import retrofit2.HttpException;

/**
 * Step 2 of the password reset: holds the account handed over by step 1 and the repository the
 * step sends the code and the new password with (RegistrationSubscriber kind 1 takes the answer).
 */
public class ChatState extends BasePresenter<LicenceFragment> {
    /** Return codes of a refused reset. */
    public static final int ERR_WRONG_CODE = 1007;
    public static final int ERR_CODE_EXPIRED = 12;

    public ResetPasswordParams params;
    public AuthRepository repository;
    public Navigator analytics;

    public ChatState() {
        repository = (AuthRepository) App.component.authRepositoryProvider.get();
        analytics = (Navigator) App.component.navigatorProvider.get();
    }

    /** The account step 1 asked the code for, or null to start from an empty form. */
    public final void setParams(ResetPasswordParams params) {
        this.params = params;
    }

    /** A refused reset: wrong or expired code, or the server's own text. */
    public static void handleError(ChatState presenter, Throwable e) {
        if (!(e instanceof HttpException) || ((HttpException) e).response() == null
                || ((HttpException) e).response().errorBody() == null) {
            presenter.viewState.showErrorWithTitle("", StringRes.try_again);
            return;
        }
        try {
            JsonObject body = new Gson().fromJson(((HttpException) e).response().errorBody().string(), JsonObject.class);
            int code = body.has("returnCode") ? body.get("returnCode").getAsInt() : -1;
            if (code == ERR_WRONG_CODE) {
                presenter.viewState.showPhoneError(StringRes.err_wrong_code);
            } else if (code == ERR_CODE_EXPIRED) {
                presenter.viewState.showErrorWithTitle("", StringRes.err_code_expired);
            } else {
                presenter.viewState.showError(body.has("description") ? body.get("description").getAsString() : "");
            }
        } catch (Exception parseError) {
            presenter.viewState.showErrorWithTitle("", StringRes.try_again);
        }
    }
}
