// Stand-in for the measurement service's upload callback (Firebase Analytics, served by no registry here).
package analytics;

import java.util.Map;

/** Told the outcome of one upload of queued analytics bundles. */
public interface UploadCallback {
    void onUploadResult(String appId, int responseCode, Throwable error, byte[] response, Map headers);
}
