package debugging;

import java.util.Map;

/**
 * Lets a debug observer watch the service domains the CSDS lookup returns.
 */
public final class CsdsMonitor {
    public boolean enabled;
    public Observer observer;

    /**
     * Told each time new domains arrive.
     */
    public interface Observer {
        void onDomainsUpdated(Map domains);
    }
}
