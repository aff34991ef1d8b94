package calendar;

/**
 * How the date picker's calendar takes taps: one date, or a start and an end date.
 */
public enum SelectMode {
    SINGLE,
    FREE_RANGE
}
