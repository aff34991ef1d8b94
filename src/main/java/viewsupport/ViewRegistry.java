package viewsupport;

import java.util.WeakHashMap;

/** Per-view state kept while the views live: their running property animators. */
public final class ViewRegistry {
    /** View -> its property animator. */
    public static final WeakHashMap animatorMap = new WeakHashMap();
    /** The same map under the name the insets code reads. */
    public static final WeakHashMap views = animatorMap;

    private ViewRegistry() {
    }
}
