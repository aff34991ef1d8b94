package settings;

import com.evtario.sportpesa.casino.iom.R;

/** Integer settings of the satisfaction survey, by name (values in res/values/infra_integers.xml). */
public abstract class IntSetting {
    public static final int csatSurveyExpirationInMinutes = R.integer.csatSurveyExpirationInMinutes;
}
