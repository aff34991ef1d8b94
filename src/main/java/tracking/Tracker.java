package tracking;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Phone number checks of the registration and account screens over libphonenumber: numbers are
 * given in international form ("+" and country code), so no default region is needed.
 */
public final class Tracker {
    private static Tracker instance;

    public final PhoneNumberUtil util;

    private Tracker(PhoneNumberUtil util) {
        this.util = util;
    }

    public static synchronized Tracker getInstance() {
        if (instance == null) {
            instance = new Tracker(PhoneNumberUtil.getInstance());
        }
        return instance;
    }

    public Phonenumber.PhoneNumber parse(String internationalNumber) throws NumberParseException {
        return util.parse(internationalNumber, null);
    }

    public boolean isValid(Phonenumber.PhoneNumber number) {
        return util.isValidNumber(number);
    }
}
