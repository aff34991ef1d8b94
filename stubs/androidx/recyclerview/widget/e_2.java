// Stand-in for androidx.recyclerview (e_2: the AsyncListDiffer's background diff task).
package androidx.recyclerview.widget;

import java.util.List;

/** Diffs a differ's previous list against a new one, then installs the result on the main thread. */
public final class e_2 implements Runnable {
    private final g_2 differ;
    private final List previous;
    private final List newList;
    private final int generation;

    public e_2(g_2 differ, List previous, List newList, int generation) {
        this.differ = differ;
        this.previous = previous;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    public void run() {
        final DiffUtil.DiffResult result =
                DiffUtil.calculateDiff(DiffUtil.of(previous, newList, differ.b.diffCallback));
        g_2.h.execute(() -> differ.latch(previous, newList, result, generation));
    }
}
