/*
 * Stores a long in the preference store when apply is called. The mode is kept but ignored, since
 * the switch has only a default branch, and the store must be an AppPreferences because apply
 * casts to it.
 */
package app.more;

import app.ui3.LongApplier;

import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.PreferenceStore;

public final class PreferenceSaver implements LongApplier, app.ui3.SpanClickListener {
    public final int mode;
    public final PreferenceStore preferences;

    public PreferenceSaver(PreferenceStore ps, int mode) {
        this.mode = mode;
        this.preferences = ps;
    }

    @Override
    public void apply(long value) {
        switch (mode) {
            default:
                ((AppPreferences)preferences).saveValue(value);
        }
    }
}
