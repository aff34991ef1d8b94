// Stand-in for the chat vendor's shaded Picasso (the image loader the chat's rows use).
package images;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from files and URLs on a background thread and shows them in image views on the
 * main thread. A view shows only the image of the last request made for it; requests made with a
 * tag can be cancelled together.
 */
public class ImageLoader {
    private static ImageLoader instance;

    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The request each view waits for. */
    public final Map<ImageView, ImageRequest> targets = new WeakHashMap<>();

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new fj.b0_2();
        }
        return instance;
    }

    public static ImageLoader get() {
        return getInstance();
    }

    public ImageRequest load(File file) {
        return new fj.h0_2(this, file == null ? null : Uri.fromFile(file), 0);
    }

    public ImageRequest load(String url) {
        return new fj.h0_2(this, url == null || url.isEmpty() ? null : Uri.parse(url), 0);
    }

    public ImageRequest load(Uri uri) {
        return new fj.h0_2(this, uri, 0);
    }

    /** Cancels every pending request made with the tag; their views keep what they show. */
    public void cancelTag(Object tag) {
        synchronized (targets) {
            Iterator<Map.Entry<ImageView, ImageRequest>> it = targets.entrySet().iterator();
            while (it.hasNext()) {
                ImageRequest request = it.next().getValue();
                if (tag != null && tag.equals(request.tag)) {
                    request.cancelled = true;
                    it.remove();
                }
            }
        }
    }

    /** Shows the result of a request unless a newer one took its view or it was cancelled. */
    void deliver(final ImageView view, final ImageRequest request, final Bitmap bitmap, final Exception error) {
        mainHandler.post(() -> {
            synchronized (targets) {
                if (request.cancelled || targets.get(view) != request) {
                    return;
                }
                targets.remove(view);
            }
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
                if (request.fadeIn) {
                    view.setAlpha(0f);
                    view.animate().alpha(1f).setDuration(200L).start();
                }
                request.notifySuccess();
            } else {
                if (request.errorRes != 0) {
                    view.setImageResource(request.errorRes);
                }
                request.notifyError(error);
            }
        });
    }
}
