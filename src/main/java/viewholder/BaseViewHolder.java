package viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ams.core.ChatMessage;

import app.messages.list.MessagesAsListAdapter;

/**
 * Root of the conversation list's rows. It is bound by {@link MessagesAsListAdapter}, which hands
 * it change bundles (applyChanges), styles it after each bind (afterBind) and, while attached,
 * runs it again after {@link #getRefreshDelay()} so time-dependent text stays current.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements Runnable {
    public MessagesAsListAdapter adapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** Milliseconds until the row's text goes stale, or null when it never does. */
    public Long getRefreshDelay() {
        return null;
    }

    public boolean shouldScheduleUpdate() {
        Long delay = getRefreshDelay();
        return delay != null && delay > 0L;
    }

    @Override
    public void run() {
        onRebind();
        Long delay = getRefreshDelay();
        if (adapter != null && delay != null && delay > 0L) {
            adapter.postOrRemoveCallback(delay, this);
        }
    }

    /** Called when the row's time-dependent text must be worked out again. */
    public void onRebind() {
        updateTimestamp();
        updateContentDescription();
    }

    public void updateTimestamp() {
    }

    public void updateContentDescription() {
    }

    public void setContentDescription(String description) {
        itemView.setContentDescription(description);
    }

    /** Runs after every full bind. */
    public void afterBind() {
        onViewBound();
    }

    public void onViewBound() {
        applyStyle();
        applyStyles();
    }

    public void applyStyle() {
    }

    public void applyStyles() {
    }

    /** A partial bind: the bundle holds only the values that changed. */
    public void applyChanges(Bundle changes, ChatMessage message) {
        applyPayload(changes, message);
    }

    public void applyPayload(Bundle changes, ChatMessage message) {
        restoreState(changes, message);
    }

    public void restoreState(Bundle state, ChatMessage message) {
    }

    /** Called when the list recycles the row, before it is bound to another message. */
    public void recycle() {
        onRecycled();
    }

    public void onRecycled() {
        reset();
        resetView();
        clearContent();
    }

    public void onDetached() {
        onRecycled();
    }

    public void reset() {
    }

    public void resetView() {
    }

    public void clearContent() {
    }
}
