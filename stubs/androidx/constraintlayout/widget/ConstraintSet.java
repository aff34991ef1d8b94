// Stand-in for androidx.constraintlayout (ConstraintSet, by its real name).
package androidx.constraintlayout.widget;

/** A constraint set; all its work is in {@link d_2}, the obfuscated name others use. */
public class ConstraintSet extends d_2 {
    public ConstraintSet() {
    }
}
