/*
 * Gives the withdraw screens their view ids, each a copy of the R.id field with the same name,
 * fixed when the class loads. The class holds only constants and is never instantiated.
 */
package fundsres;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the view ids of the withdraw screens, by the names they use. */
public final class ViewIds {

    /**
     * An R.id value names an id, not a view. Several layouts can use the same id, and a
     * findViewById lookup returns a matching view from the hierarchy it searches, so these ids
     * mean something only against an inflated layout.
     */
    public static final int btn_withdraw = R.id.btn_withdraw;
    public static final int et_account_number = R.id.et_account_number;
    public static final int et_amount = R.id.et_amount;
    public static final int funds_balance_view = R.id.funds_balance_view;
    public static final int img_arrow_country = R.id.img_arrow_country;
    public static final int img_info = R.id.img_info;
    public static final int inc_carditem = R.id.inc_carditem;
    public static final int ll_banks = R.id.ll_banks;
    public static final int ll_pending_withdraw = R.id.ll_pending_withdraw;
    public static final int sp_banks = R.id.sp_banks;
    public static final int sv_content = R.id.sv_content;
    public static final int tb_withdraw_amount = R.id.tb_withdraw_amount;
    public static final int tv_account_number = R.id.tv_account_number;
    public static final int tv_account_number_err = R.id.tv_account_number_err;
    public static final int tv_amount = R.id.tv_amount;
    public static final int tv_amount_err = R.id.tv_amount_err;
    public static final int tv_associated_depo = R.id.tv_associated_depo;
    public static final int tv_bank_err = R.id.tv_bank_err;
    public static final int tv_bank_title = R.id.tv_bank_title;
    public static final int tv_charges_text = R.id.tv_charges_text;
    public static final int tv_faq = R.id.tv_faq;
    public static final int tv_fee = R.id.tv_fee;
    public static final int tv_fee_applied = R.id.tv_fee_applied;
    public static final int tv_min_max = R.id.tv_min_max;
    public static final int tv_plc = R.id.tv_plc;

    /**
     * Private, so the class has no instances and is used only statically.
     */
    private ViewIds() {
    }
}
