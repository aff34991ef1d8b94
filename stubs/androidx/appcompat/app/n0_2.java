// Stand-in for androidx.appcompat (n0_2: ResourcesFlusher's API 16 helper).
package androidx.appcompat.app;

import android.util.LongSparseArray;

/** a: empties a theme cache's entries (LongSparseArray.clear). */
public final class n0_2 {
    private n0_2() {
    }

    public static void a(LongSparseArray<?> entries) {
        entries.clear();
    }
}
