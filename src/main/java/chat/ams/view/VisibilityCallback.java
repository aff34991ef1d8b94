package chat.ams.view;

import android.view.View;

import holders.ViewHolderHost;

/**
 * Listener for the success and failure of an image load for agent messages.
 */

public final class VisibilityCallback implements fj.g_2 {
    /**
     * 0 targets a LinkPreviewViewHolder's messageImage and anything else a
     * UrlMessageViewHolder's previewImage. The target must match, or the cast throws.
     */
    public final int action;
    public final ViewHolderHost target;

    public VisibilityCallback(final ViewHolderHost target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void m() {
        switch (action) {
            case 0:
                LinkPreviewViewHolder holder = (LinkPreviewViewHolder) target;
                holder.messageImage.setVisibility(View.VISIBLE);
                return;
            default:
                UrlMessageViewHolder URLHolder = (UrlMessageViewHolder) target;
                URLHolder.previewImage.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void n(final Exception e) {
        switch (action) {
            case 0:
                LinkPreviewViewHolder holder = (LinkPreviewViewHolder) target;
                // GONE rather than INVISIBLE, so a failed image takes no space.
                holder.messageImage.setVisibility(View.GONE);
                return;
            default:
                UrlMessageViewHolder URLHolder = (UrlMessageViewHolder) target;
                URLHolder.previewImage.setVisibility(View.GONE);
                return;
        }
    }
}
