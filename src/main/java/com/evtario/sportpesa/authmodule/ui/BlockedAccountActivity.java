/*
 * Fills a blocked-account screen from two string extras, title and text, and gives four views a
 * shared BlockedAccountClickListener told apart by an int code. The customer care contacts arrive
 * later through showSupportContacts, which puts them on screen and keeps them in public fields, so
 * anything holding the activity can read the current values. Until then those fields are empty
 * strings.
 */
package com.evtario.sportpesa.authmodule.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.authpresenter.BlockedAccountPresenter;
import app.authpresenter.BlockedAccountView;
import app.authui.BlockedAccountClickListener;

import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;

/**
 * Shown when the account turns out to be blocked: the reason, and the customer care email and
 * phone number to contact; closing goes back to the main screen.
 */
public class BlockedAccountActivity extends CommonBaseActivity implements BlockedAccountView {
    /**
     * These are the extra keys read back in onCreate; newIntent and createIntent set both under
     * these names.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TEXT = "text";

    public BlockedAccountPresenter presenter;
    public String supportEmail = "";
    public String supportPhone = "";
    /** Added to the subject of the email to customer care. */
    public String subjectSuffix = "";

    public static Intent newIntent(Context context, String title, String text) {
        return new Intent(context, BlockedAccountActivity.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_TEXT, text);
    }

    /**
     * Builds the same Intent as newIntent, for callers that use this name.
     */
    public static Intent createIntent(Context context, String title, String text) {
        return newIntent(context, title, text);
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_account_blocked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String text = getIntent().getStringExtra(EXTRA_TEXT);
        // A missing title becomes an empty suffix, so subjectSuffix is never null even when the
        // title view is left blank.
        subjectSuffix = title == null ? "" : title;
        ((TextView) findViewById(IdRes.tv_title)).setText(title);
        ((TextView) findViewById(IdRes.tv_desc)).setText(text);
        // Codes for the shared listener: 0 is the close icon, 1 the home button, 2 the email text
        // and 3 the phone text.
        findViewById(IdRes.img_close).setOnClickListener(new BlockedAccountClickListener(this, 0));
        ((Button) findViewById(IdRes.btn_go_home_page)).setOnClickListener(new BlockedAccountClickListener(this, 1));
        findViewById(IdRes.tv_customer_email).setOnClickListener(new BlockedAccountClickListener(this, 2));
        findViewById(IdRes.tv_customer_phone).setOnClickListener(new BlockedAccountClickListener(this, 3));
    }

    @Override
    public void showSupportContacts(String email, String phone) {
        supportEmail = email;
        supportPhone = phone;
        ((TextView) findViewById(IdRes.tv_customer_email)).setText(email);
        ((TextView) findViewById(IdRes.tv_customer_phone)).setText(phone);
    }
}
