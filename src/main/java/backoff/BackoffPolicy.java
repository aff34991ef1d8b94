package backoff;

/**
 * Delays between connection attempts: the initial delay multiplied for each attempt after the
 * first, never more than the maximum.
 */
public final class BackoffPolicy {
    public final int initialAttempt;
    public final long initialDelayMs;
    public final long maxDelayMs;
    public final double multiplier;

    public BackoffPolicy(BackoffPolicyBuilder builder) {
        this.initialAttempt = builder.initialAttempt;
        this.initialDelayMs = builder.initialDelayMs;
        this.maxDelayMs = builder.maxDelayMs;
        this.multiplier = builder.multiplier;
    }

    /**
     * Attempt 0 gets the initial delay, each later one the previous times the multiplier.
     */
    public final long getDelay(int attempt) {
        double delay = initialDelayMs * Math.pow(multiplier, Math.max(0, attempt - initialAttempt + 1));
        if (attempt <= 0) {
            delay = initialDelayMs;
        }
        return (long) Math.min(delay, (double) maxDelayMs);
    }
}
