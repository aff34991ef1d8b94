/*
 * Fetches a named image from the server's assets path on a small background pool and sets it on an
 * ImageView from the main thread; when given a link, it also makes a tap on the view open that
 * link. The view's tag records the latest URL requested for it, and a download whose URL no longer
 * matches the tag is dropped. This keeps a view that was asked for a second image before the first
 * one arrived from showing the older one.
 */
package media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.evtario.sportpesa.casino.iom.R;

import logging.Logger;

/** Loads the app's remote images (from the server's assets folder) into image views. */
public final class FeatureFlags {
    /**
     * Two worker threads shared by every call, so at most two downloads run at once and the rest
     * wait in the queue.
     */
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    /**
     * Posts results back to the UI thread, since views may only be changed there.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FeatureFlags() {
    }

    /**
     * Shows the image named imageName from the server's assets in the view; a tap on it opens
     * link in the browser when there is one. The view keeps its content when loading fails.
     */
    public static void loadImage(Context context, ImageView view, String imageName, String link) {
        if (view == null || imageName == null) return;
        String url = context.getString(R.string.api_base_url) + "assets/" + imageName;
        // Tagging before the download starts is what lets the main-thread step tell whether this
        // view still wants this URL.
        view.setTag(R.id.tag_image_url, url);
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // 15 seconds each to connect and to read; a slower server ends in the catch below
                // with no bitmap.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                Logger.instance.warn("ImageLoader", "loadImage: " + url + " failed", e);
            }
            // Copied into an effectively final local so the main-thread lambda can capture it.
            Bitmap loaded = bitmap;
            MAIN.post(() -> {
                // A null bitmap, from a failed download or undecodable data, leaves the view as it
                // was.
                if (loaded != null && url.equals(view.getTag(R.id.tag_image_url))) view.setImageBitmap(loaded);
            });
        });
        // With no link the view's existing click listener is left in place.
        if (link != null && !link.isEmpty()) {
            view.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                try {
                    v.getContext().startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    Logger.instance.warn("ImageLoader", "no browser for " + link, e);
                }
            });
        }
    }
}
