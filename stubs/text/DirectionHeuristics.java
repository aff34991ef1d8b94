// Stand-in for androidx.core.text (TextDirectionHeuristicsCompat's heuristics).
package text;

/**
 * The direction heuristics. defaultHeuristic is "first strong, else left to right": the first
 * char with a strong direction decides, and text without one reads left to right.
 */
public final class DirectionHeuristics {
    /** The first strong char decides: 0 right-to-left, 1 left-to-right, 2 none found. */
    public static final DirectionCheck FIRST_STRONG = (sequence, count) -> {
        for (int i = 0; i < count; i++) {
            byte directionality = Character.getDirectionality(sequence.charAt(i));
            if (directionality == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                return 1;
            }
            if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                    || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                return 0;
            }
        }
        return 2;
    };

    public static final DirectionHeuristic defaultHeuristic = of(FIRST_STRONG, false);

    private DirectionHeuristics() {
    }

    /** A heuristic that asks the check and falls back to defaultRtl when it can't decide. */
    public static DirectionHeuristic of(DirectionCheck check, boolean defaultRtl) {
        return (text, start, count) -> {
            if (text == null || start < 0 || count < 0 || text.length() - count < start) {
                throw new IllegalArgumentException();
            }
            switch (check.checkDirection(text.subSequence(start, start + count), count)) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return defaultRtl;
            }
        };
    }
}
