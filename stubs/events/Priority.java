// Stand-in for com.google.android.datatransport.Priority (Google datatransport, served by no
// registry here).
package events;

/** How urgently an event is sent; the scheduler's delays are configured per priority. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
