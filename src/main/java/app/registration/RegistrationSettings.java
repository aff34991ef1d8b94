package app.registration;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;

/**
 * How the registration runs, as the app config says: whether the new account is confirmed with
 * a code sent by SMS before it is made (OTP registration).
 */
public final class RegistrationSettings {
    public final AppConfigResponse config;

    public RegistrationSettings(AppConfigResponse config) {
        this.config = config;
    }

    public boolean isOtpRegistrationEnabled() {
        return config != null && config.isOtpRegistrationEnabled();
    }
}
