package config;

import com.evtario.sportpesa.casino.iom.R;

/** Integer settings of the messaging screens, by name (values in res/values/infra_integers.xml). */
public abstract class ConfigParam {
    public static final int ttrFirstTimeDelaySeconds = R.integer.ttrFirstTimeDelaySeconds;
    public static final int ttrShowFrequencyInSeconds = R.integer.ttrShowFrequencyInSeconds;
}
