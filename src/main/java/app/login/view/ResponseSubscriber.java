/*
 * Receives the results of the presenter's requests, and index fixes the expected type: 0 expects a
 * BasicResponse, 1 an AppConfigResponse, and any other value a ProfileResponse. Results lead to
 * calls on presenter.d and, for a config, to writes into AppPreferences. Every error goes to
 * presenter.handleError whatever the index.
 */
package app.login.view;

import com.evtario.sportpesa.authmodule.data.models.ProfileResponse;
import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import app.ui3.ValueUtils;

import el.o_2;

import java.sql.Timestamp;

public final class ResponseSubscriber extends o_2 {

    public final int index;
    public final AccountPresenter presenter;

    public ResponseSubscriber(AccountPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onError(Throwable e) {
        switch (index) {
            case 0:
                presenter.handleError(e);
                return;
            case 1:
                presenter.handleError(e);
                return;
            default:
                presenter.handleError(e);
                return;
        }
    }

    @Override
    public final void onNext(Object response) {
        // Responses are cast without checks, so the index must match the request or a
        // ClassCastException is thrown.
        switch (index) {
            case 0: {
                BasicResponse r = (BasicResponse) response;
                // Only return code 0 triggers getChips. A null response or any other code is
                // ignored.
                if (r != null && r.getReturnCode() == 0) {
                    presenter.d.getChips();
                }
                return;
            }
            case 1: {
                AppConfigResponse config = (AppConfigResponse) response;
                if (config != null) {
                    // The new config's serialized form is compared with the stored country_config
                    // string. A missing stored value makes equals false, so the config is saved
                    // and onAppConfigChanged fires.
                    if (!((AppPreferences) presenter.userPreferences).serializer.i(config).equals
                            (((AppPreferences) presenter.userPreferences).sharedPreferences.getString
                                    ("country_config", null))) {

                        ((AppPreferences) presenter.userPreferences).saveAppConfig(config);
                        presenter.d.onAppConfigChanged();
                    }
                    {
                        // The expiry is renewed for every non-null config, changed or not, to now
                        // plus 1,800,000 ms; for example, 1,000,000 becomes 2,800,000.
                        Timestamp currentTime = new Timestamp(System.currentTimeMillis());
                        Timestamp appConfgiExpTime = new Timestamp(currentTime.getTime() + 30 * 60 * 1000);
                        ((AppPreferences) presenter.userPreferences).setAppConfigExpiration(appConfgiExpTime.getTime());
                    }
                }

                return;
            }
            default: {
                ProfileResponse r = (ProfileResponse) response;
                if (r != null && r.getProfile() != null) {
                    UserProfile p = r.getProfile();
                    // First name, last name and date of birth must all be non-blank, and the date
                    // must not be the literal "Invalid date". Because of short-circuit &&,
                    // getDob().equals runs only after the date passes isNotBlank.
                    boolean validUserProfile = ValueUtils.isNotBlank(p.getfName()) &&
                            ValueUtils.isNotBlank(p.getlName()) &&
                            ValueUtils.isNotBlank(p.getDob()) &&
                            (!p.getDob().equals("Invalid date"));

                    if (validUserProfile)
                        presenter.d.showTransferChipsDialog();
                    else
                        presenter.d.showCompleteUserProfileDialog();
                }
                return;
            }
        }
    }
}
