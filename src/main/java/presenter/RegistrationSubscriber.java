package presenter;

import android.os.Bundle;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;
import com.evtario.sportpesa.commonmodule.data.network.error.APIError;
import com.evtario.sportpesa.commonmodule.data.network.error.RetrofitErrorHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * The answer to South Africa's code step (kind 0): the account is made for the phone number and
 * ID; the names the server holds for the ID go on to the ID check, else the server's refusal is
 * shown.
 */
public final class RegistrationSubscriber extends Subscriber<Object> {
    public final RegistrationZaPresenter presenter;
    public final String phone;
    public final String idNumber;
    public final String username;
    public final int kind;

    public RegistrationSubscriber(RegistrationZaPresenter presenter, String phone, String idNumber, String username, int kind) {
        this.presenter = presenter;
        this.phone = phone;
        this.idNumber = idNumber;
        this.username = username;
        this.kind = kind;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * A refusal the app has a message for (a wrong code) shows it, as an answer's return code
     * does; anything else goes to the presenter's shared handling (the body is only peeked).
     */
    @Override
    public void onError(Throwable e) {
        int index = 0;
        try {
            String body = ((HttpException) e).response().errorBody().source().peek().readUtf8();
            APIError error = RetrofitErrorHandler.parseError(body);
            index = error == null ? 0 : APIError.getIndexOfErrorMessage(error.getReturnCode());
        } catch (Exception notARefusal) {
            // no error body: the shared handling below
        }
        if (index != 0) {
            presenter.viewState.showRequestError(index);
        } else {
            presenter.handleError(e);
        }
    }

    @Override
    public void onNext(Object value) {
        BasicResponse response = (BasicResponse) value;
        if (response == null) return;
        if (response.getReturnCode() == 0) {
            RegistrationParams params = presenter.registrationParams != null ? presenter.registrationParams : new RegistrationParams();
            params.setUsr(username);
            params.setIdNumber(idNumber);
            Bundle bundle = new Bundle();
            bundle.putString("phone_number", phone);
            presenter.analytics.logEvent("step6_verifyaccount", bundle);
            List names = response.getNames() == null ? new ArrayList() : response.getNames();
            presenter.viewState.onRegistrationSuccess(params, names);
        } else {
            presenter.viewState.showRequestError(APIError.getIndexOfErrorMessage(response.getReturnCode()));
        }
    }
}
