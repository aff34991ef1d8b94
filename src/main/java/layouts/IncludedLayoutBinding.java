package layouts;

import android.view.View;

/** The binding of an included layout: its root view. */
public final class IncludedLayoutBinding {
    public final View root;

    public IncludedLayoutBinding(View root) {
        this.root = root;
    }

    public static IncludedLayoutBinding bind(View root) {
        if (root == null) throw new NullPointerException("rootView");
        return new IncludedLayoutBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
