/*
 * Shows the fixed text confirming a submitted secure form, filled in with the form's title.
 * bindMessage reads invitationId from the JSON message. It takes the title from the form registry
 * when the form is known and from the message's formTitle otherwise, then formats it into the
 * string resource.
 */
package chat.ams.view;

import android.view.View;

import ams.core.Form;
import ams.core.MessageType;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import logging.Logger;
import res.StringRes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder for the message shown after the consumer submitted a secure form.
 */
public final class FormSubmissionViewHolder extends ConsumerBubbleViewHolder {
    private static final String LOG_TAG = "AmsConsumerFormSubmissionViewHolder";

    public String invitationTitle;

    @Override
    public void applyStyles() {
    }

    /**
     * @param itemView view holder content view
     * @param eventType the message type passed to the base holder
     */
    public FormSubmissionViewHolder(View itemView, MessageType eventType) {
        super(itemView, eventType);

        // bindMessage formats the same resource again once invitationTitle is known.
        messageView.setText(String.format(
                itemView.getResources().getString(StringRes.lpmessaging_ui_secure_form_consumer_submitted_message),
                invitationTitle));

    }

    @Override
    public void bindMessage(String text, boolean fromTag) {
        try {
            JSONObject eventObject = new JSONObject(text);
            String invitationId = eventObject.getString("invitationId");
            // The dispatcher's owner must be an AppContext, or the cast throws ClassCastException,
            // which the JSONException catch does not handle.
            AppContext appContext = (AppContext) ChatDispatcher.getInstance().owner;
            Form form = appContext.formRegistry.getForm(invitationId);
            if (form != null) {
                invitationTitle = form.formTitle;
            } else {
                invitationTitle = eventObject.getString("formTitle");
            }

        } catch (JSONException ex) {
            // Malformed JSON or a missing invitationId or formTitle lands here. The text below is
            // still set, using whatever title an earlier bind left.
            Logger.DEFAULT.logError(LOG_TAG, 270, "Error parsing message JSON. Original text: " +
                    Logger.DEFAULT.sanitize(text), ex);
        }
        messageView.setText(String.format(
                itemView.getResources().getString(StringRes.lpmessaging_ui_secure_form_consumer_submitted_message),
                invitationTitle));
    }

}
