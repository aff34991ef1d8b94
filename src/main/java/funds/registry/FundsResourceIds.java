/*
 * Names ten fixed resource ID values as compile-time int constants for the funds code; the class
 * is abstract and holds nothing else, so it is only read statically and never instantiated.
 */
package funds.registry;

public abstract class FundsResourceIds {
    public static final int bg_circle = 2131230829;
    public static final int bg_go_to_funds = 2131230844;
    public static final int btn_rounded_go_funds = 2131230995;
    public static final int btn_rounded_green_success = 2131230996;
    public static final int btn_rounded_instruction_success = 2131230997;
    public static final int ic_arrow_forward = 2131231067;
    public static final int ic_minus = 2131231129;
    public static final int ic_pending_withdraw = 2131231155;
    public static final int ic_plus = 2131231157;
    public static final int ic_transfer_chips_finix = 2131231203;

}
