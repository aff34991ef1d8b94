/*
 * Runs a checkout inside a WebView. onCreate rebuilds the checkout request from a parcelled
 * CreditDebitCardsResponse, meaning its URL, its header list and its pre-encoded body, and sends
 * it through the presenter's session API. The result is delivered on the main thread. The toolbar
 * title depends on the payment type. showHtmlContent, the ChatView entry point, hands HTML to the
 * WebView through a posted task.
 */
package com.evtario.sportpesa.fundsmodule.ui.funds.deposit.paygate_web;

import android.content.Intent;
import android.os.Bundle;

import app.binding.PaymentWebBinding;
import app.chat.ChatView;
import app.chat.FlagCallback;
import app.chat.ViewPresenter;
import app.payment.CallbackWebViewClient;
import app.auth2.ResponseSubscriber;
import app.clicks.OnClickRouter;
import app.ui.fragments.ViewUpdateTask;

import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;
import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CashInOutHeader;
import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CreditDebitCardsResponse;

import funds.registry.ChipsLayouts;
import fundsres.StringIds;

import mainthread.MainScheduler;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.parceler.Parcels;

import scheduling.IoScheduler;

public class DepositPaygateWebActivity extends CommonBaseActivity implements ChatView {

    public static final int DEFAULT_VALUE = 0;

    public ViewPresenter presenter;
    public PaymentWebBinding binding;
    public String title;
    public String type;
    public String link;
    public String url;
    public HashMap headers;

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
            // The request is built and sent only when the "title" extra exists; without it, title,
            // type, link and url stay unset.
            if (intent.hasExtra("title")) {
                title = intent.getStringExtra("title");
                type = intent.getStringExtra("type");
                link = intent.getStringExtra("link");
                CreditDebitCardsResponse cashInOutChecksumResponse =
                        Parcels.unwrap(intent.getParcelableExtra("object"));

                // The headers are copied into this raw field, and a separate typed map is built
                // below for the request itself.
                headers = new HashMap();
                for (CashInOutHeader header : cashInOutChecksumResponse.getHeaders()) {
                    headers.put(header.getKey(), header.getValue());
                }

                // The response already supplies an encoded body, so it is only wrapped with the
                // form media type, not re-encoded.
                RequestBody body = RequestBody
                        .create(MediaType.parse("application/x-www-form-urlencoded"),
                                cashInOutChecksumResponse.getBody());

                String checkoutUrl = cashInOutChecksumResponse.getUrl();
                List<CashInOutHeader> checkoutHeaders = cashInOutChecksumResponse.getHeaders();
                HashMap<String, String> headerMap = new HashMap<>();
                for (CashInOutHeader header : checkoutHeaders) {
                    headerMap.put(header.getKey(), header.getValue());
                }
                // The call runs on the IO scheduler and delivers on the main thread. One
                // FlagCallback fires when the subscription starts and the other after it ends,
                // whether it succeeds or fails. Because delivery is queued on the main thread, no
                // result can arrive before this onCreate has finished setting up the WebView
                // below.
                presenter.session.api.paygateCheckOut(checkoutUrl, headerMap, body)
                        .subscribeOn(IoScheduler.get())
                        .observeOn(MainScheduler.get())
                        .doOnSubscribe(new FlagCallback(presenter, 0))
                        .doAfterTerminate(new FlagCallback(presenter, 1))
                        .subscribe(new ResponseSubscriber(presenter, 9));
                // Holds the same value as checkoutUrl and is stored after the call has been
                // started.
                url = cashInOutChecksumResponse.getUrl();
            }
        }

        // For type "capitec" the bare title is shown; any other type gets the title, a space and
        // the deposit string, so "Card" becomes "Card " followed by that text.
        if (type.equals("capitec")) {
            binding
                    .toolbar
                    .setTitle(title);
        } else {
            binding
                    .toolbar
                    .setTitle(title + " " + getString(StringIds.deposit));
        }

        binding.toolbar.setNavigationOnClickListener(new OnClickRouter(this, 0));

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new CallbackWebViewClient(this, 0x0004));

    }

    @Override
    public final void showHtmlContent(String html) {
        // View.post queues the update on the UI thread, so this method can be called from a
        // background thread.
        binding.webView.post(new ViewUpdateTask(this, html, 10));
    }
}
