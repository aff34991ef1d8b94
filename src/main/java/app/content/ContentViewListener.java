package app.content;

import android.widget.ImageView;

/**
 * The row that shows a structured content: told when the content is built, loads its pictures
 * and hides the content that cannot be shown.
 */
public interface ContentViewListener {
    void hideContent();

    void loadImage(ImageView imageView, String imageUrl);

    default void onContentLoaded() {
    }

    /** A carousel of the content was scrolled to another page. */
    default void onPageScrolled() {
    }
}
