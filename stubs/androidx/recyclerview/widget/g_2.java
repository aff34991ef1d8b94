// Stand-in for androidx.recyclerview (g_2: AsyncListDiffer under its obfuscated name; holds the whole differ).
package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Keeps a list and, when given a new one, diffs the two on a background executor and applies
 * the result on the main thread, unless a newer list came meanwhile.
 * Fields: a = update callback, b = config, d = listeners, e = the list, f = its read-only view,
 * g = the newest generation scheduled; h = the main-thread executor. a(previous) tells the
 * listeners the current list changed.
 */
public class g_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** main-thread executor */
    public static final Executor h = MAIN::post;

    /** Told when the differ's current list changes. */
    public interface ListListener {
        void onCurrentListChanged(List previousList, List currentList);
    }

    public final ListUpdateCallback a;
    public final AsyncDifferConfig b;
    public final List<ListListener> d = new CopyOnWriteArrayList<>();
    public List e;
    public List f = Collections.emptyList();
    public int g;

    public g_2(ListUpdateCallback updateCallback, AsyncDifferConfig config) {
        this.a = updateCallback;
        this.b = config;
    }

    public List getCurrentList() {
        return f;
    }

    /** Tells the listeners the current list changed from previous. */
    public final void a(List previous) {
        for (ListListener listener : d) {
            listener.onCurrentListChanged(previous == null ? Collections.emptyList() : previous, f);
        }
    }

    /** Installs a diffed list and dispatches its changes, if it is still the newest. */
    final void latch(List previous, List newList, DiffUtil.DiffResult result, int generation) {
        if (generation != g) {
            return;
        }
        e = newList;
        f = Collections.unmodifiableList(newList);
        result.dispatchUpdatesTo(a);
        a(previous);
    }
}
