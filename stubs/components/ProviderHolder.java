// Stand-in for Firebase components' OptionalProvider (a provider set once, later than its users ask).
package components;

import providers.ResultWrapper;

/** Holds a provider that is set once; until then a handler may wait for it. */
public final class ProviderHolder {
    /** The provider meaning "not provided yet". */
    public static final ResultWrapper EMPTY_PROVIDER = () -> null;

    public ResultWrapper provider = EMPTY_PROVIDER;
    /** Told once the provider is set (null when nobody waits). */
    public Runnable handler;
}
