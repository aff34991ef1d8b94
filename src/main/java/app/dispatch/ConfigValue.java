/*
 * Stores an immutable scheduling setting with value equality: a base delay (delta), an upper cap
 * (maxAllowedDelay) and a set of flags. builder() presets flags to an empty set, so callers need
 * to set only delta and the cap before build succeeds.
 */
package app.dispatch;

import java.util.Collections;
import java.util.Set;

public final class ConfigValue {

  public final long          delta;
  public final Set           flags;
  public final long          maxAllowedDelay;

  public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
    this.delta = delta;
    this.maxAllowedDelay = maxAllowedDelay;
    this.flags = flags;
  }

  public static ConfigValueBuilder builder() {
    ConfigValueBuilder builder = new ConfigValueBuilder();
    Set flag = Collections.emptySet();
    if (flag == null) {
      throw new NullPointerException("Null flags");
    }
    // Presetting flags here is why ConfigValueBuilder.build never reports flags as missing for
    // builders made this way.
    builder.flags = flag;
    return builder;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigValue) {
      ConfigValue that = (ConfigValue) o;
      // All three fields take part, so two values with equal delays but different flag sets are
      // not equal.
      return this.delta == that.delta && this.maxAllowedDelay == that.maxAllowedDelay && this.flags.equals(that.flags);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    long delta = this.delta;
    long maxAllowedDelay = this.maxAllowedDelay;
    // Uses the same three fields as equals, each long folded to an int by XOR of its high and low
    // halves, so equal values always hash alike.
    return (((((((int) (delta ^ (delta >>> 32))) ^ 1000003) * 1000003) ^ ((int) (maxAllowedDelay ^ (maxAllowedDelay >>> 32)))) * 1000003) ^ this.flags.hashCode());
  }

  @Override
  public final String toString() {
    return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
  }
}
