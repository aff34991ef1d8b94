package app.conversation;

import ams.core.UserProfile2;

import app.callback.ResultListener;

import platform.App;

/**
 * The stored profile of the dialog's agent, loaded for the conversation screen (kind 0): its
 * name and picture go to the screen's header; none clears them.
 */
public final class ContactFragment implements ResultListener {
    public final ConversationFragment fragment;
    public final String dialogId;
    public final int kind;

    public ContactFragment(ConversationFragment fragment, String dialogId, int kind) {
        this.fragment = fragment;
        this.dialogId = dialogId;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        final UserProfile2 agent = (UserProfile2) result;
        App.post(() -> {
            if (agent == null) {
                fragment.setAgentName(null, null);
                fragment.callback.onAgentDetailsChanged(null);
                return;
            }
            String name = agent.nickname != null ? agent.nickname : agent.firstName;
            String avatar = agent.avatarUrl != null ? agent.avatarUrl : agent.profileImage;
            fragment.setAgentName(name, avatar);
            fragment.callback.onAgentDetailsChanged(name);
        });
    }
}
