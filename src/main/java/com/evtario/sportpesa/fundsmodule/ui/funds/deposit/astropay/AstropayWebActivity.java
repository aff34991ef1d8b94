/*
 * Shows a payment page in a WebView. onCreate takes the page URL from the "type" extra and the
 * toolbar title from "title", enables JavaScript and DOM storage, attaches a CallbackWebViewClient
 * bound to this activity, and then loads the URL.
 */
package com.evtario.sportpesa.fundsmodule.ui.funds.deposit.astropay;

import android.content.Intent;
import android.os.Bundle;

import app.binding.PaymentWebBinding;
import app.conversation.ActionClickListener;
import app.payment.CallbackWebViewClient;

import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;

import funds.registry.ChipsLayouts;

public class AstropayWebActivity extends CommonBaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public PaymentWebBinding binding;
    public String type;
    public String title;

    @Override
    public final int getLayoutResId() {
        return ChipsLayouts.activity_payment_web;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent != null) {
            // type holds the URL that is later given to loadUrl.
            type = intent.getStringExtra("type");
            title = intent.getStringExtra("title");
        }

        binding.toolbar.setTitle(title);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this, 29));

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // The client is attached before loadUrl, so the very first navigation already passes
        // through it.
        binding.webView.setWebViewClient(new CallbackWebViewClient(this, 0x0003));
        binding.webView.loadUrl(type);
    }
}
