package app.images;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Loads an image url into a row's image view while the row's spinner shows; a tap on the row
 * loads it again (app.conversation.ActionClickListener kind 5).
 */
public final class ImageLoadTask implements Callback {
    public final String url;
    public final Holder holder;

    public ImageLoadTask(String url, ImageView image, View spinner) {
        this.url = url;
        this.holder = new Holder(image, spinner);
    }

    public void load() {
        holder.spinner.setVisibility(View.VISIBLE);
        Picasso.get().load(url).into(holder.image, this);
    }

    @Override
    public void onSuccess() {
        holder.spinner.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        holder.spinner.setVisibility(View.GONE);
    }

    /** The row's image view and the spinner shown while it loads. */
    public static final class Holder {
        public final ImageView image;
        public final View spinner;

        public Holder(ImageView image, View spinner) {
            this.image = image;
            this.spinner = spinner;
        }
    }
}
