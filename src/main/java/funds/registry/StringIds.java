/*
 * Gives the funds and chips screens their string resource ids, one int per R.string field of the
 * same name. The values are fixed when the class first loads, and the class has no instances.
 * Several names also appear in fundsres.StringIds and read the same R.string fields, so both
 * classes give equal ids for them.
 */
package funds.registry;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the strings of the funds and chips screens, by the names they use. */
public final class StringIds {

    /**
     * Each value is a copy of the R.string field with the same name. If that resource is removed,
     * this line stops compiling. Renaming a resource means renaming the field here and at each
     * use.
     */
    public static final int add_new_payment = R.string.add_new_payment;
    /**
     * cancel_withdraw_err, cancel_withdraw_success, deposit, min_amount, withdraw and
     * withdraw_request_confirmed are also in fundsres.StringIds. Both copies read the same
     * R.string field, so the two classes cannot differ for these names.
     */
    public static final int cancel_withdraw_err = R.string.cancel_withdraw_err;
    public static final int cancel_withdraw_success = R.string.cancel_withdraw_success;
    public static final int cancel_withdraw_title_diag = R.string.cancel_withdraw_title_diag;
    public static final int casino_to_sports = R.string.casino_to_sports;
    public static final int casino_to_sports_detail = R.string.casino_to_sports_detail;
    public static final int chips = R.string.chips;
    public static final int deposit = R.string.deposit;
    public static final int deposit_error = R.string.deposit_error;
    public static final int deposit_error_description = R.string.deposit_error_description;
    public static final int deposit_text = R.string.deposit_text;
    /**
     * This numbered series, and those under documents_required_text_ and identify_required_text_,
     * are separate resources with one field each. A longer series needs a new string resource and
     * a new field, because there is no lookup by number.
     */
    public static final int deposit_unverified_desc1 = R.string.deposit_unverified_desc1;
    public static final int deposit_unverified_desc2 = R.string.deposit_unverified_desc2;
    public static final int deposit_unverified_desc3 = R.string.deposit_unverified_desc3;
    public static final int documents_required_text_1 = R.string.documents_required_text_1;
    public static final int documents_required_text_2 = R.string.documents_required_text_2;
    public static final int documents_required_text_3 = R.string.documents_required_text_3;
    public static final int easyload_min_digits = R.string.easyload_min_digits;
    public static final int easyvoucher_only = R.string.easyvoucher_only;
    /**
     * The casino and sports variants of a text are separate resources, so a caller picks one of
     * the two ids; nothing here maps a wallet to its string.
     */
    public static final int empty_current_casino_balance = R.string.empty_current_casino_balance;
    public static final int empty_current_sports_balance = R.string.empty_current_sports_balance;
    public static final int flash_1voucher_only = R.string.flash_1voucher_only;
    public static final int go_to_casino = R.string.go_to_casino;
    public static final int go_to_deposit_funds = R.string.go_to_deposit_funds;
    public static final int go_to_sports = R.string.go_to_sports;
    public static final int identify_required = R.string.identify_required;
    public static final int identify_required_text_1 = R.string.identify_required_text_1;
    public static final int identify_required_text_2 = R.string.identify_required_text_2;
    public static final int identify_required_text_3 = R.string.identify_required_text_3;
    public static final int iom_mobile_money_desc = R.string.iom_mobile_money_desc;
    public static final int iom_mobile_money_title = R.string.iom_mobile_money_title;
    public static final int maximum_balance_transfer_label = R.string.maximum_balance_transfer_label;
    public static final int maximum_balance_transfer_sports_label = R.string.maximum_balance_transfer_sports_label;
    public static final int min_amount = R.string.min_amount;
    /**
     * min_max_amount_dot is a different resource from the min_max_amount in fundsres.StringIds;
     * only min_amount is shared with that class.
     */
    public static final int min_max_amount_dot = R.string.min_max_amount_dot;
    public static final int net_deposit = R.string.net_deposit;
    public static final int net_deposit_dialog_help = R.string.net_deposit_dialog_help;
    public static final int no_available_deposit = R.string.no_available_deposit;
    public static final int no_available_withdraw = R.string.no_available_withdraw;
    public static final int no_withdraw_pending = R.string.no_withdraw_pending;
    public static final int please_make_a_deposit_to_continue = R.string.please_make_a_deposit_to_continue;
    public static final int sports_to_casino = R.string.sports_to_casino;
    public static final int sports_to_casino_detail = R.string.sports_to_casino_detail;
    public static final int tab_deposit = R.string.tab_deposit;
    public static final int tab_withdraw = R.string.tab_withdraw;
    public static final int too_many_attempts_minutes = R.string.too_many_attempts_minutes;
    public static final int transfered_from_casino_to_sports = R.string.transfered_from_casino_to_sports;
    public static final int transfered_from_sports_to_casino = R.string.transfered_from_sports_to_casino;
    public static final int unverified_account = R.string.unverified_account;
    public static final int updated_casino_balance = R.string.updated_casino_balance;
    public static final int verified_account = R.string.verified_account;
    public static final int voucher1_min_digits = R.string.voucher1_min_digits;
    public static final int withdraw = R.string.withdraw;
    public static final int withdraw_could_not_be_completed = R.string.withdraw_could_not_be_completed;
    public static final int withdraw_not_completed_desc = R.string.withdraw_not_completed_desc;
    public static final int withdrawal_net_deposit_zero_desc = R.string.withdrawal_net_deposit_zero_desc;
    public static final int za_mastercard_desc = R.string.za_mastercard_desc;
    public static final int za_mastercard_title = R.string.za_mastercard_title;
    /**
     * From here on the fields are not in alphabetical order. Order has no effect, since each field
     * is read by name, so a new string can go anywhere in the class.
     */
    public static final int funds_sign_up = R.string.funds_sign_up;
    public static final int funds_faq = R.string.funds_faq;
    public static final int amount_over_maximum = R.string.amount_over_maximum;
    public static final int amount_under_minimum = R.string.amount_under_minimum;
    public static final int mobile_money_numbers = R.string.mobile_money_numbers;
    public static final int select_bank_account = R.string.select_bank_account;
    public static final int deposit_confirmed = R.string.deposit_confirmed;
    public static final int deposit_details = R.string.deposit_details;
    public static final int withdraw_pending_desc = R.string.withdraw_pending_desc;
    public static final int voucher_accepted = R.string.voucher_accepted;
    public static final int deposit_pending = R.string.deposit_pending;
    public static final int ussd_sent = R.string.ussd_sent;
    public static final int withdraw_request_confirmed = R.string.withdraw_request_confirmed;
    public static final int payment_methods = R.string.payment_methods;

    /**
     * Private, so the class is never instantiated and is used only through its static fields.
     */
    private StringIds() {
    }
}
