/*
 * Receives a link preview parse result and either fills a LinkPreviewViewHolder with it or shows
 * the holder's fallback with originalText. A result not flagged as cached is scored on four fields
 * and shown only when enough of them are present. Results that are shown and results that are
 * rejected both go into ResultCache. Once disposed is set, later results are ignored.
 */
package chat.ams.view;

import android.text.Html;
import android.view.View;

import logging.Logger;
import linkpreview.ResultCache;
import linkpreview.UrlParseResult;
import linkpreview.UrlResultListener;

/**
 * Callback for parsing a selected url.
 */
public final class UrlParseCallback implements UrlResultListener {
    private static final String TAG = "AmsAgentURLViewHolder";

    /**
     * The text handed to showFallback; it is not set here, so it stays null unless assigned before
     * a result arrives.
     */
    public String originalText;
    public final LinkPreviewViewHolder holder;
    public boolean disposed;

    public UrlParseCallback(final LinkPreviewViewHolder holder) {
        this.holder = holder;
        this.disposed = false;
    }

    @Override
    public final void onResult(UrlParseResult result, boolean cacheResult) {
        if (this.disposed) {
            return;
        }
        // A result flagged as cached, or one with an empty url, always goes to the fallback below.
        if (!cacheResult && !result.url.equals("")) {
            // Each of siteName, description, title and imageUrl adds one when present and
            // subtracts one when empty. With k present fields the score is 2k-4, so a result needs
            // at least two: title and siteName alone give 0 and are shown, while title alone gives
            // -2 and falls back.
            int score = 0;
            if (!result.siteName.isEmpty()) {
                score++;
            } else {
                score--;
            }
            if (!result.description.isEmpty()) {
                score++;
            } else {
                score--;
            }
            if (!result.title.isEmpty()) {
                score++;
            } else {
                score--;
            }
            if (!result.imageUrl.isEmpty()) {
                score++;
            } else {
                score--;
            }
            if (score < 0) {
                Logger.INSTANCE.errorAt(TAG, 272, "not null but insufficient to parse");
                result.success = false;
                ResultCache.getInstance().put(result);
                holder.showFallback(originalText);
            } else {
                if (holder.progressBar != null) {
                    holder.progressBar.setVisibility(View.GONE);
                }
                holder.imageUrl = result.imageUrl;
                holder.titleView.setText(Html.fromHtml(result.title));
                holder.titleView.setVisibility(holder.titleView.getText().length()>0?View.VISIBLE:View.GONE);
                holder.descriptionView.setText(Html.fromHtml(result.description));
                holder.descriptionView.setVisibility(holder.descriptionView.getText().length()>0?View.VISIBLE:View.GONE);
                holder.siteNameView.setText(Html.fromHtml(result.siteName));
                holder.siteNameView.setVisibility(holder.siteNameView.getText().length()>0?View.VISIBLE:View.GONE);
                holder.originalMessage = holder.originalUrl = result.originalUrl;
                if (holder.imageUrl.isEmpty()) {
                    holder.hideImage();
                } else {
                    holder.loadImage();
                }
                ResultCache.getInstance().put(result);
            }
        }
        else {
            Logger.INSTANCE.errorAt(TAG, 271, "Could not parse malformed JSON nor from history");
            holder.showFallback(originalText);
        }
    }

    @Override
    public final void onCancel() {
    }
}
