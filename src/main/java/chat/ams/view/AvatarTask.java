/*
 * Runs one of two image actions on a LinkPreviewViewHolder. Action 0 hides its image. Any other
 * value resolves the image URL and, when the result is non-empty, loads it into messageImage with
 * a VisibilityCallback of kind 0, which shows or hides that image when the load ends.
 */
package chat.ams.view;

import platform.App;

/**
 * Helper class to display agent's avatar image.
 */

public final class AvatarTask implements Runnable {
    public final int action;
    public final LinkPreviewViewHolder holder;

    public AvatarTask(final LinkPreviewViewHolder holder, final int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                holder.hideImage();
                return;
            default:
                String extractedUrl = App.resolveImageUrl(holder.originalUrl, holder.imageUrl);
                // The resolved value replaces imageUrl, and the request below reads it back from
                // there.
                holder.imageUrl = extractedUrl;
                boolean isValid = !extractedUrl.isEmpty();
                if (isValid) {
                    holder.messageImage.getContext();
                    fj.h0_2 request = fj.b0_2.e().h(holder.imageUrl);
                    request.b.b(250, 250);
                    request.i();
                    request.a();
                    request.e(holder.messageImage, new VisibilityCallback(holder, 0));
                }
                return;
        }
    }
}
