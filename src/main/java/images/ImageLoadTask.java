package images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import logging.Logger;

/** Downloads an image on a background thread into its host, from which it is then shown. */
public final class ImageLoadTask implements Runnable {
    public final String url;
    public final Host host = new Host();

    /** Holds the loaded bitmap (null until loaded or when loading failed). */
    public static final class Host {
        public volatile Bitmap bitmap;
    }

    public ImageLoadTask(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                host.bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            Logger.instance.warn("ImageLoadTask", "image not loaded: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
