// Stand-in for kizitonwose calendar core (WeekDateRange: the first and last day shown).
package b9;

import java.time.LocalDate;

/** The first and last day of a week range. */
public final class WeekInfo {
    public final LocalDate startDateAdjusted;
    public final LocalDate endDateAdjusted;

    public WeekInfo(LocalDate startDateAdjusted, LocalDate endDateAdjusted) {
        this.startDateAdjusted = startDateAdjusted;
        this.endDateAdjusted = endDateAdjusted;
    }
}
