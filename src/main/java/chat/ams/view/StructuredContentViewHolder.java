/*
 * Renders an agent message whose text is structured content JSON. loadStructuredContent pads the
 * bubble past the avatar and builds an ActionDispatcher whose target is laid out into
 * contentContainer. It then either loads the content or hides the whole row when the container is
 * empty, and any failure shows an error text instead. Whatever description the container holds
 * afterwards feeds updateContentDescription, and clearContent empties the container. Images inside
 * the content load through loadImage, whose listener reports failed loads for this row's brandId.
 */
package chat.ams.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pages.PageHost;
import contentcallbacks.StructuredContentCallbacks;
import logging.Logger;
import app.content.ContentViewListener;
import ams.core.FullMessageRow;
import fa.ColorRes;
import fa.DimenRes;
import fa.DrawableRes;
import fa.IdRes;
import fa.LayoutRes;
import fa.StringRes;
import app.conversation.ActionDispatcher;
import links.LinkClickHandler;
import style.Encryptor;
import structuredcontent.StructuredContentView;
import app.log.LogDispatcher;

import org.json.JSONObject;

/**
 * The {@link StructuredContentViewHolder} serves as the {@link RecyclerView.ViewHolder} for handling incoming structured content messages.
 */

public final class StructuredContentViewHolder extends StructuredViewHolder implements ContentViewListener {

    private static final String TAG = "AmsAgentStructuredContentViewHolder";

    public ActionDispatcher structuredContentPresenter;
    public boolean hasActions;
    public ConstraintLayout contentContainer;
    public ConstraintLayout contentFrame;
    public String brandId;

    public StructuredContentViewHolder(View itemView, String brandId) {
        super(itemView);
        contentContainer = (ConstraintLayout) itemView.findViewById(IdRes.lpui_agent_structured_content_container);
        contentFrame = (ConstraintLayout) itemView.findViewById(IdRes.lpui_structure_content_frame);
        this.brandId = brandId;
    }

    @Override
    public final void displayText(String text, boolean hasLink) {
        textView.setLinksClickable(true);
        textView.setMovementMethod(new LinkClickHandler(chatCallback));
        displayText(text);

        // Only text that contains links is exposed to accessibility services; otherwise the text
        // view is excluded.
        if (hasLinks(textView)) {
            textView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            textView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    public final void loadStructuredContent(final FullMessageRow row, final PageHost page,
                                            final StructuredContentCallbacks callbacks) {
        // The left padding equals the avatar width plus both its horizontal margins, so content
        // starts past the avatar column; for example, a width of 40 with margins of 8 and 4 gives
        // 52.
        bubbleContainer.setPadding(avatarView.getLayoutParams().width +
                        ((ConstraintLayout.LayoutParams) avatarView.getLayoutParams()).rightMargin +
                        ((ConstraintLayout.LayoutParams) avatarView.getLayoutParams()).leftMargin, 0,
                0, 0);

        try {
            structuredContentPresenter = new ActionDispatcher(itemView.getContext(), page, callbacks, this);
            // The logger is one shared instance, so it is added to LogDispatcher's listeners at
            // most once, however many rows load.
            if (!LogDispatcher.listeners.contains(StructuredContentLogger.instance)) {
                LogDispatcher.listeners.add(StructuredContentLogger.instance);
            }
            JSONObject structuredContentJsonObject = new JSONObject(row.messagingChatMessage.text);
            // Rows loaded without callbacks count as having no actions, which sends
            // updateContentDescription down the full-label branch.
            hasActions = callbacks != null;

            // An empty container hides the frame, the bubble and the whole item instead of showing
            // an empty bubble.
            if (!structuredContentPresenter.isEmptyContainer(structuredContentJsonObject)) {
                ((StructuredContentView) structuredContentPresenter.target).container = contentContainer;
                structuredContentPresenter.loadStructuredContent(structuredContentJsonObject);
                updateContentDescription();
            } else {
                contentFrame.setVisibility(View.GONE);
                bubbleContainer.setVisibility(View.GONE);
                itemView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Any exception from building the dispatcher, parsing the JSON or loading lands here,
            // including message text that is not JSON. The row then gets one error text view in
            // contentContainer with a matching description, and steps done before the failure are
            // not undone.
            Logger.INSTANCE.errorAt(TAG, 350, "Failed to load Structure Content: ", e);
            TextView errorTextView = (TextView) LayoutInflater.from(contentContainer.getContext())
                    .inflate(LayoutRes.lpmessaging_ui_chat_bubble_sc_element_text_view, contentContainer, false);
            errorTextView.setText(StringRes.lp_structured_content_display_failed);
            contentContainer.setContentDescription(errorTextView.getContext().getString(StringRes.lp_structured_content_display_failed));
            contentContainer.addView(errorTextView);
            errorTextView.setBackground(itemView.getResources().getDrawable(DrawableRes.vertical_border_line));
        }
    }

    @Override
    public final void hideContent() {
        // INVISIBLE keeps the space of the bubble and avatar in the layout, unlike GONE.
        bubbleContainer.setVisibility(View.INVISIBLE);
        avatarView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void loadImage(ImageView imageView, String imageUrl) {
        imageView.getContext();
        // The listener carries this holder and the URL so that a failed load can be reported with
        // the row's brandId.
        fj.h0_2 request = fj.b0_2.e().h(imageUrl);
        request.c(DrawableRes.lp_messaging_ui_icon_image_broken);
        request.e(imageView, new StructuredImageLoadListener(this, imageUrl));
    }

    /**
     * Starts from the container's current description. With actions, that description goes to the
     * first child, the reply choices container, and the item and container leave the accessibility
     * tree. Without actions, it is wrapped with the agent label, the name, the received label and
     * the timestamp.
     */
    @Override
    public final void updateContentDescription() {
        String accessibilityAgent = itemView.getContext().getString(StringRes.lp_accessibility_agent);
        String separator = TextUtils.isEmpty(agentName) ? "" : (agentName + ",");
        CharSequence currentContentDescription = contentContainer.getContentDescription();
        StringBuilder contentDescriptionBuilder = new StringBuilder(
                (currentContentDescription == null) ? "" : currentContentDescription);

        if (hasActions) {
            View replyChoicesContainer = contentContainer.getChildAt(0);
            if (replyChoicesContainer != null) {
                String choicesContentDescription = contentDescriptionBuilder.toString();
                replyChoicesContainer.setContentDescription(choicesContentDescription);
                // Set the containers to not be important for accessibility
                r0.l0_2.s(itemView, View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                r0.l0_2.s(contentContainer, View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        } else {
            // Example: label "Agent", agentName "Bot", container text "Hi" and a visible time
            // "10:05" give "Agent Bot, Hi, <received label> 10:05". An empty name leaves a double
            // space after the label, and a hidden time leaves a trailing space.
            contentDescriptionBuilder.insert(0, separator + " ");
            contentDescriptionBuilder.insert(0, accessibilityAgent + " ");
            contentDescriptionBuilder.append(", ").append(getReceivedLabel()).append(" ");
            String formattedTimestamp = formatTimestamp(timestamp);
            contentDescriptionBuilder.append(isTimestampVisible() ? formattedTimestamp : "");
            setContentDescription(contentDescriptionBuilder.toString());
        }
    }

    @Override
    public final void applyStyle() {
        Encryptor.setStroke(textView, ColorRes.agent_bubble_stroke_color, DimenRes.agent_bubble_stroke_width);
        Encryptor.setBackgroundColorRes(textView, ColorRes.agent_bubble_background_color);
    }

    @Override
    public final void onRecycled() {

    }

    @Override
    public final void onDetached() {

    }

    @Override
    public final void clearContent() {
        // loadStructuredContent and its error path add children here, so emptying the container
        // lets the next load start with no leftover views.
        contentContainer.removeAllViews();
    }
}
