// Stand-in for androidx.recyclerview (DiffUtil: the changes that turn one list into another).
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Works out the removals, insertions and changes that turn an old list into a new one (by a
 * longest common subsequence of items that are the same) and hands them to a callback.
 */
public final class DiffUtil {
    private DiffUtil() {
    }

    /** Compares two items of the lists being diffed. */
    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);

        public Object getChangePayload(T oldItem, T newItem) {
            return null;
        }
    }

    /** Gives the sizes of the two lists and compares their items by position. */
    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return null;
        }
    }

    /** A Callback over two lists compared by an ItemCallback. */
    static Callback of(final List oldList, final List newList, final ItemCallback callback) {
        return new Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            @SuppressWarnings("unchecked")
            public boolean areItemsTheSame(int o, int n) {
                Object a = oldList.get(o);
                Object b = newList.get(n);
                return a != null && b != null ? callback.areItemsTheSame(a, b) : a == null && b == null;
            }

            @Override
            @SuppressWarnings("unchecked")
            public boolean areContentsTheSame(int o, int n) {
                Object a = oldList.get(o);
                Object b = newList.get(n);
                return a != null && b != null ? callback.areContentsTheSame(a, b) : a == null && b == null;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object getChangePayload(int o, int n) {
                Object a = oldList.get(o);
                Object b = newList.get(n);
                return a != null && b != null ? callback.getChangePayload(a, b) : null;
            }
        };
    }

    public static DiffResult calculateDiff(Callback callback) {
        int n = callback.getOldListSize();
        int m = callback.getNewListSize();
        int[][] lcs = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                lcs[i][j] = callback.areItemsTheSame(i, j) ? lcs[i + 1][j + 1] + 1
                        : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        List<int[]> steps = new ArrayList<>();
        int i = 0;
        int j = 0;
        while (i < n || j < m) {
            if (i < n && j < m && callback.areItemsTheSame(i, j) && lcs[i][j] == lcs[i + 1][j + 1] + 1) {
                steps.add(new int[]{DiffResult.SAME, i, j});
                i++;
                j++;
            } else if (j < m && (i == n || lcs[i][j + 1] >= lcs[i + 1][j])) {
                steps.add(new int[]{DiffResult.INSERT, i, j});
                j++;
            } else {
                steps.add(new int[]{DiffResult.REMOVE, i, j});
                i++;
            }
        }
        return new DiffResult(callback, steps);
    }

    /** The changes found, applied to a callback from the end of the list backwards. */
    public static final class DiffResult {
        static final int SAME = 0;
        static final int INSERT = 1;
        static final int REMOVE = 2;

        private final Callback callback;
        private final List<int[]> steps;

        DiffResult(Callback callback, List<int[]> steps) {
            this.callback = callback;
            this.steps = steps;
        }

        public void dispatchUpdatesTo(ListUpdateCallback updates) {
            for (int k = steps.size() - 1; k >= 0; k--) {
                int[] step = steps.get(k);
                switch (step[0]) {
                    case INSERT:
                        updates.c(step[1], 1);
                        break;
                    case REMOVE:
                        updates.onRemoved(step[1], 1);
                        break;
                    default:
                        if (!callback.areContentsTheSame(step[1], step[2])) {
                            updates.onChanged(step[1], 1, callback.getChangePayload(step[1], step[2]));
                        }
                        break;
                }
            }
        }

        public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
            dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
        }
    }
}
