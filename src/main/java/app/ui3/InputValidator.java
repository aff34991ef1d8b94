package app.ui3;

import java.util.regex.Pattern;

/**
 * Rules for the fields of the account forms: names, addresses, places, e-mail, phone numbers and
 * identity numbers, and the lengths they are checked against (a local phone number has 9 digits,
 * or 10 with its leading 0, and 12 with the country code; a South African ID number 13 digits).
 */
public final class InputValidator {
    public static final Integer PHONE_LENGTH = 9;
    public static final Integer PHONE_LENGTH_WITH_ZERO = 10;
    public static final Integer LOCAL_PHONE_LENGTH = 9;
    public static final Integer INTL_PHONE_LENGTH = 12;
    public static final Integer phoneLength = PHONE_LENGTH;
    /** A username of this length is a local phone number (it gets the country code). */
    public static final int usernameLength = 9;
    public static final int ID_LENGTH = 13;
    public static final Integer ID_NUMBER_LENGTH = 13;
    /** The white-list switch of the registration: on. */
    public static final Integer DEFAULT_VALUE = 1;

    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    private static final Pattern NAME = Pattern.compile("[\\p{L}][\\p{L} .'\\-]*");
    private static final Pattern ADDRESS = Pattern.compile("[\\p{L}0-9 ,./'#\\-]+");
    private static final Pattern LOCATION = Pattern.compile("[\\p{L}][\\p{L} .'\\-]*");
    private static final Pattern ALPHANUMERIC = Pattern.compile("[\\p{L}0-9 ]+");

    private InputValidator() {
    }

    public static boolean isNotEmpty(String s) {
        return s != null && !s.trim().isEmpty();
    }

    public static boolean isNumeric(String s) {
        return s != null && !s.isEmpty() && s.chars().allMatch(Character::isDigit);
    }

    public static boolean isValidName(String s) {
        return s != null && NAME.matcher(s.trim()).matches();
    }

    public static boolean isValidAddress(String s) {
        return s != null && ADDRESS.matcher(s.trim()).matches();
    }

    public static boolean isValidLocation(String s) {
        return s != null && LOCATION.matcher(s.trim()).matches();
    }

    public static boolean isValidState(String s) {
        return isValidLocation(s);
    }

    public static boolean isValidAlphanumeric(String s) {
        return s != null && ALPHANUMERIC.matcher(s.trim()).matches();
    }

    public static boolean isValidEmail(String s) {
        return s != null && EMAIL_PATTERN.matcher(s.trim()).matches();
    }

    /** A local (9 digits, or 10 with a leading 0) or international (12 digits) number. */
    public static boolean isValidPhone(String s) {
        if (!isNumeric(s)) return false;
        int n = s.length();
        return n == PHONE_LENGTH || (n == PHONE_LENGTH_WITH_ZERO && s.startsWith("0")) || n == INTL_PHONE_LENGTH;
    }

    /** A South African ID number: 13 digits whose last one is the Luhn check digit. */
    public static boolean isValidId(String s) {
        if (!isNumeric(s) || s.length() != ID_LENGTH) return false;
        int sum = 0;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(s.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    public static boolean isValidIdNumber(String s) {
        return isValidId(s);
    }

    public static boolean isWithinIdMaxLength(String s) {
        return s != null && s.length() <= ID_NUMBER_LENGTH;
    }
}
