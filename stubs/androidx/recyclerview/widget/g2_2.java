// Stand-in for androidx.recyclerview (g2_2: RecyclerView.State under its obfuscated name).
package androidx.recyclerview.widget;

/** The state of a list during a layout pass; b() = getItemCount. */
public class g2_2 {
    private final RecyclerView rv;

    g2_2(RecyclerView rv) {
        this.rv = rv;
    }

    public final int getItemCount() {
        return rv.adapter == null ? 0 : rv.adapter.getItemCount();
    }

    /** getItemCount */
    public final int b() {
        return getItemCount();
    }

    public final boolean isPreLayout() {
        return false;
    }
}
