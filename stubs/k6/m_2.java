// Stand-in for AndroidX ViewBindings (findChildViewById), obfuscated name kept.
package k6;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among the children of a view binding's root.
 */
public final class m_2 {
    private m_2() {
    }

    /** The descendant of rootView with the id (the root itself is not a match), or null. */
    public static <T extends View> T m(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
