package loading;

import logging.Logger;

/**
 * Hears how an image load of the chat screens ended (kind 0: an appointment slot image); a
 * failure is logged, the view keeps its default image.
 */
public final class ImageCallback implements images.ImageCallback {
    public final int kind;

    public ImageCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void showImage() {
        Logger.instance.debug("ImageCallback", "image loaded (" + kind + ")");
    }

    @Override
    public void onException(Exception error) {
        Logger.instance.warn("ImageCallback", "image failed to load (" + kind + "): " + error);
    }
}
