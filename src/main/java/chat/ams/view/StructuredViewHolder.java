package chat.ams.view;

import android.view.View;

import com.evtario.sportpesa.casino.iom.R;

/**
 * An agent row whose bubble holds more than a text (structured content, the typing indicator).
 * The avatar is also reached as avatarImage, the bubble as bubbleContainer or messageContainer.
 */
public class StructuredViewHolder extends AgentBubbleViewHolder {
    public android.widget.ImageView avatarImage;
    public View bubbleContainer;
    public View messageContainer;

    public StructuredViewHolder(View itemView) {
        super(itemView);
        avatarImage = avatarView;
        bubbleContainer = itemView.findViewById(R.id.lpui_agent_bubble_container);
        messageContainer = bubbleContainer;
    }
}
