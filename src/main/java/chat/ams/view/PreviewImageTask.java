/*
 * Runnable posted by UrlMessageViewHolder.loadPreviewImage: kind 0 hides the preview image, and
 * any other kind loads it.
 */
package chat.ams.view;

import images.ImageLoader;
import images.ImageRequest;
import messagingui.DrawableRes;
import platform.App;

public final class PreviewImageTask implements Runnable {
    public final int kind;
    public final UrlMessageViewHolder holder;

    public PreviewImageTask(UrlMessageViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.holder.hidePreviewImage();
                return;
            default:
                // The image URL is resolved against the parsed page URL and written back, so later
                // reads of imageUrl see the resolved form.
                String imageUrl = App.resolveImageUrl(this.holder.urlToParse, this.holder.imageUrl);
                this.holder.imageUrl = imageUrl;
                if (!imageUrl.isEmpty()) {
                    this.holder.previewImage.getContext();
                    ImageRequest request = ImageLoader.get().load(this.holder.imageUrl);
                    // A failed load shows the broken-image drawable; the image is sized to 250 by
                    // 250, cropped and never scaled up.
                    request.error(DrawableRes.lp_messaging_ui_icon_image_broken);
                    request.data.resize(250, 250);
                    request.cropToSize();
                    request.scaleDownOnly();
                    request.e(this.holder.previewImage, new VisibilityCallback(this.holder, 1));
                }
                return;
        }
    }
}
