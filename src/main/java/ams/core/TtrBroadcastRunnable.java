/*
 * Computes how long remains until the expected response time and broadcasts it, together with the
 * conversation target id, as an update for the time-to-respond display.
 */
package ams.core;

import android.os.Bundle;

import com.evdedex.messaging.model.TimeBundle;

import logging.Logger;
import platform.App;

public final class TtrBroadcastRunnable implements Runnable{
    public final TtrManager ttrManager;
    public final long baseTime;
    public final long ttrValue;
    public final String conversationTargetId;

    @Override
    public final void run() {
        // Remaining time is ttrValue minus the time elapsed since baseTime; for example ttrValue
        // 300000 with baseTime 100000 ms ago gives 200000.
        long remaining = ttrValue - System.currentTimeMillis() + baseTime;
        TimeBundle timeBundle;
        // Under 60000 ms, one minute, nothing is broadcast and only a debug line is logged.
        if (remaining < 60000) {
            timeBundle = null;
        } else {
            timeBundle = new TimeBundle(remaining);
        }
        if (timeBundle != null) {
            Logger.instance.debug("TTRManager", "TTR Days " + timeBundle.b);
            Logger.instance.debug("TTRManager", "TTR Hours " + timeBundle.j);
            Logger.instance.debug("TTRManager", "TTR Minutes " + timeBundle.k);
            Bundle bundle = new Bundle();
            bundle.putParcelable("CONVERSATION_TTR_TIME", timeBundle);
            bundle.putString("CONVERSATION_TARGET_ID", conversationTargetId);
            App.sendBroadcast("BROADCAST_UPDATE_CONVERSATION_TTR", bundle);
            return;
        }
        Logger.instance.debug("TTRManager", "Don't show TTR time is less than a minute");
    }

    public TtrBroadcastRunnable(final TtrManager manager, long baseTime, long ttrValue, String targetId) {
        ttrManager = manager;
        this.baseTime = baseTime;
        this.ttrValue = ttrValue;
        conversationTargetId = targetId;
    }
}
