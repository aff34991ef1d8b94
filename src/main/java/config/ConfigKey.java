package config;

import com.evtario.sportpesa.casino.iom.R;

/** Integer settings of the time-to-respond notice, by name (see ConfigParam). */
public abstract class ConfigKey {
    public static final int ttrFirstTimeDelaySeconds = R.integer.ttrFirstTimeDelaySeconds;
    public static final int ttrShowFrequencyInSeconds = R.integer.ttrShowFrequencyInSeconds;
}
