// Stand-in for androidx.recyclerview (ListUpdateCallback: receives list changes; c = onInserted).
package androidx.recyclerview.widget;

/** Receives a list's changes as inserted, removed, moved and changed ranges. */
public interface ListUpdateCallback {
    /** onInserted */
    void c(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}
