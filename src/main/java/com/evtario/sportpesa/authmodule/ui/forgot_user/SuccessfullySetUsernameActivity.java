/*
 * Shows the confirmation screen after a username has been set. onCreate checks each required view,
 * binds them and loads default strings and a highlight color. A "title" intent extra may replace
 * the default title. The body text ends in a bold, colored, tappable "try again" span, and the
 * toolbar navigation and the home button each get a BroadcastClickListener with their own index.
 */
package com.evtario.sportpesa.authmodule.ui.forgot_user;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.resources2.ColorRes;
import app.ui4.BroadcastClickListener;
import app.ui4.LinkSpan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;

import compat.ColorUtils;

import bindings.PendingWithdrawBinding;

import views.ViewFinder;

@SuppressLint("NonConstantResourceId")
public class SuccessfullySetUsernameActivity extends CommonBaseActivity {
    public static final int NONE = 0;
    public PendingWithdrawBinding binding;
    /**
     * Loaded in onCreate and applied only to the "try again" part of the body text.
     */
    public int highlightColor;
    /**
     * notReceivedText and tryAgainText are joined into the body text, with only the tryAgainText
     * part styled and linked.
     */
    public String notReceivedText;
    public String title;
    public String tryAgainText;

    @Override
    public final int getLayoutResId() {
        return LayoutRes.activity_successfully_set_username;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(LayoutRes.activity_successfully_set_username, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported below.
        int id = IdRes.btn_go_home_page;
        Button goHomeButton = (Button) ViewFinder.findChildViewById(view, id);
        if (goHomeButton != null) {
            // The layout root must be a ConstraintLayout; it is passed to the binding both as root
            // and as content.
            ConstraintLayout root = (ConstraintLayout) view;
            id = IdRes.img_success;
            ImageView successImage = (ImageView) ViewFinder.findChildViewById(view, id);
            if (successImage != null) {
                id = IdRes.toolbar;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
                if (toolbar != null) {
                    id = IdRes.tv_all_set;
                    TextView allSetText = (TextView) ViewFinder.findChildViewById(view, id);
                    if (allSetText != null) {
                        id = IdRes.tv_modal_title;
                        TextView modalTitleText = (TextView) ViewFinder.findChildViewById(view, id);
                        if (modalTitleText != null) {
                            id = IdRes.tv_text;
                            TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
                            if (textView != null) {
                                id = IdRes.tv_try_again;
                                TextView tryAgainView = (TextView) ViewFinder.findChildViewById(view, id);
                                if (tryAgainView != null) {
                                    this.binding = new PendingWithdrawBinding(root, goHomeButton, root, successImage, toolbar,
                                            allSetText, modalTitleText, textView, tryAgainView, 1);
                                    setContentView(root);
                                    // Default title, kept only when the intent carries no extras.
                                    this.title = getString(StringRes.title_register);
                                    this.notReceivedText = getString(StringRes.try_again_not_receive);
                                    this.tryAgainText = getString(StringRes.try_again_txt);
                                    this.highlightColor = ColorUtils.getColor(this, ColorRes.loading_indicator);
                                    Intent intent = getIntent();
                                    // Any extras bundle replaces the title. If the bundle lacks
                                    // "title", getString returns null and the title view shows no
                                    // text.
                                    if (intent != null && intent.getExtras() != null) {
                                        this.title = intent.getExtras().getString("title");
                                    }
                                    ((Toolbar) this.binding.toolbar).setNavigationOnClickListener(new BroadcastClickListener(this, 0));
                                    ((TextView) this.binding.titleText).setText(this.title);
                                    // Spans start at length minus tryAgainText length, which
                                    // covers exactly the appended part. For example, 20 + 9
                                    // characters give the range 20..29.
                                    SpannableStringBuilder spanTxt = new SpannableStringBuilder(this.notReceivedText);
                                    spanTxt.append(tryAgainText);
                                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The link span
                                    // only gets taps because LinkMovementMethod is set on the
                                    // TextView below.
                                    spanTxt.setSpan(new LinkSpan(this, 0), spanTxt.length() - this.tryAgainText.length(), spanTxt.length(), 33);
                                    // Style 1 is Typeface.BOLD.
                                    spanTxt.setSpan(new StyleSpan(1), spanTxt.length() - this.tryAgainText.length(), spanTxt.length(), 33);
                                    spanTxt.setSpan(new ForegroundColorSpan(this.highlightColor), spanTxt.length() - this.tryAgainText.length(), spanTxt.length(), 33);
                                    ((TextView) this.binding.bodyText).setText(spanTxt);
                                    ((TextView) this.binding.bodyText).setMovementMethod(LinkMovementMethod.getInstance());
                                    ((Button) this.binding.goHomeButton).setOnClickListener(new BroadcastClickListener(this, 1));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first view that was not found; its resource name goes into the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
