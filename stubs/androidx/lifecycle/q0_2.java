// Stand-in for androidx.lifecycle (q0_2: ViewModel under its obfuscated name, as factories return it).
package androidx.lifecycle;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * The base of every view model: it lives in a {@link ViewModelStore} and is cleared once when
 * the store is cleared. {@link ViewModel} is the name most callers use.
 */
public abstract class q0_2 {
    private final List<Closeable> closeables = new ArrayList<>();
    private boolean cleared;

    public void addCloseable(Closeable closeable) {
        closeables.add(closeable);
    }

    /** Called once when the owning store is cleared. */
    protected void onCleared() {
    }

    final void clear() {
        if (cleared) {
            return;
        }
        cleared = true;
        for (Closeable closeable : closeables) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }
        onCleared();
    }
}
