package push.notification;

import android.content.Intent;

import f0.g0_2;

import ie.nordavex.extremepush.api.model.Message;
import ie.nordavex.extremepush.util.ImageHandlerJobService;

/**
 * A notification waiting for its images: the builder, the message, the intent it was loaded
 * with and whether it is posted silently. The image job service runs PendingNotificationTask for
 * the job id it was stored under.
 */
public final class PendingNotification {

    static {
        ImageHandlerJobService.handler = PendingNotificationTask::runJob;
    }

    public final g0_2 builder;
    public final Message message;
    public final Intent loadedIntent;
    public final boolean silent;

    public PendingNotification(g0_2 builder, Message message, Intent loadedIntent, boolean silent) {
        this.builder = builder;
        this.message = message;
        this.loadedIntent = loadedIntent;
        this.silent = silent;
    }
}
