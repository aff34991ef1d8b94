package com.evtario.sportpesa.moremodule.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import actions.UIActions;
import app.binding.PaymentWebBinding;
import app.clicks.OnClickRouter;
import moreres.MoreLayouts;
import moreres.MoreViewIds;
import terms.ContentTypeD;
import terms.TermsView;
import app.ui3.ValueUtils;
import views.ViewFinder;
import app.payment.CallbackWebViewClient;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;

@SuppressLint("NonConstantResourceId")
public class TCActivity extends CommonBaseActivity
        implements TermsView {

    public PaymentWebBinding binding;
    public String title;

    public ContentTypeD presenter;

    /**
     * onCreate reads these back from the extras under the keys "content" and "title".
     */
    public static Intent newIntent(Context context, String type, String title) {
        Intent intent = UIActions.buildIntent(context, TCActivity.class, "content", type);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public final int getLayoutResId() {
        return MoreLayouts.activity_tc;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(MoreLayouts.activity_tc, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // viewId is reused: after the toolbar is found it switches to the web view id, so the
        // exception at the end names whichever lookup failed.
        int viewId = MoreViewIds.tb_term_and_conditions;
        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, viewId);
        if (toolbar != null) {
            viewId = MoreViewIds.wv_terms_and_conditions;
            WebView webView = (WebView) ViewFinder.findChildViewById(view, viewId);
            if (webView != null) {
                binding = new PaymentWebBinding(layout, toolbar, webView, 1);
                setContentView(binding.getRoot());

                Intent intent = getIntent();
                if (intent != null && intent.getExtras() != null) {
                    String type = intent.getExtras().getString("content");
                    title = intent.getExtras().getString("title");

                    if (ValueUtils.isNotBlank(type) && (type.contains("http://") || type.contains("https://"))) {
                        binding.webView.loadUrl(type);
                    } else {
                        // Not a full URL: build it from the configured web base URL
                        ContentTypeD presenter = this.presenter;
                        // The presenter field must be set before onCreate, and its preferences
                        // object must be an AppPreferences or this cast fails.
                        AppConfigResponse response = ((AppPreferences) presenter.preferences).getAppConfig();
                        // Example: a web URL W, type "terms" and suffix S load W + "terms" + S.
                        // With no app config or a blank web URL, nothing is loaded.
                        if (response != null && ValueUtils.isNotBlank(response.getWebUrl())) {
                            ((TermsView) presenter.view).loadUrl(response.getWebUrl() + type
                                    + ((AppPreferences) presenter.preferences).getUrlSuffix());
                        }
                    }
                }

                // With no extras, title stays null and no page is requested, but the toolbar and
                // web view are still set up.
                binding.toolbar.setTitle(title);
                binding.toolbar.setNavigationOnClickListener(new OnClickRouter(this, 13));
                binding.webView.getSettings().setJavaScriptEnabled(true);
                // The client is attached after the load call above.
                binding.webView.setWebViewClient(new CallbackWebViewClient(this, 10));
                return;
            }
        }
        // Reached only when a lookup failed; viewId then holds the id of the view that was
        // missing.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadUrl(String url) {
        // binding must exist before this is called, which holds only after onCreate has created
        // it.
        binding.webView.loadUrl(url);
    }
}
