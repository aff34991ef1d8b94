// Stand-in for kotlin.text.StringsKt (obfuscated as ik.k_2): isBlank.
package ik;

/** Text helpers. */
public final class k_2 {
    private k_2() {
    }

    /** True when the text is empty or only white space. */
    public static boolean b0(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
