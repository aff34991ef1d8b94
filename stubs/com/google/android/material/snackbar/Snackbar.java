// Stand-in for Material's com.google.android.material.snackbar.Snackbar: a bar with a message and
// an optional action button, added at the bottom of the screen's content view and removed after
// its duration (never for LENGTH_INDEFINITE) or when dismissed.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final TextView text;
    private final Button action;
    private final int duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Pauses (while dragged) and restores the bar's timeout. */
    public final dismiss.TimeoutManager.Callback callback = new dismiss.TimeoutManager.Callback() {
        @Override
        public void pauseTimeout() {
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void restoreTimeout() {
            handler.removeCallbacksAndMessages(null);
            scheduleTimeout();
        }
    };

    protected Snackbar(ViewGroup parent, CharSequence message, int duration) {
        this.parent = parent;
        this.duration = duration;
        bar = new LinearLayout(parent.getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0xFF323232);
        text = new TextView(parent.getContext());
        text.setTextColor(Color.WHITE);
        text.setText(message);
        bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        action = new Button(parent.getContext());
        action.setVisibility(View.GONE);
        bar.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The bar goes into the nearest content frame above the view (or the view's root). */
    public static Snackbar make(View view, CharSequence message, int duration) {
        return new Snackbar(findParent(view), message, duration);
    }

    public static Snackbar make(View view, int messageRes, int duration) {
        return make(view, view.getResources().getText(messageRes), duration);
    }

    public static ViewGroup findParentOf(View view) {
        return findParent(view);
    }

    static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        View v = view;
        while (v != null) {
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) return (ViewGroup) v;
                fallback = (ViewGroup) v;
            }
            if (v.getParent() instanceof View) v = (View) v.getParent();
            else v = null;
        }
        // Unlike Material, which stops at a CoordinatorLayout and throws when no FrameLayout lies
        // above the view, this stub falls back to the view itself when it is a ViewGroup.
        if (fallback == null && view instanceof ViewGroup) fallback = (ViewGroup) view;
        if (fallback == null) throw new IllegalArgumentException("No suitable parent found from the given view");
        return fallback;
    }

    public Snackbar setAction(CharSequence label, View.OnClickListener listener) {
        action.setText(label);
        action.setVisibility(label == null || listener == null ? View.GONE : View.VISIBLE);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public Snackbar setAction(int labelRes, View.OnClickListener listener) {
        return setAction(parent.getContext().getText(labelRes), listener);
    }

    public Snackbar setText(CharSequence message) {
        text.setText(message);
        return this;
    }

    public View getView() {
        return bar;
    }

    public boolean isShown() {
        return bar.getParent() != null;
    }

    public void show() {
        // Bars are not queued here, so several can be on screen at once, whereas Material's
        // snackbar manager shows one at a time.
        if (bar.getParent() != null) return;
        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            parent.addView(bar, lp);
        } else {
            parent.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        scheduleTimeout();
    }

    private void scheduleTimeout() {
        if (duration != LENGTH_INDEFINITE && bar.getParent() != null) {
            handler.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    /** dispatchDismiss: dismisses the bar for the given reason (0 swipe, 1 action, 2 timeout, 3 manual, 4 consecutive). */
    public void a(int event) {
        // The reason is ignored and no callback hears of it, whereas Material passes it to each
        // registered callback's onDismissed.
        dismiss();
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (bar.getParent() != null) parent.removeView(bar);
    }
}
