// Stand-in for androidx.recyclerview (j1_2: RecyclerView.AdapterDataObserver under its obfuscated name).
package androidx.recyclerview.widget;

/**
 * Told of an adapter's changes: a = onChanged, b = onItemRangeChanged, c = onItemRangeChanged
 * with payload, d = onItemRangeInserted, e = onItemRangeMoved (one item), f = onItemRangeRemoved.
 * Each does nothing unless overridden.
 */
public abstract class j1_2 {
    public void a() {
    }

    public void b(int positionStart, int itemCount) {
    }

    public void c(int positionStart, int itemCount, Object payload) {
        b(positionStart, itemCount);
    }

    public void d(int positionStart, int itemCount) {
    }

    public void e(int fromPosition, int toPosition) {
    }

    public void f(int positionStart, int itemCount) {
    }
}
