/*
 * Shows a consumer message that holds a link, with a preview card of title, description, site name
 * and image under the text. bindMessage first tries to read the text as JSON carrying a preview
 * that has already been parsed. If that fails, it shows the text and then uses a cached
 * UrlParseResult or starts UrlPreviewParser with a new PreviewCallback that fills the card later.
 * Images go through loadPreviewImage, which posts PreviewImageTask, and resetView clears the card
 * and cancels the pending callback before reuse. previewEnabled, read from a boolean resource,
 * decides whether the card appears and feeds updateLayoutParams.
 */
package chat.ams.view;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ams.core.MessageType;

import config.ViewFinder;
import events.ItemEventListener;
import gestures.BubbleLongClickListener;
import linkpreview.ResultCache;
import linkpreview.UrlParseResult;
import linkpreview.UrlPreviewParser;
import logging.Logger;
import messagingui.BoolRes;
import messagingui.ColorRes;
import messagingui.DimenRes;
import messagingui.DrawableRes;
import messagingui.IdRes;
import messagingui.StringRes;
import style.Encryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class UrlMessageViewHolder extends ConsumerBubbleViewHolder {
    public static final int DEFAULT_STATE = 0;
    /**
     * The text that retryLoad binds again; it comes from the JSON, from the raw text, or from the
     * parsed URL.
     */
    public String originalMessage;
    public ProgressBar progressBar;
    public ImageView previewImage;
    public TextView titleView;
    public TextView descriptionView;
    public TextView siteNameView;
    public LinearLayout previewContainer;
    /**
     * The page URL that PreviewImageTask resolves the image URL against.
     */
    public String urlToParse;
    /**
     * loadPreviewImage and the bind paths call isEmpty on it, so it must be set before they run.
     */
    public String imageUrl;
    public boolean previewEnabled = true;
    /**
     * Replaced by a new instance on every parse, so cancelling an old callback in resetView never
     * blocks a newer result.
     */
    public PreviewCallback callback = new PreviewCallback(this);

    public UrlMessageViewHolder(View itemView, MessageType senderType,
                                ItemEventListener actionHandler) {
        super(itemView, senderType);
        this.previewImage = itemView.findViewById(IdRes.lpui_message_image);
        this.progressBar = itemView.findViewById(IdRes.lpui_message_progress_bar_general);
        this.descriptionView = itemView.findViewById(IdRes.lpui_message_description);
        this.titleView = itemView.findViewById(IdRes.lpui_title_message);
        this.siteNameView = itemView.findViewById(IdRes.lpui_message_site_name);
        this.previewContainer = itemView.findViewById(IdRes.lpui_image_message_view);
        // The progress bar starts visible until a result or a fallback hides it.
        this.progressBar.setVisibility(View.VISIBLE);
        this.actionHandler = actionHandler;
        this.previewContainer.setOnClickListener(new ActionClickListener(this, 0));
        this.previewContainer.setOnLongClickListener(new BubbleLongClickListener(this, 3));
        setBubbleClickListener(new ActionClickListener(this, 1));
        this.previewEnabled = ViewFinder.getBoolean(BoolRes.link_preview_enable_feature);
    }

    @Override
    public final void bindMessage(String typeParser, boolean showText) {
        boolean previewEnabled = this.previewEnabled;
        // With previews off, the card is hidden and the bubble gets the plain consumer background
        // up front.
        if (!previewEnabled && !previewEnabled) {
            this.previewContainer.setVisibility(View.GONE);
            this.messageView.setBackgroundResource(DrawableRes.lpmessaging_ui_consumer_bubble_background);
            this.messageView.invalidate();
        }
        // Empty or null text hides the message view and starts no parsing.
        if (TextUtils.isEmpty(typeParser)) {
            this.messageView.setVisibility(View.GONE);
        } else {
            try {
                // Text that is JSON with a message_with_url object fills the card directly; a
                // JSONException drops to the cache-or-parser path.
                parsePreviewJson(typeParser);
            } catch (JSONException e) {
                this.originalMessage = typeParser;
                super.bindMessage(typeParser, true);
                // Looked up by the parser's cache key for the raw text, so a hit avoids starting a
                // new parse.
                UrlParseResult result = ResultCache.getInstance().get(UrlPreviewParser.cacheKey(typeParser));
                if (result != null) {
                    UrlParseResult res = result;
                    if (res.valid) {
                        if (hasValidPreview(res)) {
                            this.titleView.setText(Html.fromHtml(res.title));
                            TextView textView = titleView;
                            textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                            // When previews are off, only the title is set, and the other fields
                            // and the card stay as they were.
                            if (this.previewEnabled) {
                                this.descriptionView.setText(Html.fromHtml(res.description));
                                textView = descriptionView;
                                textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                                this.siteNameView.setText(Html.fromHtml(res.siteName));
                                textView = siteNameView;
                                textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                                this.previewContainer.setVisibility(View.VISIBLE);
                                View view = progressBar;
                                if (view != null) {
                                    view.setVisibility(View.GONE);
                                }
                                this.urlToParse = res.url;
                                this.imageUrl = res.imageUrl;
                                if (!imageUrl.isEmpty()) {
                                    loadPreviewImage();
                                } else {
                                    hidePreviewImage();
                                }
                                updateLayoutParams();
                                previewContainer.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showPlainMessage(typeParser);
                        }
                    } else {
                        showPlainMessage(typeParser);
                    }
                } else {
                    // Nothing is cached, so a parse starts now and PreviewCallback fills the card
                    // when the result arrives; url is set first, so the fallback has text to show.
                    UrlPreviewParser parser = new UrlPreviewParser();
                    this.callback = new PreviewCallback(this);
                    this.callback.url = typeParser;
                    parser.parse(this.callback, typeParser);
                }
            } catch (Throwable e) {
                this.originalMessage = typeParser;
                super.bindMessage(typeParser, true);
                UrlPreviewParser parser = new UrlPreviewParser();
                this.callback = new PreviewCallback(this);
                this.callback.url = typeParser;
                parser.parse(this.callback, typeParser);
            }
            // Reached after each of the three paths, so the text ends up visible whichever one
            // ran.
            this.messageView.setVisibility(View.VISIBLE);
        }
    }

    public final void updateLayoutParams() {
        // Previews on give 0 and previews off give WRAP_CONTENT; the 0.75f beside it is applied in
        // both cases.
        int width = previewEnabled ? 0 : ConstraintLayout.LayoutParams.WRAP_CONTENT;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) messageView.getLayoutParams();
        layoutParams.O = width;
        layoutParams.Q = 0.75f;
        messageView.setLayoutParams(layoutParams);
        messageView.requestLayout();
    }

    public final void hidePreviewImage() {
        // Clears the drawable as well as hiding the view, so a recycled view shows no old image;
        // the progress bar is hidden too.
        this.previewImage.setVisibility(View.GONE);
        this.previewImage.setImageDrawable(null);
        View view = progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public final void showPlainMessage(String typeParser) {
        // Binds the text through the superclass, then removes the card and restores the plain
        // bubble background that resetView replaced.
        super.bindMessage(typeParser, true);
        this.progressBar.setVisibility(View.GONE);
        this.previewContainer.setVisibility(View.GONE);
        this.messageView.setBackgroundResource(DrawableRes.lpmessaging_ui_consumer_bubble_background);
        this.messageView.invalidate();
    }

    public final void parsePreviewJson(String typeParser) throws JSONException {
        // Every key is required. A missing one throws JSONException before any view changes,
        // though imageUrl, originalMessage and urlToParse may already be overwritten.
        JSONObject obj = new JSONObject(typeParser).getJSONObject("message_with_url");
        String title = obj.getString("title");
        String description = obj.getString("description");
        this.imageUrl = obj.getString("image_url");
        this.originalMessage = obj.getString("original_message");
        this.urlToParse = obj.getString("original_url_to_parse");
        String siteName = obj.getString("site_name_url_to_parse");
        View view = progressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (!imageUrl.isEmpty()) {
            loadPreviewImage();
        } else {
            hidePreviewImage();
        }
        this.descriptionView.setText(Html.fromHtml(description));
        TextView textView = descriptionView;
        textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        this.titleView.setText(Html.fromHtml(title));
        textView = titleView;
        textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        this.siteNameView.setText(Html.fromHtml(siteName));
        textView = siteNameView;
        textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        if (previewEnabled) {
            previewContainer.setVisibility(View.VISIBLE);
        }
        updateLayoutParams();
        previewContainer.setVisibility(previewEnabled ? View.VISIBLE : View.GONE);
        // Binds the message text taken from the JSON, not the JSON itself.
        super.bindMessage(originalMessage, true);
    }

    public final void loadPreviewImage() {
        // The no-argument Handler uses the current thread's Looper. The empty case posts a hide
        // task, and otherwise the load is posted to the image view's own queue.
        Handler handler = new Handler();
        if (imageUrl.isEmpty()) {
            handler.post(new PreviewImageTask(this, 0));
        } else {
            previewImage.post(new PreviewImageTask(this, 1));
        }
    }

    public final boolean hasValidPreview(UrlParseResult result) {
        Logger.instance.debug("AmsConsumerURLViewHolder", "validateSufficientConditionsToDisplayPreview");
        // Each present field scores +1 and each missing one -1; a non-negative total is enough to show a preview.
        int counter = result.siteName.isEmpty() ? -1 : 1;
        counter += result.description.isEmpty() ? -1 : 1;
        counter += result.title.isEmpty() ? -1 : 1;
        counter += result.imageUrl.isEmpty() ? -1 : 1;
        // Example: with title and image present but site name and description empty, the total is
        // 1+1-1-1 = 0, which is enough; with only a title it is -2, which is not.
        return counter >= 0;
    }

    /** A tap on the bubble: reads the link's preview again (after a failed read, for example). */
    public final void retryLoad() {
        // Null before any bind, so a tap at that point does nothing.
        if (originalMessage != null) {
            bindMessage(originalMessage, true);
        }
    }

    @Override
    public final void resetView() {
        // Cancels the pending preview, so its late result cannot fill this holder after reuse.
        if (callback != null) {
            callback.cancelled = true;
        }
        // Restores the default link-bubble state: the WRAP_CONTENT and 0.75f layout values, the
        // URL bubble background, a cleared image, and a visible progress bar and card.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) messageView.getLayoutParams();
        layoutParams.O = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.Q = 0.75f;
        messageView.setLayoutParams(layoutParams);
        messageView.requestLayout();
        messageView.setBackgroundResource(DrawableRes.lpmessaging_ui_consumer_url_bubble_button_background);
        previewImage.setImageDrawable(null);
        previewImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        previewContainer.setVisibility(View.VISIBLE);
        titleView.setText("");
        TextView textView = titleView;
        // After setText(""), each of these checks hides its field.
        textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        descriptionView.setText("");
        textView = descriptionView;
        textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        siteNameView.setText("");
        textView = siteNameView;
        textView.setVisibility(textView.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            String you = context.getResources().getString(StringRes.lp_accessibility_you) + ": ";
            String link = context.getResources().getString(StringRes.lp_accessibility_link);
            String msg = getStatusDescription();
            // The resend description names the link string here, where the superclass names the
            // chat message.
            String resend = context.getResources().getString(StringRes.lp_accessibility_resend) + " " + link;
            setItemContentDescription(you + getMessageText() + ", " + link + ", " + timestampText + ", " + msg);
            // Unlike the superclass, this holder always sets the message view's description and
            // always mentions the link.
            messageView.setContentDescription(getMessageText() + ", " + link + ", " + timestampText);
            errorIcon.setContentDescription(resend);
        }
    }

    @Override
    public final void applyColors() {
        Encryptor.setTextColor(descriptionView, ColorRes.consumer_bubble_link_preview_description_text_color);
        Encryptor.setLinkTextColor(messageView, ColorRes.consumer_bubble_message_link_text_color);
        Encryptor.setTextColor(titleView, ColorRes.consumer_bubble_link_preview_title_text_color);
        Encryptor.setStroke(previewContainer, ColorRes.consumer_bubble_link_preview_background_stroke_color, DimenRes.consumer_bubble_link_preview_background_stroke_width);
        Encryptor.setBackgroundColor(previewContainer, ColorRes.consumer_bubble_link_preview_background_color);
    }
}
