// Stand-in for androidx.recyclerview (q_2: the default item animator, SimpleItemAnimator, under its obfuscated name).
package androidx.recyclerview.widget;

/** The list's default item animator; g = supportsChangeAnimations. Items change without animation here. */
public class q_2 extends RecyclerView.ItemAnimator {
    /** supportsChangeAnimations */
    public boolean g = true;
}
