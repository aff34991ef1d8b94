/*
 * Shows an agent message together with a link preview card holding a title, description, site name
 * and image. displayText accepts JSON with a message_with_url object, whose fields
 * parseLinkPreview copies straight into the card. It also accepts plain text, which is looked up
 * in ResultCache by its normalized URL and, on a miss, handed to a UrlParser with a fresh
 * UrlParseCallback. The image is loaded later by an AvatarTask posted to messageImage. reset
 * restores the constructor-time look and flags the pending callback as disposed.
 */
package chat.ams.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import org.json.JSONException;
import org.json.JSONObject;

import actions.MessageLongClickListener;
import config.ViewFinder;
import events.ItemEventListener;
import linkpreview.ResultCache;
import linkpreview.UrlParseResult;
import linkpreview.UrlParser;
import res.BoolRes;
import res.ColorRes;
import res.DimenRes;
import res.DrawableRes;
import res.IdRes;
import res.StringRes;
import style.Encryptor;

/**
 * View holder for an agent message with a link preview.
 */
public final class LinkPreviewViewHolder extends AgentBubbleViewHolder {

    public TextView descriptionView,
            titleView, siteNameView;
    public ImageView messageImage;
    public ProgressBar progressBar;
    public LinearLayout imageMessageView;

    /**
     * Replaced by a new callback each time a parse starts; reset flags only the current one.
     */
    public UrlParseCallback loadCallback = new UrlParseCallback(this);

    /**
     * Set by parseLinkPreview or by a successful cache hit while previews are enabled. It must be
     * non-null when loadImage runs, because isEmpty is called on it.
     */
    public String imageUrl;

    public String originalUrl;

    public String originalMessage;

    /**
     * Read once from the link_preview_enable_feature flag in the constructor.
     */
    public boolean linkPreviewEnabled = true;

    /**
     * The progress bar starts visible and stays that way until a preview is shown or hidden. The
     * card click and the action listener both use MessageClickListener, with modes 0 and 1.
     */
    public LinkPreviewViewHolder(View itemView, ItemEventListener eventListener) {
        super(itemView);
        messageImage = itemView.findViewById(IdRes.lpui_message_image);
        progressBar = itemView.findViewById(IdRes.lpui_message_progress_bar_general);
        descriptionView = itemView.findViewById(IdRes.lpui_message_description);
        titleView = itemView.findViewById(IdRes.lpui_title_message);
        imageMessageView = itemView.findViewById(IdRes.lpui_image_message_view);
        siteNameView = itemView.findViewById(IdRes.lpui_message_site_name);
        progressBar.setVisibility(View.VISIBLE);
        // Stored in the base chatCallback, which the base displayText and requestAction use.
        chatCallback = eventListener;
        imageMessageView.setOnClickListener(
                new MessageClickListener(this, 0));
        imageMessageView.setOnLongClickListener(
                new MessageLongClickListener(this, 1));
        setActionListener(new MessageClickListener(this, 1));

        linkPreviewEnabled = ViewFinder.isFeatureEnabled(BoolRes.link_preview_enable_feature);
    }

    @Override
    public void displayText(String text, boolean fromTag) {
        // With previews off, the card and progress bar are hidden and the bubble gets the plain
        // start background before any parsing.
        if (!linkPreviewEnabled && !linkPreviewEnabled) {
            progressBar.setVisibility(View.GONE);
            imageMessageView.setVisibility(View.GONE);
            messageView.setBackground(ResourcesCompat.getDrawable(imageMessageView.getResources(), DrawableRes.lpinfra_ui_chat_bubble_start, null));
        }
        if (!TextUtils.isEmpty(text)) {
            try {
                // A missing key throws JSONException before any view is touched, though imageUrl
                // and originalUrl may already have been overwritten.
                parseLinkPreview(text);
            } catch (JSONException e1) {
                // Plain text is shown as-is first, then the cache is checked by its normalized
                // URL.
                super.displayText(text, true);
                UrlParseResult urlParseResult
                        = ResultCache.getDefault().get(UrlParser.normalizeUrl(text));

                if (urlParseResult != null) {
                    if (urlParseResult.success) {
                        // The title is filled even with previews off; description, site name, card
                        // visibility and image are filled only when previews are on.
                        titleView.setText(Html.fromHtml(urlParseResult.title));
                        titleView.setVisibility(titleView.getText().length() > 0? View.VISIBLE : View.GONE);

                        if (linkPreviewEnabled) {
                            descriptionView.setText(Html.fromHtml(urlParseResult.description));
                            descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);

                            siteNameView.setText(Html.fromHtml(urlParseResult.siteName));
                            siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);

                            imageMessageView.setVisibility(View.VISIBLE);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            originalUrl = urlParseResult.originalUrl;
                            imageUrl = urlParseResult.imageUrl;

                            if (!imageUrl.isEmpty()) {
                                loadImage();
                            } else {
                                hideImage();
                            }
                        }
                    } else {
                        // A cached failed parse shows the text as a plain bubble with no card.
                        showFallback(text);
                    }
                } else {
                    // On a cache miss, a new callback keeps the text and the parser starts; the
                    // card keeps its current state here, progress bar included.
                    UrlParser parser = new UrlParser();
                    loadCallback = new UrlParseCallback(this);
                    loadCallback.originalText = text;
                    parser.parse(loadCallback, text);
                }
            } catch (Throwable e) {
                super.displayText(text, true);
                UrlParser parser = new UrlParser();
                loadCallback = new UrlParseCallback(this);
                loadCallback.originalText = text;
                parser.parse(loadCallback, text);
            }
            messageView.setVisibility(View.VISIBLE);
        } else {
            // Empty or null text hides the bubble and starts no parse.
            messageView.setVisibility(View.GONE);
        }
    }

    public void hideImage() {
        // Clearing the drawable drops any image left on a reused holder instead of only hiding it.
        messageImage.setVisibility(View.GONE);
        messageImage.setImageDrawable(null);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showFallback(String text) {
        // The base displayText shows the text and sets up link and emoji handling before the card
        // is hidden.
        super.displayText(text, true);
        progressBar.setVisibility(View.GONE);
        imageMessageView.setVisibility(View.GONE);
        messageView.setBackground(ResourcesCompat.getDrawable(imageMessageView.getResources(), DrawableRes.lpinfra_ui_chat_bubble_start, null));
    }

    public void parseLinkPreview(String text) throws JSONException {

        // Example: with image_url empty, title T, description D, site name S and original_message
        // M, this hides the progress bar and the image. It then shows the three labels and puts M
        // in the bubble.
        JSONObject message = new JSONObject(text);
        message = message.getJSONObject("message_with_url");
        String title = message.getString("title");
        String description = message.getString("description");
        imageUrl = message.getString("image_url");
        originalUrl = message.getString("original_url_to_parse");
        originalMessage = message.getString("original_message");
        String siteName = message.getString("site_name_url_to_parse");

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (!imageUrl.isEmpty()) {
            loadImage();
        } else {
            hideImage();
        }

        descriptionView.setText(Html.fromHtml(description));
        descriptionView.setVisibility(descriptionView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        titleView.setText(Html.fromHtml(title));
        titleView.setVisibility(titleView.getText().length() > 0? View.VISIBLE : View.GONE);

        siteNameView.setText(Html.fromHtml(siteName));
        siteNameView.setVisibility(siteNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);

        // The bubble text comes from original_message, not from the raw JSON passed in.
        super.displayText(originalMessage, true);
    }

    public void loadImage() {

        // Both callers check imageUrl first, so in this file only mode 1 is posted; post queues
        // the task to run later on the UI thread.
        if (imageUrl.isEmpty()) {
            messageImage.post(new AvatarTask(this, 0));
        } else {
            messageImage.post(new AvatarTask(this, 1));
        }
    }

    @Override
    public void reset() {
        if (loadCallback != null) {
            loadCallback.disposed = true;
        }
        messageImage.setImageDrawable(null);
        messageImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The bubble goes back to full width and the url-bubble top background, undoing
        // showFallback and the disabled-preview branch.
        messageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        messageView.setBackground(ResourcesCompat.getDrawable(imageMessageView.getResources(), DrawableRes.lpinfra_ui_chat_url_bubble_top_start, null));
        imageMessageView.setVisibility(View.VISIBLE);

        titleView.setText("");
        // Visibility is recomputed from the now-empty text, so all three labels end up GONE.
        titleView.setVisibility(titleView.getText().length() > 0? View.VISIBLE : View.GONE);
        descriptionView.setText("");
        descriptionView.setVisibility(descriptionView.getText().length() > 0? View.VISIBLE : View.GONE);
        siteNameView.setText("");
        siteNameView.setVisibility(siteNameView.getText().length() > 0? View.VISIBLE : View.GONE);
    }


    /**
     * Replaces the base agent styling with no super call, so the message bubble colors of
     * AgentBubbleViewHolder are not applied to this holder.
     */
    @Override
    public void applyStyle() {
        Encryptor.setTextColor(descriptionView, ColorRes.agent_bubble_link_preview_description_text_color);
        Encryptor.setTextColor(titleView, ColorRes.agent_bubble_link_preview_title_text_color);
        Encryptor.setStroke(imageMessageView, ColorRes.agent_bubble_link_preview_background_stroke_color,
                DimenRes.agent_bubble_link_preview_background_stroke_width);
        Encryptor.setBackgroundColor(imageMessageView, ColorRes.agent_bubble_link_preview_background_color);
    }

    /**
     * Unlike the base version, the link label is always included whatever hasLink holds, and the
     * same text without the agent label and name also goes on messageView.
     */
    @Override
    public void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            String accessibilityAgent = context.getResources().getString(StringRes.lp_accessibility_agent);
            String received = getReceivedLabel();
            String accessibilityLink = context.getResources().getString(StringRes.lp_accessibility_link);
            StringBuilder contentDescription = new StringBuilder()
                    .append(accessibilityAgent).append(" ")
                    .append(!TextUtils.isEmpty(agentName) ? agentName : "").append(": ")
                    .append(getBodyText()).append(", ")
                    .append(accessibilityLink).append(", ")
                    .append(received).append(" ")
                    .append(timestamp);
            setDescription(contentDescription.toString());
            messageView.setContentDescription(getBodyText() + ", " + accessibilityLink + ", "
                    + received + " " + timestamp);
        }
    }

}
