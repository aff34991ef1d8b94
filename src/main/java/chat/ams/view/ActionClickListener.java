/*
 * Routes a click on a URL message holder by actionId. Id 0 runs the holder's pending action, or
 * opens its parsed URL when it has no action. Any other id retries the load.
 */
package chat.ams.view;

import android.view.View;

import app.conversation.ConversationFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final UrlMessageViewHolder viewHolder;

    public ActionClickListener(UrlMessageViewHolder viewHolder, int actionId) {
        this.actionId = actionId;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // Only 0 is special-cased, so every other id, not just 1, falls through to retryLoad.
        switch(this.actionId) {
            case 0:
                UrlMessageViewHolder viewHolder = this.viewHolder;
                if (viewHolder.actionHandler.hasAction()) {
                    viewHolder.handleResult(viewHolder.actionHandler.buildAction((int) viewHolder.messageId, viewHolder, null));
                } else {
                    String urlToOpen = viewHolder.urlToParse;
                    if (urlToOpen != null) {
                        // The callback is cast to ConversationFragment, so any other callback type
                        // throws ClassCastException here.
                        UrlMessageViewHolder viewHolder2 = this.viewHolder;
                        ((ConversationFragment) viewHolder2.actionHandler.callback).openLink(urlToOpen, viewHolder2.linkId);
                    }
                }
                break;
            default:
                this.viewHolder.retryLoad();
                break;
        }

    }
}
