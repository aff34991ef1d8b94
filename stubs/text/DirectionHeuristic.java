// Stand-in for androidx.core.text (TextDirectionHeuristicCompat).
package text;

/** Tells whether a stretch of text reads right to left. */
public interface DirectionHeuristic {
    boolean isRtl(CharSequence text, int start, int count);
}
