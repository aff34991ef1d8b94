/*
 * Reuses the agent bubble for an invitation card with join and reject buttons, message text and an
 * icon. It looks up its own views in the constructor and points avatar loading at agentAvatar. It
 * also turns onViewBound and applyStyle into no-ops, so the agent bubble colors are not applied.
 * The agent name goes to agentName2, which only this class's updateContentDescription reads;
 * setAgentName here never writes the base agentName. setLayoutVisible collapses or restores the
 * whole row by height.
 */
package chat.ams.view;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import images.CircleCropTransform;
import ams.core.ChatMessage;
import res.ColorRes;
import res.DrawableRes;
import res.IdRes;
import res.StringRes;

/**
 * View holder for an agent invitation with join and reject buttons.
 */
public final class AgentInvitationViewHolder extends AgentBubbleViewHolder {
    public static final int DEFAULT_VALUE3 = 0;
    public ImageView agentAvatar;
    public CardView cardView;
    public CardView joinContainer;
    public CardView rejectContainer;
    public ImageView joinButton;
    public ImageView rejectButton;
    public String agentName2;
    public TextView messageText;
    public ImageView imageIcon;

    public AgentInvitationViewHolder(View view) {
        super(view);

        // agentAvatar is looked up by the same id as the base avatarView, so both fields name one
        // view.
        agentAvatar = view.findViewById(IdRes.lpui_agent_bubbleAvatar);
        agentAvatar.setImageResource(DrawableRes.lp_messaging_ui_ic_agent_avatar);
        joinButton = view.findViewById(IdRes.btn_join);
        rejectButton = view.findViewById(IdRes.btn_reject);
        rejectContainer = view.findViewById(IdRes.btn_reject_container);
        joinContainer = view.findViewById(IdRes.btn_join_container);
        messageText = view.findViewById(IdRes.message_text);
        imageIcon = view.findViewById(IdRes.image_icon);
        cardView = view.findViewById(IdRes.cardview);
    }

    @Override
    public void loadAvatar(String avatarUrl) {
        if (TextUtils.isEmpty(avatarUrl)) {
            this.agentAvatar.setImageResource(DrawableRes.lp_messaging_ui_ic_agent_avatar);
            this.agentAvatar.setColorFilter(
                    ContextCompat.getColor(this.itemView.getContext(), ColorRes.agent_avatar_icon_color),
                    PorterDuff.Mode.MULTIPLY);
        } else {
            this.agentAvatar.setColorFilter(null);
            this.agentAvatar.setImageResource(DrawableRes.lp_messaging_ui_ic_agent_avatar);
            this.agentAvatar.getContext();
            fj.h0_2 request = fj.b0_2.e().h(avatarUrl);
            request.h();
            request.k(new CircleCropTransform());
            request.e(this.agentAvatar, null);
        }
    }

    public void setLayoutVisible(boolean visible){
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        if (!visible){
            // A zero height hides the row while leaving it in the list.
            layoutParams.height = 0;
        }else{
            // Visible rows get a fixed 200 dp from the system display metrics; at density 2.0 that
            // is 400 px, at 2.75 it is 550. The row's layout params must already exist, because
            // getLayoutParams returns null before the view has any.
            layoutParams.height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, Resources.getSystem().getDisplayMetrics()));
        }
        this.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Restores the avatar from the saved state and refreshes the content description.
     *
     * @param inState the object that holds the state information of the view holder.
     */
    @Override
    public void restoreState(Bundle inState, ChatMessage config) {
        super.restoreState(inState, config);
        // The description is refreshed only when an avatar was saved; otherwise it stays as the
        // base restore left it.
        String avatar = inState.getString("EXTRA_AGENT_AVATAR", null);
        if (avatar != null) {
            loadAvatar(avatar);
            updateContentDescription();
        }
    }

    @Override
    public void onViewBound() {}

    @Override
    public void updateContentDescription() {
        // Unlike the base version, this reads the context from itemView without a null check and
        // carries no link label. It reads agent label, name, colon, message text, received label
        // and timestamp.
        String accessibilityAgent = itemView.getContext().getString(StringRes.lp_accessibility_agent);
        String received = getReceivedLabel();
        StringBuilder contentDescription = new StringBuilder()
                .append(accessibilityAgent).append(" ")
                .append(TextUtils.isEmpty(agentName2) ? "" : agentName2)
                .append(": ")
                .append(messageText.getText())
                .append(", ").append(received).append(" ")
                .append(timestamp);
        setDescription(contentDescription.toString());
    }

    @Override
    public void setAgentName(String agentName) {
        this.agentName2 = agentName;
    }


    public void setMessageText(String message){
        this.messageText.setText(message);
    }

    @Override
    public void applyStyle() {}

    /** The holder's root view, the one it was built on. */
    public View getContainerView() {
        return itemView;
    }

}
