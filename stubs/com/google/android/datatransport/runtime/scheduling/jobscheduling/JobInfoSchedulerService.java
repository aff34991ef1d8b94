// Stand-in for datatransport (JobInfoSchedulerService: the job that uploads queued events).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The upload job; b counts the jobs started. No events are kept here, so each job ends at once
 * with nothing to reschedule.
 */
public class JobInfoSchedulerService extends JobService {
    /** Jobs started. */
    public static int b;

    @Override
    public boolean onStartJob(JobParameters params) {
        b++;
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
