package backoff;

/**
 * Settings of a {@link BackoffPolicy}.
 */
public final class BackoffPolicyBuilder {
    public int initialAttempt;
    public long initialDelayMs;
    public long maxDelayMs;
    public double multiplier;
}
