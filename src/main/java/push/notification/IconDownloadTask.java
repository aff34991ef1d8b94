package push.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import ie.nordavex.extremepush.api.model.Message;

import java.io.ByteArrayOutputStream;

/**
 * Fetches a carousel message's icon, keeps it (Base64 PNG, no line breaks) in
 * NotificationHelper.iconBitmaps under the message id, then starts loading the carousel images.
 */
public final class IconDownloadTask {
    public final String iconUrl;
    public final Message message;
    public final Context context;

    public IconDownloadTask(String iconUrl, Message message, Context context) {
        this.iconUrl = iconUrl;
        this.message = message;
        this.context = context;
    }

    public final void execute() {
        PendingNotificationTask.EXECUTOR.execute(() -> {
            Bitmap icon = PendingNotificationTask.download(iconUrl);
            if (icon != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                icon.compress(Bitmap.CompressFormat.PNG, 100, out);
                NotificationHelper.iconBitmaps.put(message.id, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            }
            PendingNotificationTask.MAIN.post(() -> NotificationHelper.loadCarouselImages(message, null, context, 0, null));
        });
    }
}
