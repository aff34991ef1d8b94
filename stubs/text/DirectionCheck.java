// Stand-in for androidx.core.text (TextDirectionHeuristicsCompat.TextDirectionAlgorithm).
package text;

/** Decides the direction of the first count chars: 0 right-to-left, 1 left-to-right, 2 unknown. */
public interface DirectionCheck {
    int checkDirection(CharSequence sequence, int count);
}
