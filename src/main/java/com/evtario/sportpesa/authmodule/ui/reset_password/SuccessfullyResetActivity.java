/*
 * Shows a confirmation screen after a password reset. onCreate inflates the layout, looks up five
 * required views, builds a binding that wraps the progress wheel in a ResponseMap, and throws
 * naming the first view it cannot find. It writes the intent's "title" extra into the modal title,
 * then attaches SuccessfullyResetClickListener kind 0 to the base toolbar's navigation icon and
 * kind 1 to the go-home button.
 */
package com.evtario.sportpesa.authmodule.ui.reset_password;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.s3_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;
import com.evtario.sportpesa.commonmodule.utils.views.ProgressWheel;

import app.auth.ui.SuccessfullyResetClickListener;

import views.ViewFinder;

import r5.ResponseMap;

@SuppressLint("NonConstantResourceId")
public class SuccessfullyResetActivity extends CommonBaseActivity {

    public s3_2 binding;

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(LayoutRes.activity_successfully_reset_pass, null, false);
        // The button is looked up before the root is cast, so a missing button is reported even if
        // the root type is wrong.
        int viewId = IdRes.btn_go_home_page;
        Button goHomeButton = (Button) ViewFinder.findChildView(view, viewId);
        if (goHomeButton != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            viewId = IdRes.pb_indicator;
            View progressView = ViewFinder.findChildView(view, viewId);
            if (progressView != null) {
                // The indicator view must itself be a ProgressWheel; it is passed twice to
                // ResponseMap along with 21 and null as given.
                ProgressWheel wheel = (ProgressWheel) progressView;
                ResponseMap progressBinding = new ResponseMap(wheel, wheel, 21, null);
                viewId = IdRes.toolbar;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildView(view, viewId);
                if (toolbar != null) {
                    viewId = IdRes.tv_check_your_sms;
                    TextView checkSmsText = (TextView) ViewFinder.findChildView(view, viewId);
                    if (checkSmsText != null) {
                        viewId = IdRes.tv_modal_title;
                        TextView modalTitleText = (TextView) ViewFinder.findChildView(view, viewId);
                        if (modalTitleText != null) {
                            // Set only after every lookup succeeded; 8 is passed through
                            // unchanged.
                            setContentView((binding = new s3_2(rootLayout, goHomeButton, rootLayout, progressBinding,
                                    toolbar, checkSmsText, modalTitleText, 8)).d());

                            // Falls back to an empty string when there is no intent or extras; a
                            // bundle without "title" yields null, which TextView.setText shows as
                            // empty text.
                            String modalTitle = getIntent() != null && getIntent().getExtras() != null ?
                                    getIntent().getExtras().getString("title") : "";

                            // this.toolbar is the base class field, not the local toolbar found
                            // above, which has the same name; the base field may be null, hence
                            // the check.
                            Toolbar baseToolbar = this.toolbar;
                            if (baseToolbar != null) {
                                baseToolbar.setNavigationOnClickListener(new SuccessfullyResetClickListener(this, 0));
                            }

                            ((TextView) binding.p).setText(modalTitle);

                            ((Button) binding.k).setOnClickListener(new SuccessfullyResetClickListener(this, 1));
                            // Returns so the success path skips the exception below.
                            return;
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup, with viewId naming the missing view.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getLayoutResId() {
        // Same layout that onCreate inflates directly.
        return LayoutRes.activity_successfully_reset_pass;
    }

}
