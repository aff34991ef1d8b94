package hierarchy;

import android.view.View;
import android.view.ViewGroup;

/**
 * Told when a view is attached under a parent.
 */
public interface HierarchyListener {
    void onViewAttached(ViewGroup parent, View child);
}
