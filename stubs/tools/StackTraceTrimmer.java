// Stand-in for Firebase Crashlytics (MiddleOutStrategy: keeps both ends of a long stack trace).
package tools;

import stacktrace.StackTraceFilter;

/**
 * Cuts the middle out of a stack trace longer than the limit: the first half of the limit of
 * frames and the last half are kept (the kind and marker of the merged class are not used).
 */
public final class StackTraceTrimmer implements StackTraceFilter {
    public final int limit;

    public StackTraceTrimmer(int limit, int kind, Object marker) {
        this.limit = limit;
    }

    @Override
    public StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= limit) {
            return stackTrace;
        }
        int head = limit / 2;
        int tail = limit - head;
        StackTraceElement[] trimmed = new StackTraceElement[limit];
        System.arraycopy(stackTrace, 0, trimmed, 0, head);
        System.arraycopy(stackTrace, stackTrace.length - tail, trimmed, head, tail);
        return trimmed;
    }
}
