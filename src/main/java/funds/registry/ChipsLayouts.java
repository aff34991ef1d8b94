/*
 * Gives the funds and chips screens a fixed set of layout ids, each a copy of the R.layout field
 * with the same name. The resource table stays the one source of the values. The class holds only
 * constants and cannot be instantiated.
 */
package funds.registry;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the layouts of the funds and chips screens, by the names they use. */
public final class ChipsLayouts {

    /**
     * Each field is set from R when the class is first initialised and never changes after that.
     * If a layout is dropped from the resources, its line here stops compiling, so removing a
     * layout means removing its field too.
     */
    public static final int activity_payment_web = R.layout.activity_payment_web;
    public static final int adapter_balance_divider = R.layout.adapter_balance_divider;
    public static final int adapter_divider = R.layout.adapter_divider;
    public static final int adapter_funds = R.layout.adapter_funds;
    public static final int adapter_payment_bottom_buttons = R.layout.adapter_payment_bottom_buttons;
    public static final int adapter_withdraw_iom = R.layout.adapter_withdraw_iom;
    public static final int adapter_withdraw_pending_card = R.layout.adapter_withdraw_pending_card;
    public static final int fragment_casino_wallet = R.layout.fragment_casino_wallet;
    public static final int fragment_deposit_info = R.layout.fragment_deposit_info;
    public static final int fragment_deposit_unverified = R.layout.fragment_deposit_unverified;
    public static final int fragment_funds = R.layout.fragment_funds;
    public static final int fragment_funds_list = R.layout.fragment_funds_list;
    public static final int fragment_no_deposit_withdraw_available = R.layout.fragment_no_deposit_withdraw_available;
    public static final int fragment_payment_methods = R.layout.fragment_payment_methods;
    public static final int fragment_transfer_chips = R.layout.fragment_transfer_chips;
    public static final int fragment_transfer_chips_confirmation = R.layout.fragment_transfer_chips_confirmation;
    public static final int fragment_transfer_chips_success = R.layout.fragment_transfer_chips_success;
    public static final int fragment_transfer_chips_taxes_confirm = R.layout.fragment_transfer_chips_taxes_confirm;
    public static final int fragment_withdraw_confirm = R.layout.fragment_withdraw_confirm;
    public static final int fragment_withdraw_success = R.layout.fragment_withdraw_success;
    public static final int fragment_withdraw_unverified = R.layout.fragment_withdraw_unverified;
    public static final int fragment_withdraw_verify_acc = R.layout.fragment_withdraw_verify_acc;

    /**
     * Private, so no instance is ever made and every access is static.
     */
    private ChipsLayouts() {
    }
}
