// Stand-in for androidx.recyclerview (AsyncListDiffer, by its real name).
package androidx.recyclerview.widget;

/** A list differ; all its work is in {@link g_2}, the obfuscated name others use. */
public class AsyncListDiffer extends g_2 {
    public AsyncListDiffer(ListUpdateCallback updateCallback, AsyncDifferConfig config) {
        super(updateCallback, config);
    }
}
