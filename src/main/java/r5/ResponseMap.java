package r5;

/**
 * The app's merged holder class. Kind 16 is the view binding of an appointment week page
 * (lp_appointment_calendar_week_layout): its root and the row of day views, which is the root
 * itself.
 */
public final class ResponseMap {
    public final Object root;
    public final Object weekDaysLayout;
    public final int kind;
    public final Object extra;

    public ResponseMap(Object root, Object weekDaysLayout, int kind, Object extra) {
        this.root = root;
        this.weekDaysLayout = weekDaysLayout;
        this.kind = kind;
        this.extra = extra;
    }
}
