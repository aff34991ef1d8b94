package support;

import app.action.ClickAction;
import app.messages.list.MessagesAsListAdapter;

import contentcallbacks.StructuredContentCallbacks;

import structuredcontent.ButtonElement;

/**
 * The conversation list's side of a structured content's actions, by kind. Kind 11 (the agent's
 * quick replies): once a reply is picked the quick replies row goes away.
 */
public final class AdapterAction implements StructuredContentCallbacks {
    public final MessagesAsListAdapter adapter;
    public final int kind;

    public AdapterAction(MessagesAsListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onActionsTaken(ClickAction element) {
        if (kind == 11 && element instanceof ButtonElement && adapter.messages != null) {
            adapter.messages.clearQuickReplies();
        }
    }
}
