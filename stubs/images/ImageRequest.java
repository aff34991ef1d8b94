// Stand-in for the chat vendor's shaded Picasso RequestCreator: one image request being built.
package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * An image request: where the image comes from (a file, a URL, a content URI or a drawable
 * resource), what shows while it loads and when it fails, how it is transformed, and the view it
 * goes into. Obfuscated names: a = fit, c = error, e = into, h = centerCrop, i = noFade,
 * k = transform.
 */
public class ImageRequest {
    public final ImageLoader loader;
    public final Uri uri;
    public final int resourceId;
    public int placeholderRes;
    public int errorRes;
    public boolean noPlaceholder;
    public boolean centerCrop;
    public boolean fit;
    public boolean onlyScaleDown;
    public final List<Transformation> transformations = new ArrayList<>();
    public Object tag;
    /** False once the request was told to show no placeholder. */
    public boolean placeholderAllowed = true;
    /** A drawable shown while the image loads (instead of placeholderRes). */
    public android.graphics.drawable.Drawable placeholderDrawable;
    /** Whether the image fades in once loaded. */
    public boolean fadeIn;
    /** The size the image is decoded down to (0 = the view's size when fit is set). */
    public final Resize data = new Resize();
    volatile boolean cancelled;
    private ImageCallback callback;
    private fj.g_2 obfuscatedCallback;

    public ImageRequest(ImageLoader loader, Uri uri, int resourceId) {
        this.loader = loader;
        this.uri = uri;
        this.resourceId = resourceId;
    }

    public ImageRequest placeholder(int res) {
        placeholderRes = res;
        return this;
    }

    public ImageRequest setDefaultDrawable(int res) {
        placeholderRes = res;
        if (errorRes == 0) {
            errorRes = res;
        }
        return this;
    }

    public ImageRequest error(int res) {
        errorRes = res;
        return this;
    }

    public ImageRequest c(int res) {
        return error(res);
    }

    public ImageRequest disablePlaceholder() {
        noPlaceholder = true;
        return this;
    }

    /** Scales the image down to the view's size. */
    public ImageRequest applyTransform() {
        fit = true;
        return this;
    }

    public ImageRequest a() {
        return applyTransform();
    }

    public ImageRequest cropToSize() {
        centerCrop = true;
        return this;
    }

    public ImageRequest h() {
        return cropToSize();
    }

    public ImageRequest scaleDownOnly() {
        onlyScaleDown = true;
        return this;
    }

    /** No fade-in: images always show at once here. */
    public ImageRequest i() {
        return this;
    }

    public ImageRequest addTransformation(Transformation transformation) {
        transformations.add(transformation);
        return this;
    }

    public ImageRequest k(Transformation transformation) {
        return addTransformation(transformation);
    }

    public ImageRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void into(ImageView view, ImageCallback callback) {
        this.callback = callback;
        start(view);
    }

    public void e(ImageView view, fj.g_2 callback) {
        this.obfuscatedCallback = callback;
        start(view);
    }

    void notifySuccess() {
        if (callback != null) {
            callback.showImage();
        }
        if (obfuscatedCallback != null) {
            obfuscatedCallback.m();
        }
    }

    void notifyError(Exception error) {
        if (callback != null) {
            callback.onException(error);
        }
        if (obfuscatedCallback != null) {
            obfuscatedCallback.n(error);
        }
    }

    /** Called just before loading starts; subclasses settle their settings here. */
    protected void beforeStart() {
    }

    private void start(final ImageView view) {
        beforeStart();
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (uri == null && resourceId != 0) {
            view.setImageResource(resourceId);
            notifySuccess();
            return;
        }
        if (!noPlaceholder && placeholderAllowed && placeholderDrawable != null) {
            view.setImageDrawable(placeholderDrawable);
        } else if (!noPlaceholder && placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        synchronized (loader.targets) {
            loader.targets.put(view, this);
        }
        final Context context = view.getContext().getApplicationContext();
        final int width = data.width > 0 ? data.width : view.getWidth();
        final int height = data.height > 0 ? data.height : view.getHeight();
        loader.executor.execute(() -> {
            try {
                Bitmap bitmap = decode(context, width, height);
                if (bitmap == null) {
                    throw new IllegalStateException("Could not decode image " + uri);
                }
                for (Transformation transformation : transformations) {
                    bitmap = transformation.transform(bitmap);
                }
                loader.deliver(view, this, bitmap, null);
            } catch (Exception e) {
                loader.deliver(view, this, null, e);
            }
        });
    }

    private Bitmap decode(Context context, int width, int height) throws Exception {
        if (uri == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if ((fit || onlyScaleDown || data.width > 0) && width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            decodeStream(context, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        return decodeStream(context, options);
    }

    private Bitmap decodeStream(Context context, BitmapFactory.Options options) throws Exception {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return BitmapFactory.decodeFile(uri.getPath(), options);
        }
        InputStream stream;
        HttpURLConnection connection = null;
        if ("http".equals(scheme) || "https".equals(scheme)) {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            stream = connection.getInputStream();
        } else {
            stream = context.getContentResolver().openInputStream(uri);
        }
        try {
            return BitmapFactory.decodeStream(stream, null, options);
        } finally {
            if (stream != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The target size of the decoded image: resize(w, h), obfuscated b(w, h). */
    public static final class Resize {
        public int width;
        public int height;

        public Resize resize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Resize b(int width, int height) {
            return resize(width, height);
        }
    }
}
