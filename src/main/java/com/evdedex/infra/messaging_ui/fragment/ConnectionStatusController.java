package com.evdedex.infra.messaging_ui.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.evtario.sportpesa.casino.iom.R;

import accessibility.Announcer;

import infra.LocalReceiverRegistration;

/**
 * The bar above the conversation that tells the chat is connecting or not connected; hidden while
 * connected. p is its connection broadcasts' registration, q the screen it announces through; the
 * bar changes a moment after the state does (r shows it, s hides it) so short blips don't flash.
 */
public class ConnectionStatusController extends AppCompatTextView {
    private static final long DELAY_MS = 1000L;

    public LocalReceiverRegistration p;
    public Announcer q;
    public final Runnable r = this::showNow;
    public final Runnable s = this::hideNow;
    private Announcer announcer;
    private boolean connecting;

    public ConnectionStatusController(Context context) {
        this(context, null);
    }

    public ConnectionStatusController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void setAnnouncer(Announcer announcer) {
        this.announcer = announcer;
    }

    /** Connected: the bar goes away. */
    public void h() {
        removeCallbacks(r);
        postDelayed(s, DELAY_MS);
    }

    /** Not connected: the bar tells whether the chat is connecting or off. */
    public void i(boolean connecting) {
        this.connecting = connecting;
        removeCallbacks(s);
        postDelayed(r, DELAY_MS);
    }

    private void showNow() {
        String text = getContext().getString(connecting ? R.string.lp_connection_connecting : R.string.lp_connection_not_connected);
        setText(text);
        setVisibility(VISIBLE);
        Announcer target = announcer != null ? announcer : q;
        if (target != null) {
            target.announceAccessibility(text);
        }
    }

    private void hideNow() {
        setVisibility(GONE);
    }
}
