package app.events2;

import com.evtario.sportpesa.casino.iom.R;

import app.ui3.InputValidator;

/** The referral number entered at the rafiki step, and its check. */
public final class RafikiData {
    private String referral;

    public void setReferral(String referral) {
        this.referral = referral == null ? null : referral.trim();
    }

    public String getReferral() {
        return referral;
    }

    /**
     * 0 when the number may be used: none (the step is optional) or a phone number (9 digits, 10
     * with a leading 0, 12 with the country code); else the message of the error.
     */
    public int validateRafikiNumber() {
        if (referral == null || referral.isEmpty()) return 0;
        return InputValidator.isValidPhone(referral) ? 0 : R.string.err_invalid_rafiki_number;
    }
}
