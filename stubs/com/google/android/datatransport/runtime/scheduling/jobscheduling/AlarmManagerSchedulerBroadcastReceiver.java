// Stand-in for datatransport (AlarmManagerSchedulerBroadcastReceiver: wakes the event uploader by alarm).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the upload alarm; a holds the last attempt number it received. No events are kept
 * here, so there is nothing to upload.
 */
public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    /** The attempt number of the last alarm received. */
    public static int a;

    @Override
    public void onReceive(Context context, Intent intent) {
        a = intent.getIntExtra("attemptNumber", 0);
    }
}
