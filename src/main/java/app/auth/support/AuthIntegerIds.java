/*
 * Holds int constants in two runs of four, row_0 to row_3 and txt_0 to txt_3, each run with
 * consecutive values.
 */
package app.auth.support;

public abstract class AuthIntegerIds {
    public static final int row_0 = 2130903046;
    public static final int row_1 = 2130903047;
    public static final int row_2 = 2130903048;
    public static final int row_3 = 2130903049;
    public static final int rega_success_confetti_colors;

    public static final int txt_0 = 2130903050;
    public static final int txt_1 = 2130903051;
    public static final int txt_2 = 2130903052;
    public static final int txt_3 = 2130903053;

    static {
        // Assigned here rather than inline, so it is not a compile-time constant and is read at
        // run time; its value sits one below row_0.
        rega_success_confetti_colors = 2130903045;
    }

}
