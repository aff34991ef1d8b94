package app.conversation;

import android.view.View;

/** Keeps taps on a screen shown over the conversation from reaching the conversation below. */
public final class FocusChangeListener implements View.OnClickListener {
    public static final FocusChangeListener INSTANCE = new FocusChangeListener();

    private FocusChangeListener() {
    }

    @Override
    public void onClick(View view) {
        view.requestFocus();
    }
}
