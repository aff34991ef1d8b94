// Stand-in for androidx.recyclerview (AsyncDifferConfig: where and how an AsyncListDiffer diffs).
package androidx.recyclerview.widget;

import java.util.concurrent.Executor;

/** The background executor (c) and item comparison an {@link AsyncListDiffer} uses. */
public final class AsyncDifferConfig {
    /** background executor */
    public final Executor c;
    public final DiffUtil.ItemCallback diffCallback;

    public AsyncDifferConfig(Executor backgroundExecutor, DiffUtil.ItemCallback diffCallback) {
        this.c = backgroundExecutor;
        this.diffCallback = diffCallback;
    }

    /** Builds a config; a is the background executor, c the shared one made once under lock b. */
    public static final class Builder {
        public static final Object b = new Object();
        public static Executor c;
        public Executor a;
        public final DiffUtil.ItemCallback diffCallback;

        public Builder(DiffUtil.ItemCallback diffCallback) {
            this.diffCallback = diffCallback;
        }
    }
}
