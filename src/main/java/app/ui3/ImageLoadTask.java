/*
 * Picasso callback for one image load. On success it hands the stored callback an expiry time one
 * day ahead. On failure it retries the same url into the same ImageView, bypassing and not writing
 * Picasso's caches, with an ActionDispatcher as the new callback.
 */
package app.ui3;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.conversation.ActionDispatcher;
import app.more.PreferenceSaver;

import java.sql.Timestamp;

public final class ImageLoadTask implements Callback {
    public final SpanClickListener callback;
    public final String url;
    public final ImageView imageView;

    @Override
    public final void onSuccess() {
        long now = System.currentTimeMillis();
        // 24 × 60 minutes × 60000 ms is 86,400,000 ms, one day. The callback is cast to
        // PreferenceSaver, so any other SpanClickListener throws a ClassCastException.
        long expired = new Timestamp(now).getTime() + (long)(24 * 60) * 60000L;
        long time = new Timestamp(expired).getTime();
        ((PreferenceSaver) this.callback).apply(time);
    }

    @Override
    public final void onError(Exception e) {
        RequestCreator request = Picasso.get().load(this.url);
        boolean cache = true;
        if (cache) {
            request.noFade();
        }
        request.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
        Callback callback = new ActionDispatcher(this, 1);
        request.into(this.imageView, callback);
    }


    public ImageLoadTask(SpanClickListener imageCallback, String url, ImageView imageView) {
        super();
        this.callback = imageCallback;
        this.url = url;
        this.imageView = imageView;
    }
}
