package phone;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import tracking.Tracker;

/**
 * The phone prefixes offered in the forgotten-username form, one "Country (+code)" entry per
 * region libphonenumber knows, named and sorted in the given language.
 */
public final class PhoneCodes {
    private PhoneCodes() {
    }

    public static List<String> forLanguage(Tracker tracker, String language) {
        Locale locale = new Locale(language);
        ArrayList<String> codes = new ArrayList<>();
        for (String region : tracker.util.getSupportedRegions()) {
            String name = new Locale("", region).getDisplayCountry(locale);
            codes.add(name + " (+" + tracker.util.getCountryCodeForRegion(region) + ")");
        }
        Collections.sort(codes, Collator.getInstance(locale));
        return codes;
    }
}
