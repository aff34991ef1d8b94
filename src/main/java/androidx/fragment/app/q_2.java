package androidx.fragment.app;

/**
 * A small holder shared by several callers (the app's own merged class, obfuscated name kept):
 * it keeps one object, j, and the kind it was made for. Kind 2 is the binding of a separator
 * include (j is its LinearLayout root).
 */
public final class q_2 {
    public final Object j;
    public final int kind;

    public q_2(Object j, int kind) {
        this.j = j;
        this.kind = kind;
    }
}
