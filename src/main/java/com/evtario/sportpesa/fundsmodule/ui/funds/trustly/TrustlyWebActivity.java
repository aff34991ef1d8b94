/*
 * Shows a web view under a toolbar and loads, with GET, the URL passed in the intent's "type"
 * extra, using the "title" extra as the toolbar title. Unlike a POST-based page, no form data is
 * sent here, so no id extra is read.
 */
package com.evtario.sportpesa.fundsmodule.ui.funds.trustly;

import android.content.Intent;
import android.os.Bundle;

import app.binding.PaymentWebBinding;
import app.clicks.OnClickRouter;
import app.payment.CallbackWebViewClient;

import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;

import fundsres.UiLayouts;

public class TrustlyWebActivity extends CommonBaseActivity {
    public static final int defaultCode = 0;
    public PaymentWebBinding binding;
    public String title;
    public String paymentType;

    @Override
    public final int getLayoutResId() {
        return UiLayouts.activity_payment_web;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent != null) {
            // "type" carries the full URL to open, not a payment type name.
            paymentType = intent.getStringExtra("type");
            title = intent.getStringExtra("title");
        }

        binding.toolbar.setNavigationOnClickListener(new OnClickRouter(this, 5));
        binding.toolbar.setTitle(title);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new CallbackWebViewClient(this, 8));
        // Called last, so JavaScript and DOM storage are already on and the client is attached
        // before the first navigation.
        binding.webView.loadUrl(paymentType);
    }
}
