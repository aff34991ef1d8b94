package com.evdedex.infra.messaging_ui.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.evtario.sportpesa.casino.iom.R;

import accessibility.Announcer;

import app.conversation.ConnectionStatusTask;

import infra.LocalReceiverRegistration;

/**
 * The bar above the conversation that tells the chat is connecting or not connected; hidden while
 * connected. currentState: 0 connected, 1 connecting, 2 lost (not shown yet), 3 lost and shown.
 * A lost connection is only shown after a moment (s), so short blips don't flash the bar; r
 * applies the state now. p is the bar's connection broadcasts' registration, q the screen it
 * announces through.
 */
public class ConnectionStatusController extends AppCompatTextView {
    private static final long LOST_DELAY_MS = 3000L;

    public LocalReceiverRegistration p;
    public Announcer q;
    public final Runnable r = new ConnectionStatusTask(this, 0);
    public final Runnable s = new ConnectionStatusTask(this, 1);
    public int currentState;
    private Announcer announcer;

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
        currentState = 0;
        removeCallbacks(s);
        post(r);
    }

    /** Not connected: "connecting" shows at once, a lost connection after a moment. */
    public void i(boolean connecting) {
        removeCallbacks(s);
        if (connecting) {
            currentState = 1;
            post(r);
        } else {
            currentState = 2;
            postDelayed(s, LOST_DELAY_MS);
        }
    }

    /** The bar was tapped (ActionClickListener kind 1): it shows the current state again. */
    public static void e(ConnectionStatusController controller) {
        handleStatusChange(controller);
    }

    public static void handleStatusChange(ConnectionStatusController controller) {
        controller.applyState();
    }

    /** Shows the bar for the current state. */
    public void applyState() {
        if (currentState == 0 || currentState == 2) {
            setVisibility(GONE);
            return;
        }
        String text = getContext().getString(currentState == 1 ? R.string.lp_connection_connecting : R.string.lp_connection_not_connected);
        setText(text);
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            Announcer target = announcer != null ? announcer : q;
            if (target != null) {
                target.announceAccessibility(text);
            }
        }
    }
}
