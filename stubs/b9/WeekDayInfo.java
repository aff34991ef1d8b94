// Stand-in for kizitonwose calendar core (WeekData: a week's first day and the range it is shown in).
package b9;

import java.time.LocalDate;

/** A week's first day with the first and last day the calendar shows. */
public final class WeekDayInfo {
    public final LocalDate weekDate;
    public final LocalDate desiredStartDate;
    public final LocalDate desiredEndDate;

    public WeekDayInfo(LocalDate weekDate, LocalDate desiredStartDate, LocalDate desiredEndDate) {
        this.weekDate = weekDate;
        this.desiredStartDate = desiredStartDate;
        this.desiredEndDate = desiredEndDate;
    }
}
