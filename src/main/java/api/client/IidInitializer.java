/*
 * Loading this class forces the shared IidComponent instance into existence.
 */
package api.client;

import java.util.Objects;

public final class IidInitializer {
    static {
        Objects.requireNonNull(IidComponent.getInstance());
    }
}
