// Stand-in for the push vendor SDK's image download job (fetches notification images).
package ie.nordavex.extremepush.util;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * A scheduled job that fetches a notification's images. The work itself is done by the handler
 * the app's notification code installs; without one the job ends at once.
 */
public class ImageHandlerJobService extends JobService {

    /** Does the job for one job id; returns whether it continues in the background. */
    public interface JobHandler {
        boolean onStartJob(JobService service, JobParameters params);
    }

    public static JobHandler handler;

    @Override
    public boolean onStartJob(JobParameters params) {
        JobHandler current = handler;
        return current != null && current.onStartJob(this, params);
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
