/*
 * Stateless, so the single INSTANCE can be set on any number of fields; filter returns either the
 * source or an empty replacement, never null.
 */
package registration;

import android.text.InputFilter;
import android.text.Spanned;

import app.config3.CountryConfig;

public final class PasswordInputFilter implements InputFilter {
    public static final PasswordInputFilter INSTANCE = new PasswordInputFilter();

    // Drops typed text unless it fits the character set allowed for the current country
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        int defaultPosition = PasswordFragment.DEFAULT_POSITION;
        // Empty input passes through unchanged, and a country not listed drops every non-empty
        // chunk. In Tanzania, "ab$" fails the pattern, so "" replaces it.
        return (!charSequence.equals("")
                && (!CountryConfig.isTanzania() || !charSequence.toString().matches(
                "[a-zA-Z0-9_#&!%@?*\\-]+"))
                && (!CountryConfig.isKenya() || !charSequence.toString().matches(
                "[a-zA-Z0-9$(){}\\[\\]\\\\/|~+=<>,.;:'`\"^_#&!%@?*-]+"))
                && (!CountryConfig.isSouthAfrica() || !charSequence.toString().matches(
                "[a-zA-Z0-9_*$%@!?-]+"))
                ? "" : charSequence);
    }
}
