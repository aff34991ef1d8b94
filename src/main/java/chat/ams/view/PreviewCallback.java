/*
 * Receives the asynchronous link-preview result for one UrlMessageViewHolder and either fills its
 * preview views or falls back to plain text. The holder creates a new callback for each parse and
 * sets url before starting it. resetView sets cancelled, so a result that arrives after the holder
 * is reused is dropped. Valid and invalid results are both stored in ResultCache, which the
 * holder's bindMessage consults before starting another parse.
 */
package chat.ams.view;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import linkpreview.ResultCache;
import linkpreview.UrlParseResult;
import linkpreview.UrlResultListener;
import logging.Logger;

public final class PreviewCallback implements UrlResultListener {
    /**
     * The raw message text handed to the parser; the plain-text fallback shows it.
     */
    public String url;
    public final UrlMessageViewHolder holder;
    public boolean cancelled;

    public PreviewCallback(UrlMessageViewHolder messageViewHolder) {
        this.holder = messageViewHolder;
        this.cancelled = false;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onResult(UrlParseResult urlParseResult, boolean fromCache) {
        boolean isPreviewValid;
        if (!this.cancelled) {
            // A result flagged as coming from the cache, or one with empty content, is shown as
            // plain text instead of a preview.
            if (fromCache || urlParseResult.content.equals("")) {
                Logger.instance.error("AmsConsumerURLViewHolder", 273, "Could not parse malformed JSON nor from history");
                this.holder.showPlainMessage(this.url);
                return;
            }
            // Passes only when enough of site name, description, title and image are present, by
            // hasValidPreview's scoring.
            isPreviewValid = this.holder.hasValidPreview(urlParseResult);
            if (isPreviewValid) {
                View view = this.holder.progressBar;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                this.holder.imageUrl = urlParseResult.imageUrl;
                this.holder.titleView.setText(Html.fromHtml(urlParseResult.title));
                TextView textView = this.holder.titleView;
                // A field whose rendered HTML is empty is hidden.
                textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                this.holder.descriptionView.setText(Html.fromHtml(urlParseResult.description));
                textView = this.holder.descriptionView;
                textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                this.holder.siteNameView.setText(Html.fromHtml(urlParseResult.siteName));
                textView = this.holder.siteNameView;
                textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                UrlMessageViewHolder urlMessageViewHolder = this.holder;
                // Both fields take the parsed URL, so retryLoad later binds that URL rather than
                // the raw text.
                urlMessageViewHolder.originalMessage = urlMessageViewHolder.urlToParse = urlParseResult.url;
                if (urlMessageViewHolder.imageUrl.isEmpty()) {
                    this.holder.hidePreviewImage();
                } else {
                    this.holder.loadPreviewImage();
                }
                ResultCache.getInstance().put(urlParseResult);
                this.holder.updateLayoutParams();
                UrlMessageViewHolder urlMessageViewHolder2 = this.holder;
                // The container is visible when previewEnabled is true and gone otherwise.
                isPreviewValid = urlMessageViewHolder2.previewEnabled;
                boolean previewEnabled = !isPreviewValid;
                urlMessageViewHolder2.previewContainer.setVisibility(previewEnabled ? View.GONE : View.VISIBLE);
            } else {
                Logger.instance.error("AmsConsumerURLViewHolder", 274, "not null but insufficient to parse");
                // Marked invalid before caching, so if bindMessage later finds this entry, it goes
                // straight to showPlainMessage.
                urlParseResult.valid = false;
                ResultCache.getInstance().put(urlParseResult);
                this.holder.showPlainMessage(this.url);
            }
        }
    }
}
