// Stand-in for kizitonwose calendar core (MonthData: a month with the days shown before and after it).
package b9;

import java.time.YearMonth;

/** A month, the count of days of the month before shown in its grid, and of days after. */
public final class MonthInfo {
    public final YearMonth month;
    public final int inDays;
    public final int outDays;

    public MonthInfo(YearMonth month, int inDays, int outDays) {
        this.month = month;
        this.inDays = inDays;
        this.outDays = outDays;
    }
}
