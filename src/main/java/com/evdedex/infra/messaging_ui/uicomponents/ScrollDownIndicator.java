package com.evdedex.infra.messaging_ui.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.evtario.sportpesa.casino.iom.R;

import accessibility.Announcer;

import scrolling.ScrollIndicatorListener;

/**
 * The "new messages" button shown over the conversation while new messages arrived below what is
 * on screen; a tap scrolls to the last message. It goes away once the last message is seen.
 */
public class ScrollDownIndicator extends AppCompatTextView implements ScrollIndicatorListener {
    public Announcer announcer;
    /** Scrolls the list to its last row (set by the list). */
    public Runnable scrollToBottom;

    public ScrollDownIndicator(Context context) {
        this(context, null);
    }

    public ScrollDownIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (scrollToBottom != null) {
                scrollToBottom.run();
            }
            hide();
        });
    }

    public void setAnnouncer(Announcer announcer) {
        this.announcer = announcer;
    }

    /** New messages arrived below: shows the button (with their number when known). */
    public void show(int unreadCount) {
        String text = getContext().getString(R.string.lp_scroll_down_new_messages);
        setText(unreadCount > 0 ? text + " (" + unreadCount + ")" : text);
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            if (announcer != null) {
                announcer.announceAccessibility(text);
            }
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onLastItemBound() {
        hide();
    }

    @Override
    public void onScrolledToUnread() {
        show(0);
    }

    @Override
    public void onMessagesCleared() {
        hide();
    }
}
