package validation;

import app.auth.support.StringRes;
import app.config3.CountryConfig;
import app.flows.LoginParams;

/**
 * The password checks of the change password screen: each returns the message of the first rule
 * broken (a string resource) or 0. The rules are those the password tooltip lists for the country.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static int checkNewPassword(String password) {
        int error = LoginParams.checkPwd(password);
        if (error != 0) return error;
        // The length the password tooltip asks for: 4 in Kenya and Tanzania, 8 elsewhere.
        boolean shortAllowed = CountryConfig.isKenya() || CountryConfig.isTanzania();
        if (password.length() < (shortAllowed ? 4 : 8)) {
            return CountryConfig.isKenya() ? StringRes.character_long_ke
                    : CountryConfig.isTanzania() ? StringRes.character_long_tz : StringRes.character_long;
        }
        if (CountryConfig.isIom() || CountryConfig.isSouthAfrica()) {
            if (!password.matches(".*[A-Z].*")) return StringRes.uppercase_letter;
            if (!password.matches(".*[a-z].*")) return StringRes.lowercase_letter;
            if (!password.matches(".*[0-9].*")) return StringRes.add_number;
        }
        if (CountryConfig.isSouthAfrica() && !password.matches(".*[_*$%@!?\\-].*")) {
            return StringRes.add_symbol;
        }
        return 0;
    }

    /** The repeated password must be given and equal the new one. */
    public static int checkRepeatPassword(String repeatPassword, String newPassword) {
        return LoginParams.checkConfirmPwd(newPassword, repeatPassword);
    }
}
