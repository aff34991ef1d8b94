/*
 * Gives the withdraw screens their string resource ids, each a copy of the R.string field with the
 * same name, set once when the class loads. The class holds only constants and has no instances.
 */
package fundsres;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the strings of the withdraw screens, by the names they use. */
public final class StringIds {

    public static final int bank_transfer_success_description = R.string.bank_transfer_success_description;
    /**
     * This name, along with cancel_withdraw_success, deposit, min_amount, withdraw and
     * withdraw_request_confirmed, is also in funds.registry.StringIds. Both classes read the same
     * R.string field, so their values are always equal.
     */
    public static final int cancel_withdraw_err = R.string.cancel_withdraw_err;
    public static final int cancel_withdraw_success = R.string.cancel_withdraw_success;
    public static final int deposit = R.string.deposit;
    public static final int detailed_withdraw_faq_1 = R.string.detailed_withdraw_faq_1;
    public static final int detailed_withdraw_faq_2 = R.string.detailed_withdraw_faq_2;
    public static final int detailed_withdraw_faq_3 = R.string.detailed_withdraw_faq_3;
    public static final int fee_label = R.string.fee_label;
    public static final int fee_label_percentage = R.string.fee_label_percentage;
    public static final int fee_with_deducted_label = R.string.fee_with_deducted_label;
    public static final int flutterwave_success_desc = R.string.flutterwave_success_desc;
    public static final int flutterwave_success_title = R.string.flutterwave_success_title;
    public static final int min_amount = R.string.min_amount;
    public static final int min_max_amount = R.string.min_max_amount;
    public static final int select_bank = R.string.select_bank;
    public static final int sportpesa_regulator = R.string.sportpesa_regulator;
    public static final int withdraw = R.string.withdraw;
    public static final int withdraw_request_confirmed = R.string.withdraw_request_confirmed;

    /**
     * Private, so the class is never instantiated and is used only through its static fields.
     */
    private StringIds() {
    }
}
