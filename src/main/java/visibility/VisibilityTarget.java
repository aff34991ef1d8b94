package visibility;

/**
 * Something whose visibility can be set (View.VISIBLE, GONE...).
 */
public interface VisibilityTarget {
    void setVisibility(int visibility);
}
