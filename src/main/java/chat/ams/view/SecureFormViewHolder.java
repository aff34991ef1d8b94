/*
 * Shows an agent's secure form invitation. displayText parses a JSON payload into formId,
 * invitationId and title, then calls refreshForm. refreshForm asks the shared form registry for
 * the form's status and passes it to showState. showState turns an integer state into a name with
 * StringUtils.stateName, looks up its text and icon in stateMessages, and switches between the
 * ready layout and a status layout. restoreState maps a saved MessageStatus to a form state
 * through applyFormState and records it in formState, which updateContentDescription reads.
 */
package chat.ams.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ams.core.Form;
import ams.core.MessageStatus;
import androidx.appcompat.widget.r_2;
import emoji.ReportListener;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.conversation.ConversationClickListener;
import compat.ColorUtils;
import formui.FormStateMessage;
import app.helper.FormStatus;
import logging.Logger;
import ams.core.ChatMessage;
import res.ColorRes;
import res.DimenRes;
import res.DrawableRes;
import res.IdRes;
import res.StringRes;
import text.StringUtils;
import style.Encryptor;
import themeres.ThemedDrawables;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SecureFormViewHolder extends AgentBubbleViewHolder {

    public static final String TAG = SecureFormViewHolder.class.getSimpleName();
    public ImageView iconView;
    public ImageView progressBar;
    public RelativeLayout formWrapper;
    public TextView titleView;
    public String formId;
    public String invitationId;
    public String title;
    /**
     * Maps each state name, as produced by StringUtils.stateName, to its message text and icon
     * resource. The READY entry has -1 as its icon because showReadyState sets its own icons.
     */
    public HashMap stateMessages;
    public ImageView formImageView;
    /**
     * Set only by restoreState. updateContentDescription adds the fill-in-form prompt only while
     * this is READ or RECEIVED.
     */
    public MessageStatus formState;
    public Button submitButton;

    public SecureFormViewHolder(View convertView, String extraStringData) {
        super(convertView);
        iconView = convertView.findViewById(IdRes.lpui_message_form_icon);
        formImageView = convertView.findViewById(IdRes.lpui_message_form_image);
        formWrapper = convertView.findViewById(IdRes.lpui_message_form_wrapper);
        progressBar = convertView.findViewById(IdRes.lpui_message_form_progressbar);
        titleView = convertView.findViewById(IdRes.lpui_message_text_title);
        submitButton = convertView.findViewById(IdRes.lpui_message_form_btn);
        submitButton.setOnClickListener(new ConversationClickListener(this, extraStringData, 1));
        stateMessages = new HashMap();

        stateMessages.put("READY", new FormStateMessage(submitButton.getResources().getString(StringRes.lpmessaging_ui_secure_form_to_fill_in_message), -1));
        stateMessages.put("ABORTED", new FormStateMessage(submitButton.getResources().getString(StringRes.lpmessaging_ui_secure_form_error_message), DrawableRes.lpmessaging_ui_ic_pci_form_error));
        stateMessages.put("ERROR", new FormStateMessage(submitButton.getResources().getString(StringRes.lpmessaging_ui_secure_form_error_message), DrawableRes.lpmessaging_ui_ic_pci_form_error));
        stateMessages.put("VIEWED", new FormStateMessage(submitButton.getResources().getString(StringRes.lpmessaging_ui_secure_form_viewed_message), DrawableRes.lpmessaging_ui_ic_pci_form_no_access));
        stateMessages.put("EXPIRED", new FormStateMessage(submitButton.getResources().getString(StringRes.lpmessaging_ui_secure_form_expired_message), DrawableRes.lpmessaging_ui_ic_pci_form_no_access));
        stateMessages.put("SUBMITTED", new FormStateMessage(submitButton.getResources().getString(StringRes.lpmessaging_ui_secure_form_submitted_message), DrawableRes.lpmessaging_ui_ic_pci_form_submitted));
        // Runs before displayText has parsed anything, so invitationId and title are still null
        // here. refreshForm runs again once they are set.
        refreshForm();
    }

    /**
     * Updates the view first, then marks the form ABORTED in the shared form registry.
     */
    public final void abortForm(Form form) {
        showState(5);
        ((AppContext) ChatDispatcher.getInstance().owner).formRegistry.updateFormStatus(form, FormStatus.ABORTED);
    }

    public final void applyFormState(int state) {
        int convertedState;
        // values()[state].ordinal() equals state, so the switch is effectively on the raw number,
        // and a value outside the enum's range throws. Example: 6 becomes form state 2, while
        // values such as 1, 2, 3 and 5 fall to the default, 5.
        switch (MessageStatus.values()[state].ordinal()) {
            case 0:
                convertedState = 1;
                break;
            case 4:
                convertedState = 4;
                break;
            case 6:
                convertedState = 2;
                break;
            case 7:
                convertedState = 3;
                break;
            case 8:
                convertedState = 6;
                break;
            default:
                convertedState = 5;
                break;
        }
        Logger.INSTANCE.debug(TAG, "convertState state: " + state + " formState: " + StringUtils.stateName(convertedState));
        showState(convertedState);
    }

    @Override
    public final void applyStyle() {
        Encryptor.applyStroke(messageTextView, ColorRes.agent_bubble_pci_form_invitation_stroke_color, DimenRes.agent_bubble_stroke_width);
        Encryptor.applyColor(messageTextView, ColorRes.agent_bubble_pci_form_invitation_background_color);
        Encryptor.applyColor(formImageView, ColorRes.agent_bubble_pci_form_invitation_icon_tint_color);
        Encryptor.applyTextColor(titleView, ColorRes.agent_bubble_pci_form_invitation_title_text_color);
        Encryptor.applyHintColor(messageTextView, ColorRes.agent_bubble_pci_form_invitation_description_text_color);
        Encryptor.applyTextColor(timestampView, ColorRes.agent_bubble_timestamp_text_color);
        Encryptor.applyTextColor(submitButton, ColorRes.agent_bubble_pci_form_invitation_button_text_color);
        Encryptor.applyColor(submitButton, ColorRes.agent_bubble_pci_form_invitation_background_btn_color);
    }

    @Override
    public final void displayText(String formInvitationText, boolean isInvitation) {
        try {
            // formId is optional and becomes empty when absent, but a missing invitationId or
            // title throws. The exception is logged and refreshForm is skipped. Fields assigned
            // before the failing key keep their new values.
            JSONObject jsonObject = new JSONObject(formInvitationText);
            formId = jsonObject.optString("formId");
            invitationId = jsonObject.getString("invitationId");
            title = jsonObject.getString("title");
            refreshForm();
        } catch (JSONException e) {
            Logger.INSTANCE.error(TAG, "cannot parse form data", e);
        }
    }

    @Override
    public final String getTextToCopy() {
        return title;
    }

    public final void refreshForm() {
        // When the registry knows a form for this invitation, its status drives the view.
        // Otherwise the current state display stays and only the title is refreshed.
        Form form = ((AppContext) ChatDispatcher.getInstance().owner).formRegistry.getForm(invitationId);
        if (form != null) {
            showState(form.formStatus);
        }
        titleView.setText(title);
        titleView.setAccessibilityDelegate(new r_2(this, 2));
        titleView.setOnClickListener(null);
    }

    @Override
    public final void restoreState(Bundle bundle, ChatMessage config) {
        super.restoreState(bundle, config);
        // The saved state is an Integer stored as Serializable; if it is absent, nothing is
        // restored. State 3 is skipped entirely, leaving formState and the content description
        // unchanged.
        if (bundle.getSerializable("EXTRA_MESSAGE_STATE") == null) {
            return;
        }
        int state = (Integer) bundle.getSerializable("EXTRA_MESSAGE_STATE");
        if (state == 3) {
            return;
        }
        // applyFormState runs before formState is assigned, and updateContentDescription runs
        // after, so the description sees the restored state.
        applyFormState(state);
        formState = MessageStatus.values()[state];
        updateContentDescription();
    }

    public final void showReadyState() {
        messageTextView.setText((String) ((FormStateMessage) stateMessages.get("READY")).text);
        messageTextView.setAccessibilityDelegate(new r_2(this, 2));
        formImageView.setImageDrawable(iconView.getResources().getDrawable(DrawableRes.lpmessaging_ui_ic_pci_form_form));
        formImageView.setColorFilter(ColorUtils.getColor(itemView.getContext(), ColorRes.agent_bubble_pci_form_invitation_icon_tint_color));
        // The status icon is hidden in the ready state.
        iconView.setVisibility(View.GONE);
        // Passing true shows the submit button and hides the progress bar.
        updateLoadingState(true);
    }

    /**
     * State 0 is ignored. A name missing from stateMessages logs a warning and hides the form
     * wrapper. State 1 shows the ready layout. Any other known state shows its message, the plain
     * form icon and its status icon, and hides the wrapper.
     */
    public final void showState(int state) {
        if (state == 0) {
            return;
        }
        String stringState = StringUtils.stateName(state);
        if (stateMessages.containsKey(stringState)) {
            if (state == 0) {
                throw null;
            } else if (state == 1) {
                showReadyState();
                return;
            }
            messageTextView.setText((String) ((FormStateMessage) stateMessages.get(stringState)).text);
            Resources resources = iconView.getResources();
            Resources.Theme theme = iconView.getContext().getTheme();
            formImageView.setImageDrawable(ThemedDrawables.getDrawable(resources, DrawableRes.lpmessaging_ui_ic_pci_form_form_without_status, theme));
            formImageView.setColorFilter(ColorUtils.getColor(itemView.getContext(), ColorRes.agent_bubble_pci_form_invitation_icon_tint_color));
            iconView.setImageDrawable(ThemedDrawables.getDrawable(iconView.getResources(), (Integer) ((FormStateMessage) stateMessages.get(stringState)).iconRes, iconView.getContext().getTheme()));
            iconView.setVisibility(View.VISIBLE);
            formWrapper.setVisibility(View.GONE);
            return;
        }
        Logger.INSTANCE.warn(TAG, "No such state!");
        formWrapper.setVisibility(View.GONE);
    }

    @Override
    public final void updateContentDescription() {
        // The description is dot-separated: sender label, agent name or empty, title, message
        // text, then the fill-in prompt and button label when they apply, then the received label
        // and timestamp.
        StringBuilder builder = new StringBuilder();
        String senderType = itemView.getContext().getString(StringRes.lp_accessibility_agent);
        String text = getReceivedLabel();
        builder.append(senderType).append(". ");
        builder.append(!TextUtils.isEmpty(agentName) ? agentName : "").append(". ");
        builder.append(title).append(". ");
        builder.append(messageTextView.getText()).append(". ");
        if (formState == MessageStatus.READ || formState == MessageStatus.RECEIVED) {
            String fillInFormMsg = itemView.getContext().getString(StringRes.lpmessaging_ui_fill_in_form_text_button);
            String button = itemView.getContext().getString(StringRes.lp_accessibility_sc_button);
            builder.append(fillInFormMsg).append(". ");
            builder.append(button).append(". ");
        }
        builder.append(text).append(". ");
        builder.append(timestamp);
        setBubbleDescription(builder.toString());
    }

    public final void updateLoadingState(boolean isLoading) {
        // isLoading true shows the submit button and hides the progress bar. false hides the
        // button, shows the bar and sets its spinner drawable. The wrapper is made visible in both
        // cases.
        int loadingVis;
        formWrapper.setVisibility(View.VISIBLE);
        submitButton.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
        loadingVis = isLoading ? View.INVISIBLE : View.VISIBLE;
        progressBar.setVisibility(loadingVis);
        if (!isLoading) {
            ReportListener.setProgressSpinner(progressBar, DrawableRes.lpmessaging_ui_secure_form_progress_bar);
        }
    }

}
