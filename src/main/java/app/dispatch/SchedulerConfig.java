/*
 * Maps each priority to its ConfigValue and turns a retry count into a wait using exponential
 * backoff. The wait is 3^(attempt-1) × delta times a factor of at least 1. It is raised to the
 * time left until minimumTime and capped at maxAllowedDelay.
 */
package app.dispatch;

import java.util.Map;

import events.Priority;

import time.Clock;
import time.SystemTimeClock;

public final class SchedulerConfig {

  public final Clock                      clock;
  public final Map<Priority, ConfigValue> values;

  public SchedulerConfig(Clock clock0, Map<Priority, ConfigValue> values0) {
    if (clock0 == null) {
      throw new NullPointerException("Null clock");
    }
    clock = clock0;
    if (values0 == null) {
      throw new NullPointerException("Null values");
    }
    values = values0;
  }

  public final long computeDelay(Priority priority, long minimumTime, int attemptNumber) {
    long timeLeft = minimumTime - clock.getTime();
    // A priority with no entry gives null, and reading delta then throws NullPointerException.
    ConfigValue configValue = values.get(priority);
    long delta = configValue.delta;
    int retry = attemptNumber - 1;
    // A delta of 0 or 1 is replaced by 2 only inside the logarithm, so a zero delta still makes
    // the backoff term 0 and the result is just max(0, timeLeft) under the cap.
    long base = delta > 1L ? delta : 2L;
    // On attempt 1, base × 0 is 0 and log(0) is negative infinity, so the ratio is -0.0 and factor
    // becomes 1. For delta 30,000 on attempt 3, the ratio is log 10000 / log 60000, about 0.84, so
    // factor is again 1 and the delay is 9 × 30,000 = 270,000 ms.
    double factor = Math.max(1.0, Math.log(10000.0) / Math.log(base * retry));
    return Math.min(Math.max((long) (Math.pow(3.0, retry) * delta * factor), timeLeft), configValue.maxAllowedDelay);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return this.clock.equals(that.clock) && this.values.equals(that.values);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return (((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode());
  }

  @Override
  public final String toString() {
    return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
  }
}
