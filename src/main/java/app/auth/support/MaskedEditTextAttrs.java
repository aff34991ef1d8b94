/*
 * Lists the attribute ids of a masked edit text in one array, with constants giving each
 * attribute's position in that array, so attribute values can be looked up by index.
 */
package app.auth.support;

public abstract class MaskedEditTextAttrs {

    public static final int[] MaskedEditText = new int[]{2130968637, 2130968930, 2130969108, 2130969338, 2130969475};

    public static final int MaskedEditText_allowed_chars = 0;

    public static final int MaskedEditText_char_representation = 1;

    public static final int MaskedEditText_denied_chars = 2;

    public static final int MaskedEditText_keep_hint = 3;

    public static final int MaskedEditText_mask = 4;
}
