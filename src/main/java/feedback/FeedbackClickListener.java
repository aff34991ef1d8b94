/*
 * Handles clicks on a feedback screen in one of two modes fixed at construction. Both modes cast
 * the host to FeedbackFragment, log, and post empty message 3 to the fragment's handler; the log
 * text names that message SLIDE_OUT_FRAGMENT. Mode 0, the skip path, also calls the fragment's
 * feedbackListener with -1, -1 and then G on the dispatcher owner's controller. Every other mode
 * value takes the close path.
 */
package feedback;

import android.view.View;

import com.evdedex.infra.messaging_ui.toolbar.ConversationToolBar;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import app.conversation.FeedbackFragment;
import app.conversation.FeedbackHost;

import java.util.Objects;

import logging.Logger;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int mode;
    public final FeedbackHost host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FeedbackHost skipHost = this.host;
                int skipToolBarValue = ConversationToolBar.j0;
                // The host must be a FeedbackFragment or the cast throws ClassCastException;
                // requireNonNull turns a null host into a NullPointerException before the handler
                // is touched.
                FeedbackFragment skipFragment = (FeedbackFragment) skipHost;
                Objects.requireNonNull(skipFragment);
                Logger.INSTANCE.debug("FeedbackFragment", "CSAT_FLOW: skipFeedBackScreen, sendEmptyMessage SLIDE_OUT_FRAGMENT");
                skipFragment.handler.sendEmptyMessage(3);
                skipFragment.feedbackListener.A1(-1, -1);
                ((AppContext) ChatDispatcher.getInstance().owner).controller.G();
                return;
            // Any mode other than 0 lands here, so only the handler message is sent and neither
            // the listener nor the controller is called.
            default:
                FeedbackHost closeHost = this.host;
                int closeToolBarValue = ConversationToolBar.j0;
                FeedbackFragment closeFragment = (FeedbackFragment) closeHost;
                Objects.requireNonNull(closeFragment);
                Logger.INSTANCE.debug("FeedbackFragment", "CSAT_FLOW: closeFeedBackScreen, sendEmptyMessage SLIDE_OUT_FRAGMENT");
                closeFragment.handler.sendEmptyMessage(3);
                return;
        }
    }

    public FeedbackClickListener(FeedbackHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
