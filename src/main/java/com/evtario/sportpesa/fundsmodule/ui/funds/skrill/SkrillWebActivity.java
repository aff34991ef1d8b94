/*
 * Shows a web view that opens a payment page by POSTing a form-encoded id to a URL taken from the
 * launching intent. The extras "type", "id" and "title" supply the target URL, the posted id and
 * the toolbar title. The toolbar, the web view settings and the client are all set before the
 * single postUrl call at the end of onCreate.
 */
package com.evtario.sportpesa.fundsmodule.ui.funds.skrill;

import android.content.Intent;
import android.os.Bundle;

import app.binding.PaymentWebBinding;
import app.clicks.OnClickRouter;
import logging.Logger;
import app.payment.CallbackWebViewClient;

import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;

import fundsres.UiLayouts;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SkrillWebActivity extends CommonBaseActivity {
    public static final int defaultCode = 0;
    public PaymentWebBinding binding;

    public String paymentId;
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
            // Despite the field name, "type" holds the URL the form is posted to.
            paymentType = intent.getStringExtra("type");
            paymentId = intent.getStringExtra("id");
            title = intent.getStringExtra("title");
        }

        binding.toolbar.setNavigationOnClickListener(new OnClickRouter(this, 4));
        binding.toolbar.setTitle(title);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Attached before postUrl so the first load of the posted page already goes through this
        // client.
        binding.webView.setWebViewClient(new CallbackWebViewClient(this, 7));

        try {
            // The payment page expects the session id as a form-encoded POST body
            String postData = "sid=" + URLEncoder.encode(paymentId, "UTF-8");
            // getBytes uses the default charset, but after URL encoding the body is plain ASCII,
            // so the bytes are the same under any common charset.
            binding.webView.postUrl(paymentType, postData.getBytes());
        } catch (UnsupportedEncodingException e) {
            Logger.error("Skrill payment webview loading exception=" +
                    e.getLocalizedMessage());
        }
    }
}
