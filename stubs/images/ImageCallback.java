// Stand-in for the chat vendor's shaded Picasso Callback: told when an image request finishes.
package images;

/** Hears that an image was shown (showImage) or failed to load (onException). */
public interface ImageCallback {
    void showImage();

    void onException(Exception error);
}
