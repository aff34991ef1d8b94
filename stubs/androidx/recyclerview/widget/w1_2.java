// Stand-in for androidx.recyclerview (w1_2: RecyclerView.OnScrollListener under its obfuscated name).
package androidx.recyclerview.widget;

/** Told of a list's scrolling: a = onScrollStateChanged, b = onScrolled. Each does nothing unless overridden. */
public abstract class w1_2 {
    public void a(RecyclerView recyclerView, int newState) {
    }

    public void b(RecyclerView recyclerView, int dx, int dy) {
    }
}
