/*
 * Holds a single LinearLayout that is fixed when the holder is built.
 */
package funds.ui2;

import android.widget.LinearLayout;

public final class LinearLayoutHolder {
    public final LinearLayout layout;

    public LinearLayoutHolder(LinearLayout layout) {
        this.layout = layout;
    }
}
