/*
 * Shows a live chat prompt after a period without user input. When the feature flag is on,
 * onCreate creates a Handler and a delayed task and posts it; each user interaction cancels and
 * reposts the task, and onPause cancels it and hides the badge. Subclasses must pass the chat
 * views to bindViews before the badge can be shown, and updateChatBadge then fades the message in
 * or hides it.
 */
package com.evtario.sportpesa.authmodule.ui.registration;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import app.ui.list.LiveChatListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;

import features.FeatureFlags;

import app.registration.FadeAnimationListener;
import app.registration.LiveChatClickListener;
import app.registration.LiveChatDelayRunnable;

import funds.ui2.FundsTooltip;

@SuppressLint("NonConstantResourceId")
public abstract class LiveChatBaseActivity extends CommonBaseActivity implements LiveChatListener {

    public static final int DEFAULT_POSITION = 0;

    public TextView messageView;
    public FloatingActionButton liveChatButton;

    /**
     * Both stay null while the live chat flag is off, and each use checks them before posting or
     * removing.
     */
    public Handler handler;
    public LiveChatDelayRunnable idleTimeoutTask;

    @Override
    public void updateChatFlags(boolean[] flags) {

    }

    @Override
    public final void updateChatBadge(int stringRes, boolean visible) {
        // The visible branch has no null check on the views, so bindViews must run first.
        if (visible) {
            liveChatButton.o();
            if (stringRes != 0) {
                messageView.setText(stringRes);
            }
            // Fades the message from transparent to opaque over one second, and fillAfter keeps it
            // opaque once the animation ends.
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setFillAfter(true);
            animation.setDuration(1000L);
            animation.setAnimationListener(new FadeAnimationListener(this, 0));
            messageView.startAnimation(animation);
        } else if (liveChatButton != null) {
            liveChatButton.h();
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChatRequested() {

    }

    @Override
    public void onChatShown() {

    }

    @Override
    public void onChatDismissed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the flag, handler stays null and the task is never posted.
        if (FeatureFlags.isLiveChatEnabled()) {
            // The no-argument Handler binds to the looper of the calling thread, which here is the
            // main thread running onCreate.
            handler = new Handler();
            idleTimeoutTask = new LiveChatDelayRunnable(this, DEFAULT_POSITION);
            restartIdleTimer();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels the task so it cannot fire while the activity is paused; the next
        // onUserInteraction posts it again.
        if (handler != null && idleTimeoutTask != null) {
            handler.removeCallbacks(idleTimeoutTask);
        }
        if (FeatureFlags.isLiveChatEnabled()) {
            updateChatBadge(0, false);
        }
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        // Removing the task first keeps at most one post pending; otherwise each touch would queue
        // another run.
        if (handler != null && idleTimeoutTask != null) {
            handler.removeCallbacks(idleTimeoutTask);
        }
        restartIdleTimer();
    }

    public final void bindViews(FundsTooltip binding) {
        messageView = (TextView) binding.liveChatText;
        liveChatButton = (FloatingActionButton) binding.liveChatButton;

        messageView.setOnClickListener(new LiveChatClickListener(this, 0));
        liveChatButton.setOnClickListener(new LiveChatClickListener(this, 1));
    }

    public final void restartIdleTimer() {
        // An unset value of 0 becomes 40 seconds, and any value below 12, negatives included, is
        // raised to 12. For example, 5 becomes 12 and posts after 12000 ms, while 30 stays 30 and
        // posts after 30000 ms.
        if (this.inactivitySecond == 0) {
            this.inactivitySecond = 40;
        } else if (this.inactivitySecond < 12) {
            this.inactivitySecond = 12;
        }
        // The value is normalised even when the flag is off, but nothing is posted then.
        if (handler != null && idleTimeoutTask != null) {
            handler.postDelayed(
                    idleTimeoutTask,
                    (this.inactivitySecond * 1000)
            );
        }
    }
}
