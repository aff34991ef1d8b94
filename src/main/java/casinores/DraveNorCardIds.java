/*
 * Re-exports the view ids of the casino bet history card from the app's R class, with each
 * constant named after its resource.
 */
package casinores;

import com.evtario.sportpesa.casino.iom.R;

/** View ids of the casino bet history card. */
public final class DraveNorCardIds {

    public static final int ll_dravenor_card = R.id.ll_dravenor_card;
    public static final int ll_date_separator = R.id.ll_date_separator;
    public static final int rl_date = R.id.rl_date;
    public static final int tv_date = R.id.tv_date;
    public static final int tv_date_separator = R.id.tv_date_separator;
    public static final int tv_game_name = R.id.tv_game_name;
    public static final int tv_id = R.id.tv_id;
    public static final int tv_return = R.id.tv_return;
    public static final int tv_return_label = R.id.tv_return_label;
    public static final int tv_stake = R.id.tv_stake;
    public static final int tv_stake_label = R.id.tv_stake_label;

    /**
     * The class holds only constants, and the private constructor stops it from being
     * instantiated.
     */
    private DraveNorCardIds() {
    }
}
