package signup;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.HttpException;
import rx.functions.Action1;

/**
 * Watches the personal-details request of the IoM registration: kind 0 records the new account,
 * kind 1 shows a refusal (the server's text, or the fields to review).
 */
public final class RegistrationObserver implements Action1<Object> {
    public final RegistrationPresenter presenter;
    public final int kind;

    public RegistrationObserver(RegistrationPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void call(Object value) {
        if (kind == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("country_of_residence", presenter.country);
            presenter.analytics.logEvent("successfulRegistration", bundle);
            return;
        }
        String description = "";
        if (value instanceof HttpException && ((HttpException) value).response() != null
                && ((HttpException) value).response().errorBody() != null) {
            try {
                JsonObject body = new Gson().fromJson(((HttpException) value).response().errorBody().string(), JsonObject.class);
                description = body.has("description") ? body.get("description").getAsString() : "";
            } catch (Exception parseError) {
                description = "";
            }
        }
        presenter.viewState.showNotice(description.isEmpty() ? RegistrationPresenter.class.getSimpleName() : description);
    }
}
