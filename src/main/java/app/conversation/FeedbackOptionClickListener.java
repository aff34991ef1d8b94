/*
 * Handles the three buttons of a FeedbackFragment, chosen by kind: 0 submits, 1 selects no, and
 * any other value selects yes. Submitting reads the yes/no selection, sends the star rating and
 * answer through the fragment's conversation, marks the form as submitted and finishes the
 * feedback. Selecting an answer clears the opposite button and then refreshes the submit button
 * state.
 */
package app.conversation;

import android.view.View;

import logging.Logger;

import text.StringUtils;

public final class FeedbackOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackFragment feedbackFragment;

    public FeedbackOptionClickListener(FeedbackFragment feedbackFragment2, int i) {
        this.kind = i;
        this.feedbackFragment = feedbackFragment2;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        switch (this.kind) {
            case 0:
                FeedbackFragment feedbackFragment2 = this.feedbackFragment;
                // 0 = no, 1 = yes, -1 = nothing selected
                if (!feedbackFragment2.noButton.isSelected()) {
                    if (feedbackFragment2.yesButton.isSelected()) {
                        i = 1;
                    } else {
                        i = -1;
                    }
                }
                Logger logger = Logger.INSTANCE;
                logger.info("FeedbackFragment",
                        StringUtils.newBuilder("Submit button presses. rate: ").append(feedbackFragment2.rating).append(", yesNoQuestionValue = ")
                        .append(i).toString());
                // The feedback is sent before the form is marked submitted and the fragment
                // finishes, and both calls use the rating held at click time.
                feedbackFragment2.conversationFragment.sendFeedback(feedbackFragment2.rating, i);
                feedbackFragment2.conversationFragment.onFormSubmitted(feedbackFragment2.formId, feedbackFragment2.rating);
                logger.debug("FeedbackFragment", "CSAT_FLOW: setSubmitListener");
                feedbackFragment2.finishFeedback();
                return;
            case 1:
                FeedbackFragment feedbackFragment = this.feedbackFragment;
                feedbackFragment.yesButton.setSelected(false);
                feedbackFragment.noButton.setSelected(true);
                feedbackFragment.updateSubmitState();
                return;
            default:
                FeedbackFragment feedbackFragment3 = this.feedbackFragment;
                feedbackFragment3.noButton.setSelected(false);
                feedbackFragment3.yesButton.setSelected(true);
                feedbackFragment3.updateSubmitState();
                return;
        }
    }
}
