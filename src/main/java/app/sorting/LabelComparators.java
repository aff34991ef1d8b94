package app.sorting;

import java.text.Collator;
import java.util.Comparator;

import app.menu.LocalizedLabel;

/**
 * Orders of the country and nationality pickers: alphabetical by the shown name in the device's
 * language (nationalities by name too, their code breaking ties).
 */
public final class LabelComparators {
    public static final Comparator<LocalizedLabel> BY_COUNTRY = (a, b) -> Collator.getInstance().compare(a.getLabel(), b.getLabel());

    public static final Comparator<LocalizedLabel> BY_NATIONALITY = (a, b) -> {
        int byName = Collator.getInstance().compare(a.getLabel(), b.getLabel());
        return byName != 0 ? byName : a.getAltLabel().compareTo(b.getAltLabel());
    };

    private LabelComparators() {
    }
}
