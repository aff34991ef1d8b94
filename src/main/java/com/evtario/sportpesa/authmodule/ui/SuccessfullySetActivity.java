/*
 * Shows a confirmation whose title and text are string resource ids passed as int extras. The back
 * key calls proceed, which broadcasts OPEN_MAIN_ACTIVITY and finishes the screen. The home button
 * and the toolbar's navigation icon get a SuccessClickListener with codes 0 and 1.
 */
package com.evtario.sportpesa.authmodule.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.authui.SuccessClickListener;
import app.events3.BroadcastActions;

import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;

/**
 * Confirmation screen after a registration or a password reset: a title and a text given by the
 * caller, and a button that goes on to the app (the user is logged in by then).
 */
public class SuccessfullySetActivity extends CommonBaseActivity {
    public static final String EXTRA_TITLE = "title_res";
    public static final String EXTRA_TEXT = "text_res";

    public boolean proceeded;

    public static Intent createIntent(Context context, int titleRes, int textRes) {
        return new Intent(context, SuccessfullySetActivity.class)
                .putExtra(EXTRA_TITLE, titleRes)
                .putExtra(EXTRA_TEXT, textRes);
    }

    public static Intent newIntent(Context context, int titleRes, int textRes) {
        return createIntent(context, titleRes, textRes);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_successfully_set;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // 0 stands for a missing extra; resource id 0 is never valid, so the view keeps its layout
        // text instead of failing in setText.
        int titleRes = intent.getIntExtra(EXTRA_TITLE, 0);
        int textRes = intent.getIntExtra(EXTRA_TEXT, 0);
        if (titleRes != 0) {
            ((TextView) findViewById(IdRes.tv_modal_title)).setText(titleRes);
        }
        if (textRes != 0) {
            ((TextView) findViewById(IdRes.tv_text)).setText(textRes);
        }
        ((Button) findViewById(IdRes.btn_go_home_page)).setOnClickListener(new SuccessClickListener(this, 0));
        // The toolbar comes from the base activity and may be absent, so the listener is set only
        // when it exists.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new SuccessClickListener(this, 1));
        }
    }

    /** Goes on to the main screen, once. */
    public final void proceed() {
        // The flag makes repeated calls, such as two back presses before finish takes effect, send
        // the broadcast only once.
        if (proceeded) {
            return;
        }
        proceeded = true;
        // The broadcast goes out before finish, so the main screen is asked to open while this
        // screen closes.
        sendBroadcast(new Intent().setAction(BroadcastActions.OPEN_MAIN_ACTIVITY));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not just close the screen: it skips super.onBackPressed and goes on to the
        // main screen through proceed.
        proceed();
    }
}
