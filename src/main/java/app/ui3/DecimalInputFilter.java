/*
 * Android InputFilter that limits numeric entry with a regex built from two digit counts. A null
 * return keeps the edit and an empty string rejects it. Both branches test dest, the field's
 * current text, not the incoming source.
 */
package app.ui3;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config3.CountryConfig;

public final class DecimalInputFilter implements InputFilter {

    public Pattern mPattern;
    public final int mode;

    public DecimalInputFilter(int digitsBeforeZero, int digitsAfterZero, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                // With 7 and 3 this becomes (^[0-9]{0,7}+)(\.?[0-9]{0,2})?, allowing up to seven
                // whole digits and two more after an optional dot.
                mPattern = Pattern.compile("(^[0-9]"
                        + "{0,"
                        + digitsBeforeZero
                        + "}"
                        + "+)(\\.?[0-9]{0,"
                        + (digitsAfterZero-1)
                        + "})?");
                break;
            default:
                // Allows one fewer whole digit than digitsBeforeZero. The || adds an empty
                // alternative, so an empty dest matches.
                mPattern = Pattern.compile("[0-9]"
                        + "{0,"
                        + (digitsBeforeZero - 1)
                        + "}"
                        + "+((\\.[0-9]{0,"
                        + (digitsAfterZero - 1)
                        + "})?)||(\\.)?");
                break;
        }
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (mode) {
            case 0:
                return mPattern.matcher(dest).matches() ? null : "";
            default:
                String data = dest.toString().replace(",","");
                // In the Kenya and Iom configurations, once commas are removed, a dest of 7
                // characters without a dot, or 10 with one, refuses anything but a dot. For
                // example, 1,234,567 blocks another digit.
                if ((CountryConfig.isKenya() || CountryConfig.isIom())
                        && (data.contains(".") ? data.length() == 10 && !source.equals(".")
                        : data.length() == 7 && !source.equals("."))) {
                    return "";
                }

                Matcher matcher = mPattern.matcher(data);
                if (!matcher.matches())
                    return "";
                return null;
        }
    }

}
