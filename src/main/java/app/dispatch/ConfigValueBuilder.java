/*
 * Collects the fields of a ConfigValue before building it. Boxed Longs are used so that null means
 * "not set yet".
 */
package app.dispatch;

import java.util.Set;

public final class ConfigValueBuilder {

  public Set       flags;
  public Long      delta;
  public Long      maxAllowedDelay;

  public final ConfigValue build() {

    // Names of unset properties are appended in a fixed order. For example, with only flags set,
    // build throws "Missing required properties: delta maxAllowedDelay".
    String str = "";
    if (delta == null) {
      str = " delta";
    }
    if (maxAllowedDelay == null) {
      str = (new StringBuilder()).append(str).append(" maxAllowedDelay").toString();
    }
    if (flags == null) {
      str = (new StringBuilder()).append(str).append(" flags").toString();
    }
    if (!str.isEmpty()) {
      throw new IllegalStateException((new StringBuilder()).append("Missing required properties:").append(str).toString());
    } else {
      // Reached only when all three fields are non-null, so unboxing cannot throw here.
      return new ConfigValue(Long.valueOf(delta).longValue(), Long.valueOf(maxAllowedDelay).longValue(), flags);
    }
  }

  public final ConfigValueBuilder setDelta(long delta0) {
    delta = Long.valueOf(delta0);
    return this;
  }

  public final ConfigValueBuilder setOneDayMaxAllowedDelay() {
    // 86,400,000 ms is 24 × 60 × 60 × 1000, one day.
    maxAllowedDelay = Long.valueOf(86400000L);
    return this;
  }
}
