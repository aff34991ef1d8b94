/*
 * Opens a hosted payment page in a WebView by sending it a form-encoded POST. onCreate reads the
 * destination URL, the toolbar title and a parcelled AdyenPostBody from the launching Intent,
 * resolves certificate-warning and confirmation texts into fields, and configures the WebView with
 * a WebPageClient. It then encodes fourteen fields of the body and posts them to the URL. The body
 * is built from postBody and the target comes from postType, so both extras must be on the Intent
 * before onCreate runs.
 */
package com.evtario.sportpesa.fundsmodule.ui.funds.adyen;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import app.binding.PaymentWebBinding;
import app.conversation.ActionClickListener;
import app.dialog.listeners.AppDialogs;
import commonres.StringIds;
import app.web.WebPageClient;

import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;
import com.evtario.sportpesa.fundsmodule.data.models.AdyenPostBody;

import funds.registry.ChipsLayouts;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import logging.Logger;

import org.parceler.Parcels;

import viewcommands.RegistrationView;

public class AdyenWebActivity extends CommonBaseActivity implements RegistrationView {

    public static final int DEFAULT_VALUE = 0;

    public AdyenPostBody postBody;
    public PaymentWebBinding binding;
    public String title;
    public String sslTitle;
    public String sslUntrustedMessage;
    public String sslExpiredMessage;
    public String sslIdMismatchMessage;
    public String sslNotValidMessage;
    public String continueMessage;
    public String continueLabel;
    public String cancelLabel;
    /**
     * Read from the "type" extra and used as the destination URL passed to postUrl.
     */
    public String postType;


    @Override
    public final int getLayoutResId() {
        return ChipsLayouts.activity_payment_web;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Certificate-error texts and the continue and cancel labels are resolved once and kept in
        // public fields; onCreate itself does not read them again.
        sslTitle = getString(StringIds.ssl_title);
        sslUntrustedMessage = getString(StringIds.ssl_untrusted);
        sslExpiredMessage = getString(StringIds.ssl_expired);
        sslIdMismatchMessage = getString(StringIds.ssl_idmismatch);
        sslNotValidMessage = getString(StringIds.ssl_not_valid);
        continueMessage = getString(StringIds.do_u_wanna_continue);
        continueLabel = getString(StringIds.label_continue);
        cancelLabel = getString(StringIds.label_cancel);

        Intent intent = getIntent();
        if (intent != null) {
            postType = intent.getStringExtra("type");
            title = intent.getStringExtra("title");
            // Parceler unwraps the AdyenPostBody that was parcelled under the "object" key.
            postBody = Parcels.unwrap(intent.getParcelableExtra("object"));
        }

        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this, 25));
        binding.toolbar.setTitle(title);

        // A single AppDialogs instance is created here and handed, together with this activity, to
        // the WebPageClient.
        final AppDialogs dialog = new AppDialogs(this);

        // JavaScript and DOM storage are enabled for the hosted page, and rendering is forced onto
        // a software layer.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        binding.webView.setWebViewClient(new WebPageClient(this, dialog));
        try {
            // Each value is form-URL-encoded so that reserved characters cannot split the field
            // list: a merchantReference of "A&B 1" becomes "A%26B+1". Field names and their order
            // are fixed by this concatenation.
            String postData = "allowedMethods="
                    + URLEncoder.encode(postBody.allowedMethods, "UTF-8")
                    + "&currencyCode="
                    + URLEncoder.encode(postBody.currencyCode, "UTF-8")
                    + "&merchantAccount="
                    + URLEncoder.encode(postBody.merchantAccount, "UTF-8")
                    + "&merchantReference="
                    + URLEncoder.encode(postBody.merchantReference, "UTF-8")
                    + "&merchantReturnData="
                    + URLEncoder.encode(postBody.merchantReturnData, "UTF-8")
                    + "&merchantSig="
                    + URLEncoder.encode(postBody.merchantSig, "UTF-8")
                    + "&paymentAmount="
                    + URLEncoder.encode(postBody.paymentAmount, "UTF-8")
                    + "&recurringContract="
                    + URLEncoder.encode(postBody.recurringContract, "UTF-8")
                    + "&sessionValidity="
                    + URLEncoder.encode(postBody.sessionValidity, "UTF-8")
                    + "&shipBeforeDate="
                    + URLEncoder.encode(postBody.shipBeforeDate, "UTF-8")
                    + "&shopperEmail="
                    + URLEncoder.encode(postBody.shopperEmail, "UTF-8")
                    + "&shopperLocale="
                    + URLEncoder.encode(postBody.shopperLocale, "UTF-8")
                    + "&shopperReference="
                    + URLEncoder.encode(postBody.shopperReference, "UTF-8")
                    + "&skinCode="
                    + URLEncoder.encode(postBody.skinCode, "UTF-8");

            // Every value is already percent-encoded ASCII, so the bytes from getBytes() match
            // their UTF-8 form.
            binding.webView.postUrl(postType, postData.getBytes());

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this branch is not expected to run; if it did,
            // it would only log and no page would load.
            Logger.error("Adyen payment webview loading exception=" + e.getLocalizedMessage());
        }
    }
}
