package push.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import ie.nordavex.extremepush.api.model.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Fetches carousel image num of a message and stores it (Base64) in the image library under the
 * message id and the index as a decimal string, writing the library to the carousel file. Then it
 * loads the next image, or after the last one sets the message's carousel index and builds the
 * notification.
 */
public final class CarouselDownloadTask {
    public final String imageUrl;
    public final Message message;
    public final int num;
    public final JSONObject imageLibrary;
    public final JSONArray carouselImages;
    public final Intent intent;
    public final Context context;
    public final FileOutputStream out;

    public CarouselDownloadTask(String imageUrl, Message message, int num, JSONObject imageLibrary,
            JSONArray carouselImages, Intent intent, Context context, FileOutputStream out) {
        this.imageUrl = imageUrl;
        this.message = message;
        this.num = num;
        this.imageLibrary = imageLibrary;
        this.carouselImages = carouselImages;
        this.intent = intent;
        this.context = context;
        this.out = out;
    }

    public final void execute() {
        PendingNotificationTask.EXECUTOR.execute(() -> {
            Bitmap image = PendingNotificationTask.download(imageUrl);
            try {
                JSONObject images = imageLibrary.optJSONObject(message.id);
                if (images == null) {
                    images = new JSONObject();
                    imageLibrary.put(message.id, images);
                }
                if (image != null) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    image.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                    images.put(String.valueOf(num), Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
                }
                out.write(imageLibrary.toString().getBytes(StandardCharsets.UTF_8));
            } catch (JSONException | IOException e) {
                LogEvents.logException("l", e);
            } finally {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // the library was written or the failure logged above
                }
            }
            PendingNotificationTask.MAIN.post(() -> {
                if (num + 1 < carouselImages.length()) {
                    NotificationHelper.loadCarouselImages(message, intent, context, num + 1, imageLibrary);
                } else {
                    String index = message.data.get("carouselIndex");
                    NotificationHelper.carouselIndices.put(message.id, index != null ? Integer.parseInt(index) : 0);
                    NotificationHelper.buildNotification(context, message, intent, false);
                }
            });
        });
    }
}
