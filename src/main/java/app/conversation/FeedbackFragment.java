/*
 * Builds the post-chat rating screen in code and passes its answers and its closing to the parent
 * conversation screen, which onCreate captures only when the parent is a ConversationFragment. The
 * star bar writes rating, and the connection callback writes connected; both then recompute
 * whether submit is enabled. finishFeedback shows the thanks text and posts a delayed SLIDE_OUT
 * message, while hide posts it at once. The main-looper handler turns that message into the
 * parent's onFeedbackSlideOut, and onDestroy drops any message still pending.
 */
package app.conversation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.casino.iom.R;

/**
 * The feedback (CSAT) screen shown over the conversation once the agent closed it: a rating of
 * 1 to 5 stars, whether the issue was resolved (yes/no) and submit. Its arguments name the agent
 * and the conversation; submitting sends the answers and slides the screen out (handler message
 * 3), as skipping does.
 */
public class FeedbackFragment extends Fragment implements FeedbackHost {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Message code that both finishFeedback (delayed) and hide (immediate) post to the handler.
     */
    public static final int SLIDE_OUT = 3;

    public int displayMode;
    /**
     * Zero means no stars picked yet; with a step size of 1 the bar otherwise gives 1 to 5.
     */
    public int rating;
    public String formId;
    public ConversationFragment conversationFragment;
    public View titleView;
    public View contentView;
    public Button yesButton;
    public Button noButton;
    public Button submitButton;
    /**
     * Starts true, so submit depends only on the rating until a connection change arrives.
     */
    public boolean connected = true;
    /** Sends the answers (thumbs, rate); skipping sends -1, -1. */
    public FeedbackSender feedbackListener = (thumbs, rate) -> {
        // Null when the parent was not a ConversationFragment, in which case the answers go
        // nowhere.
        if (conversationFragment != null) {
            conversationFragment.sendFeedback(thumbs, rate);
        }
    };
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        // The isAdded check stops a slide-out from reaching the parent after this screen has been
        // detached.
        if (message.what == SLIDE_OUT && conversationFragment != null && isAdded()) {
            conversationFragment.onFeedbackSlideOut();
        }
        // Every message is consumed, including codes other than SLIDE_OUT.
        return true;
    });

    /** Sends the feedback answers. */
    public interface FeedbackSender {
        void A1(int thumbs, int rate);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getParentFragment() instanceof ConversationFragment) {
            conversationFragment = (ConversationFragment) getParentFragment();
        }
        if (getArguments() != null) {
            formId = getArguments().getString("AGENT_CONVERSATION_ID_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        // Converts 16 dp to pixels, so at a density of 2.0 the padding is 32 px.
        int padding = Math.round(16 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        // A clickable root takes the taps itself, so they do not fall through to the conversation
        // underneath.
        root.setClickable(true);

        Button close = new Button(inflater.getContext());
        close.setText(R.string.lp_feedback_close);
        close.setOnClickListener(new feedback.FeedbackClickListener(this, 1));
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        root.addView(close, closeParams);

        String agentName = getArguments() != null ? getArguments().getString("AGENT_NAME_KEY") : null;
        TextView title = new TextView(inflater.getContext());
        // A missing or empty agent name falls back to the title without a name.
        title.setText(TextUtils.isEmpty(agentName) ? getString(R.string.lp_feedback_title)
                : getString(R.string.lp_feedback_title_with_agent, agentName));
        titleView = title;
        root.addView(title);

        RatingBar stars = new RatingBar(inflater.getContext());
        stars.setNumStars(5);
        stars.setStepSize(1f);
        stars.setOnRatingBarChangeListener((bar, value, fromUser) -> {
            // Rounds the bar's float to an int, so 3.0f gives rating 3.
            rating = Math.round(value);
            updateSubmitState();
        });
        contentView = stars;
        root.addView(stars, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView question = new TextView(inflater.getContext());
        question.setText(R.string.lp_feedback_question);
        root.addView(question);
        LinearLayout answers = new LinearLayout(inflater.getContext());
        yesButton = new Button(inflater.getContext());
        yesButton.setText(R.string.lp_feedback_yes);
        yesButton.setOnClickListener(new FeedbackOptionClickListener(this, 2));
        noButton = new Button(inflater.getContext());
        noButton.setText(R.string.lp_feedback_no);
        noButton.setOnClickListener(new FeedbackOptionClickListener(this, 1));
        answers.addView(yesButton);
        answers.addView(noButton);
        root.addView(answers);

        submitButton = new Button(inflater.getContext());
        submitButton.setText(R.string.lp_feedback_submit);
        submitButton.setOnClickListener(new FeedbackOptionClickListener(this, 0));
        root.addView(submitButton);
        Button skip = new Button(inflater.getContext());
        skip.setText(R.string.lp_feedback_skip);
        skip.setOnClickListener(new feedback.FeedbackClickListener(this, 0));
        root.addView(skip);
        // Rating is still 0 here, so submit starts disabled.
        updateSubmitState();
        return root;
    }

    /** Shows the chosen rating on the stars. */
    public final void updateRatingStars() {
        // This also fails, doing nothing, while the view does not exist and contentView is null.
        if (contentView instanceof RatingBar) {
            ((RatingBar) contentView).setRating(rating);
        }
    }

    /** Submit works once there is a rating and the chat is connected. */
    public final void updateSubmitState() {
        if (submitButton != null) {
            // For example, rating 4 while disconnected leaves submit disabled until
            // onConnectionChanged(true).
            submitButton.setEnabled(rating > 0 && connected);
        }
        // Only yesButton is checked because onCreateView creates noButton alongside it.
        if (yesButton != null) {
            // The selected answer shows at full opacity and the other is dimmed to 0.6.
            yesButton.setAlpha(yesButton.isSelected() ? 1f : 0.6f);
            noButton.setAlpha(noButton.isSelected() ? 1f : 0.6f);
        }
    }

    /**
     * This may run before the view exists; updateSubmitState's null checks cover that case.
     */
    public final void onConnectionChanged(boolean isConnected) {
        connected = isConnected;
        updateSubmitState();
    }

    /** The answers were sent: thanks the consumer and slides the screen out shortly after. */
    public final void finishFeedback() {
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(R.string.lp_feedback_thanks);
        }
        if (submitButton != null) {
            // Stays disabled through the 1.5 s before the slide-out, so the answers cannot be sent
            // again.
            submitButton.setEnabled(false);
        }
        handler.sendEmptyMessageDelayed(SLIDE_OUT, 1500L);
    }

    /** Closes the screen without answers (the conversation reopened, for example). */
    public final void hide() {
        // Sent without a delay, so the screen leaves at the next pass of the main loop.
        handler.sendEmptyMessage(SLIDE_OUT);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending message, so no slide-out fires after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
