// Stand-in for Google datatransport's PriorityMapping (a priority's stored number).
package priority;

import events.Priority;

/** The number a priority is stored under. */
public final class PriorityMapper {
    private PriorityMapper() {
    }

    public static int toValue(Priority priority) {
        switch (priority) {
            case VERY_LOW:
                return 1;
            case HIGHEST:
                return 2;
            default:
                return 0;
        }
    }
}
