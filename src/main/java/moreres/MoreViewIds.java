/*
 * Copies two view ids from the R class into constants, so terms code can refer to them.
 */
package moreres;

import com.evtario.sportpesa.casino.iom.R;

/** View ids of the terms page. */
public final class MoreViewIds {

    public static final int tb_term_and_conditions = R.id.tb_term_and_conditions;
    public static final int wv_terms_and_conditions = R.id.wv_terms_and_conditions;

    private MoreViewIds() {
    }
}
