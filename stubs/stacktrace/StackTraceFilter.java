// Stand-in for Firebase Crashlytics (StackTraceTrimmingStrategy: shortens a recorded stack trace).
package stacktrace;

/** Gives a stack trace short enough to report, made from the one given. */
public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace);
}
