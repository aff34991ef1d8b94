/*
 * Routes navigation, page-load and certificate-error callbacks from a WebView to one of several
 * screens, chosen by an integer type fixed at construction. Each type value expects a specific
 * target class: 0 a WebPaymentFragment, 1 a TermsContentFragment, 2 a TermsDialogFragment, 3 to 8
 * the deposit web activities, 9 a ResponsibleGamingFragment, 10 a TCActivity, and 11 an
 * InboxActivity. Deposit types watch redirect URLs for result markers, finish their activity and
 * publish true or false on a DepositPresenter2 relay. The other screens use onPageStarted and
 * onPageFinished to toggle progress indicators, and the inbox screen drives its page through
 * injected JavaScript.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.flutterwave.raveandroid.rave_java_commons.RaveConstants;
import com.flutterwave.raveandroid.rave_logger.Event;
import com.flutterwave.raveandroid.rave_logger.events.RedirectEvent;
import com.flutterwave.raveandroid.rave_logger.events.ScreenMinimizeEvent;
import com.google.android.material.internal.c0_2;
import com.evtario.sportpesa.fundsmodule.ui.funds.deposit.astropay.AstropayWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.deposit.paygate_web.DepositPaygateWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.mobilemoney.MobileMoneyWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.neteller.NetellerWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.skrill.SkrillWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.trustly.TrustlyWebActivity;
import com.evtario.sportpesa.moremodule.ui.TCActivity;

import ie.nordavex.extremepush.api.model.Message;
import ie.nordavex.extremepush.ui.InboxActivity;

import java.util.Iterator;

import app.dialog.listeners.AppDialogs;
import app.authui.TermsContentFragment;
import app.authui.TermsDialogFragment;
import app.bridge.DepositPresenter2;
import app.more.ResponsibleGamingFragment;
import app.push.PushManager;
import app.resources2.StringIds;
import logging.Logger;
import push.notification.LogEvents;
import responses.ResponseMap;
import prefs.Encryptor;
import store.SqlBuilder;
import service.PushService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One client class serves many screens; every callback switches on type and casts target to the
 * class that type expects, so a mismatched pair fails with a ClassCastException on the first
 * callback.
 */
public final class CallbackWebViewClient extends WebViewClient {
    /**
     * The screen this client calls back into; it is set once in a constructor and never replaced.
     */
    public final Object target;
    // Selects which screen this client serves and how it handles navigation.
    public int type;

    /**
     * General constructor; the caller must pass a target whose runtime class matches what the
     * switch statements cast it to for this type.
     */
    public CallbackWebViewClient(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Shortcut for the card-payment screen, which the switches handle as type 0.
     */
    public CallbackWebViewClient(WebPaymentFragment webPaymentFragment) {
        this.target = webPaymentFragment;
        this.type = 0;
    }

    /**
     * URL-string form used for every type other than 0, because the request-based overload below
     * delegates here through the framework's default. Returning true means this client handled the
     * URL; returning false lets the WebView load it itself.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Starts as true so that branches which act on the URL report it as consumed; only the
        // default branch overwrites it.
        boolean handled = true;
        switch (this.type) {
            case 0: {
                WebPaymentFragment webPaymentFragment = (WebPaymentFragment) this.target;
                Event event = new RedirectEvent(str).getEvent();
                int defaultValue = WebPaymentFragment.DEFAULT_VALUE;
                webPaymentFragment.logEvent(event);
                // A 3-D Secure callback URL or the loopback address marks the end of the payment,
                // so the page is hidden before it renders; onPageFinished then closes the
                // activity.
                if (str.contains(RaveConstants.RAVE_3DS_CALLBACK) || str.contains("http://127.0.0.0")) {
                    ((WebPaymentFragment) this.target).webView.setVisibility(View.INVISIBLE);
                }
                // Loading the URL explicitly and returning true keeps every redirect inside this
                // WebView instead of handing it to another app.
                webView.loadUrl(str);
                return handled;
            }
            case 1:
                // A PDF link is checked first. A URL containing ".pdf" is never treated as a web
                // or mail link, even when it starts with http.
                if (str == null || !str.contains(".pdf")) {
                    if (str != null && (str.startsWith("http://") || str.startsWith("https://"))) {
                        webView.loadUrl(str);
                    } else if (str != null && str.startsWith("mailto:")) {
                        // Uri.fromParts takes the address without its scheme, so the "mailto:"
                        // prefix is stripped before the address is used as the scheme-specific
                        // part.
                        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", str.replace("mailto:", ""), null));
                        intent.putExtra("android.intent.extra.SUBJECT", "Users App");
                        webView.getContext().startActivity(Intent.createChooser(intent, "Send email..."));
                    } else {
                        // Any other scheme, or a null URL, is left to the WebView's default
                        // handling.
                        return false;
                    }
                    return handled;
                }
                // WebView cannot render PDF files, so the PDF URL is appended to the Google Docs
                // embedded viewer address and that page is loaded instead.
                webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + str);
                return handled;
            // Same as type 1, except that http and https links are only reported as handled and
            // are not loaded, which keeps the dialog on its first page.
            case 2:
                if (str == null || !str.contains(".pdf")) {
                    // Web links are consumed here without being loaded.
                    if (str == null || (!str.startsWith("http://") && !str.startsWith("https://"))) {
                        if (str == null || !str.startsWith("mailto:")) {
                            return false;
                        }
                        Intent intent2 = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", str.replace("mailto:", ""), null));
                        intent2.putExtra("android.intent.extra.SUBJECT", "Users App");
                        webView.getContext().startActivity(Intent.createChooser(intent2, "Send email..."));
                    }
                } else {
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + str);
                }
                return handled;
            case 3: {
                // Non-web schemes go back to the WebView untouched.
                if (str == null || !(str.startsWith("http://") || str.startsWith("https://"))) {
                    return false;
                }
                // AUTHORISED finishes the activity, signals true and returns false, so the WebView
                // loads the URL itself. PENDING-ASTROPAY also signals true but falls through to
                // the explicit load below.
                if (str.contains("authResult=AUTHORISED")) {
                    int defaultValue = AstropayWebActivity.DEFAULT_VALUE;
                    ((AstropayWebActivity) this.target).finish();
                    DepositPresenter2.faqRelay.onNext(true);
                    return false;
                } else if (str.contains("authResult=PENDING-ASTROPAY")) {
                    int defaultValue = AstropayWebActivity.DEFAULT_VALUE;
                    ((AstropayWebActivity) this.target).finish();
                    DepositPresenter2.faqRelay.onNext(true);
                }
                webView.loadUrl(str);
                return true;
            }
            // Only URLs that contain the activity's own link are checked for a result. For
            // example, a link URL containing "COMPLETED" finishes the activity with true, one
            // containing "EXCEPTION" finishes it with false, and any other URL just loads.
            case 4:
                if (str != null && (str.startsWith("http://") || str.startsWith("https://"))) {
                    if (str.contains(((DepositPaygateWebActivity) this.target).link)) {
                        if (str.contains("COMPLETED")) {
                            ((DepositPaygateWebActivity) this.target).finish();
                            DepositPresenter2.configRelay.onNext(true);
                        } else if (str.contains("EXCEPTION")) {
                            ((DepositPaygateWebActivity) this.target).finish();
                            DepositPresenter2.configRelay.onNext(false);
                        }
                    }
                    // Every web URL for this provider is loaded with the activity's headers map,
                    // including the final result page.
                    webView.loadUrl(str, ((DepositPaygateWebActivity) this.target).headers);
                    return true;
                }
                return false;
            // A URL containing "success" finishes the activity with true and returns false. A URL
            // containing "cancelled" finishes it with false but is still loaded explicitly.
            // Because "success" is tested first, a URL containing both words counts as success.
            case 5: {
                if (str != null && (str.startsWith("http://") || str.startsWith("https://"))) {
                    if (str.contains("success")) {
                        int defaultValue = MobileMoneyWebActivity.DEFAULT_VALUE;
                        ((MobileMoneyWebActivity) this.target).finish();
                        DepositPresenter2.voucherRelay.onNext(true);
                        return false;
                    } else if (str.contains("cancelled")) {
                        int defaultValue = MobileMoneyWebActivity.DEFAULT_VALUE;
                        ((MobileMoneyWebActivity) this.target).finish();
                        DepositPresenter2.voucherRelay.onNext(false);
                    }
                    webView.loadUrl(str);
                    return true;
                }
                return false;
            }
            // Same flow as types 7 and 8, with authResult=AUTHORISED or authResult=CANCELLED
            // deciding the value sent on depositRelay. Every web URL is logged first.
            case 6: {
                if (str != null && (str.startsWith("http://") || str.startsWith("https://"))) {
                    Logger.log("neteller url: " + str);
                    if (str.contains("authResult=AUTHORISED")) {
                        int defaultValue = NetellerWebActivity.DEFAULT_VALUE;
                        ((NetellerWebActivity) this.target).finish();
                        DepositPresenter2.depositRelay.onNext(true);
                        return false;
                    } else if (str.contains("authResult=CANCELLED")) {
                        int defaultValue = NetellerWebActivity.DEFAULT_VALUE;
                        ((NetellerWebActivity) this.target).finish();
                        DepositPresenter2.depositRelay.onNext(false);
                    }
                    webView.loadUrl(str);
                    return true;
                }
                return false;
            }
            // authResult=AUTHORISED sends true on banksRelay and lets the WebView load the URL;
            // authResult=CANCELLED sends false and loads it explicitly.
            case 7: {
                if (str != null && (str.startsWith("http://") || str.startsWith("https://"))) {
                    if (str.contains("authResult=AUTHORISED")) {
                        int defaultCode = SkrillWebActivity.defaultCode;
                        ((SkrillWebActivity) this.target).finish();
                        DepositPresenter2.banksRelay.onNext(true);
                        return false;
                    } else if (str.contains("authResult=CANCELLED")) {
                        int defaultCode = SkrillWebActivity.defaultCode;
                        ((SkrillWebActivity) this.target).finish();
                        DepositPresenter2.banksRelay.onNext(false);
                    }
                    webView.loadUrl(str);
                    return true;
                }
                return false;
            }
            // Same pattern as type 7, reporting on withdrawRelay instead.
            case 8: {
                if (str != null && (str.startsWith("http://") || str.startsWith("https://"))) {
                    if (str.contains("authResult=AUTHORISED")) {
                        int defaultCode = TrustlyWebActivity.defaultCode;
                        ((TrustlyWebActivity) this.target).finish();
                        DepositPresenter2.withdrawRelay.onNext(true);
                        return false;
                    } else if (str.contains("authResult=CANCELLED")) {
                        int defaultCode = TrustlyWebActivity.defaultCode;
                        ((TrustlyWebActivity) this.target).finish();
                        DepositPresenter2.withdrawRelay.onNext(false);
                    }
                    webView.loadUrl(str);
                    return true;
                }
                return false;
            }
            // Only web URLs are kept in this WebView and reported as handled; every other scheme
            // returns false.
            case 9: {
                boolean isWebUrl = str != null && (str.startsWith("http://") || str.startsWith("https://"));
                if (isWebUrl) {
                    webView.loadUrl(str);
                }
                return isWebUrl;
            }
            // Same as type 1, with one extra rule for app package links. The mail subject also
            // differs.
            case 10:
                if (str == null || !str.contains(".pdf")) {
                    // The package check comes before the web check, so an https URL containing
                    // ".apk" or ".aab" opens in an external viewer rather than in this WebView. A
                    // URL that also contains ".pdf" still goes to the PDF viewer above.
                    if (str != null && (str.contains(".apk") || str.contains(".aab"))) {
                        webView.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    } else if (str != null && (str.startsWith("http://") || str.startsWith("https://"))) {
                        webView.loadUrl(str);
                    } else if (str == null || !str.startsWith("mailto:")) {
                        return false;
                    } else {
                        Intent intent3 = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", str.replace("mailto:", ""), null));
                        intent3.putExtra("android.intent.extra.SUBJECT", "PNL Users App");
                        webView.getContext().startActivity(Intent.createChooser(intent3, "Send email..."));
                    }
                    return handled;
                }
                webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + str);
                return handled;
            default:
                if (!TextUtils.isEmpty(str)) {
                    boolean inboxFlag = InboxActivity.r;
                    LogEvents.debug("InboxActivity", str);
                    Uri uri = Uri.parse(str);
                    // Commands are matched with contains, not prefix, so the close check runs
                    // first and wins if a URL somehow holds more than one command.
                    if (str.contains("inbox://close")) {
                        InboxActivity.a((InboxActivity) this.target);
                        return handled;
                    }
                    // The action command carries a JSON "message" parameter and link parameters.
                    // Their values are copied into the activity's fields and then either reported
                    // directly or returned to the caller as a result intent.
                    if (str.contains("inbox://action")) {
                        InboxActivity inboxActivity = (InboxActivity) this.target;
                        try {
                            // If the message parameter is missing or is not valid JSON, the
                            // exception is caught and logged. q then keeps whatever value it had
                            // before, and the URL parameters below are still read.
                            JSONObject message = new JSONObject(uri.getQueryParameter("message"));
                            JSONObject payload = new JSONObject();
                            inboxActivity.k = message.getString("id");
                            Iterator<String> keys = message.keys();
                            // Everything except the id goes into the payload.
                            while (keys.hasNext()) {
                                String key = keys.next();
                                if (key.equals("id")) {
                                    inboxActivity.k = message.getString("id");
                                    continue;
                                }
                                payload.put(key, message.getString(key));
                            }
                            // Example: a message of {"id":"7","title":"Hi"} sets k to "7" and q to
                            // {"title":"Hi"}.
                            inboxActivity.q = payload.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // With um present, the single u parameter goes to n when um is "inapp" and
                        // to l otherwise. Without um, the inapp and url parameters are read
                        // separately, and either may be null.
                        if (uri.getQueryParameter("um") != null) {
                            if (uri.getQueryParameter("um").equals("inapp")) {
                                inboxActivity.n = uri.getQueryParameter("u");
                            } else {
                                inboxActivity.l = uri.getQueryParameter("u");
                            }
                        } else {
                            inboxActivity.n = uri.getQueryParameter("inapp");
                            inboxActivity.l = uri.getQueryParameter("url");
                        }
                        inboxActivity.m = uri.getQueryParameter("deeplink");
                        inboxActivity.o = uri.getQueryParameter("button");
                        // The open action constant is stored on the activity and also kept locally
                        // so it can be added as the "open" extra.
                        Integer openAction = inboxActivity.p = Message.OPEN;
                        // With neither l nor n set, no result intent is built. The action is
                        // reported to PushService when an id exists, and the page may be asked to
                        // close itself.
                        if (TextUtils.isEmpty(inboxActivity.l) && TextUtils.isEmpty(inboxActivity.n)) {
                            if (!TextUtils.isEmpty(inboxActivity.k)) {
                                PushService.getInstance()
                                        .reportMessageAction(inboxActivity.getApplicationContext(), inboxActivity.k, null, 1, null);
                            }
                            // The JavaScript close runs only when a payload was parsed, so a
                            // failed message parse does not trigger it unless q held an earlier
                            // value.
                            if (inboxActivity.q != null && inboxActivity.l == null) {
                                inboxActivity.b.loadUrl("javascript: try { var result = Inbox.close(); } catch (err) { InboxJavaCallback.messageFail(err.message); }");
                            }
                            return handled;
                        }
                        // The static intent s is reused; each extra is overwritten here, so values
                        // from a previous action do not linger under these keys.
                        InboxActivity.s.putExtra("id", inboxActivity.k);
                        InboxActivity.s.putExtra("url", inboxActivity.l);
                        InboxActivity.s.putExtra("deeplink", inboxActivity.m);
                        InboxActivity.s.putExtra("inapp", inboxActivity.n);
                        InboxActivity.s.putExtra("button", inboxActivity.o);
                        InboxActivity.s.putExtra("open", openAction);
                        InboxActivity.s.putExtra("payload", inboxActivity.q);
                        InboxActivity.s.putExtra("new_intent_from_inbox", true);
                        // An activity embedded in a parent must set the result on the parent for
                        // it to reach the caller; -1 is Activity.RESULT_OK.
                        if (inboxActivity.getParent() == null) {
                            inboxActivity.setResult(-1, InboxActivity.s);
                        } else {
                            inboxActivity.getParent().setResult(-1, InboxActivity.s);
                        }
                        // The same intent is also kept in Encryptor's static field before the
                        // activity's a method is called.
                        Encryptor.pendingInboxIntent = InboxActivity.s;
                        InboxActivity.a(inboxActivity);
                        return handled;
                    }
                    // A non-empty status query parameter is stored and the subscription is
                    // updated; an empty one is ignored, but the URL still counts as handled.
                    if (str.contains("inbox://subscription")) {
                        String status = uri.getQueryParameter("status");
                        LogEvents.debug("InboxActivity", "Subscription: " + status);
                        if (!TextUtils.isEmpty(status)) {
                            Context applicationContext = ((InboxActivity) this.target).getApplicationContext();
                            // The status is written to the "gcmlib_pref" preferences only when
                            // storage is allowed. The subscription update below runs either way.
                            if (Encryptor.isStorageAllowed(applicationContext)) {
                                SqlBuilder.putString(applicationContext, "gcmlib_pref", 0, "SHARED_SUBSCRIPTION_STATUS", status);
                            }
                            PushService.getInstance().updateSubscription(((InboxActivity) this.target).getApplicationContext());
                        }
                        return handled;
                    }
                }
                // For any URL this branch does not recognise, the framework's default decides, and
                // this client does not intercept it.
                handled = super.shouldOverrideUrlLoading(webView, str);
                return handled;
        }
    }

    /**
     * Pairs with onPageStarted. Each type hides the progress indicator it showed when loading
     * began, and types 0 and 11 also act on the loaded page.
     */
    @Override
    public final void onPageFinished(WebView webView, String str) {
        switch (this.type) {
            case 0:
                super.onPageFinished(webView, str);
                ((WebPaymentFragment) this.target).showProgressIndicator(false);
                Log.d("finished URLS", str);
                // On the callback URL the hosting activity is closed with result code 111 and an
                // empty intent. When the fragment is detached, getActivity is null and nothing is
                // closed.
                if (str.contains(RaveConstants.RAVE_3DS_CALLBACK) || str.contains("http://127.0.0.0")) {
                    WebPaymentFragment webPaymentFragment = (WebPaymentFragment) this.target;
                    Intent intent = new Intent();
                    webPaymentFragment.logEvent(new ScreenMinimizeEvent("Web Fragment").getEvent());
                    if (webPaymentFragment.getActivity() != null) {
                        webPaymentFragment.getActivity().setResult(111, intent);
                        webPaymentFragment.getActivity().finish();
                    }
                }
                return;
            case 1:
                super.onPageFinished(webView, str);
                ((TermsContentFragment) this.target).setProgressVisible(false);
                return;
            // The OK and cancel buttons that onPageStarted hid are shown again only after the page
            // has finished loading.
            case 2:
                super.onPageFinished(webView, str);
                ((TermsDialogFragment) this.target).setProgressVisible(false);
                ((Button) ((TermsDialogFragment) this.target).binding.okButton).setVisibility(View.VISIBLE);
                ((Button) ((TermsDialogFragment) this.target).binding.cancelButton).setVisibility(View.VISIBLE);
                return;
            case 9:
                super.onPageFinished(webView, str);
                ((ResponsibleGamingFragment) this.target).setProgressVisible(false);
                return;
            case 10:
                super.onPageFinished(webView, str);
                ((TCActivity) this.target).setProgressVisible(false);
                return;
            // Type 11 is the only type that does not call super first. It injects JavaScript and
            // shows the WebView before calling it.
            case 11:
                InboxActivity inboxActivity = (InboxActivity) this.target;
                String cachedMessages = "";
                // The cached message string stays empty unless storage is allowed. An empty cache
                // skips the setCache call, and the launch calls below still run.
                if (Encryptor.isStorageAllowed(inboxActivity.getApplicationContext())) {
                    cachedMessages = inboxActivity.getApplicationContext().getSharedPreferences("gcmlib_pref", 0).getString("SHARED_INBOX_MESSAGES", cachedMessages);
                }
                if (!TextUtils.isEmpty(cachedMessages)) {
                    webView.loadUrl("javascript: try { Inbox.setCache(" + cachedMessages + "); } catch (err) { InboxJavaCallback.messageWarn(err.message); }");
                }
                // The activity's j string is passed as a raw JavaScript argument, so it must
                // already be valid script, such as a JSON literal.
                if (!TextUtils.isEmpty(((InboxActivity) this.target).j)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("javascript: try { Inbox.setDeviceParams(");
                    sb.append(((InboxActivity) this.target).j);
                    sb.append("); } catch (err) { InboxJavaCallback.messageWarn(err.message); }");
                    webView.loadUrl(sb.toString());
                }
                // The javascript: loads run in the order issued, so cache and device parameters
                // reach the page before Inbox.launch, and the position is read after launch.
                webView.loadUrl("javascript: try { Inbox.launch(); } catch (err) { InboxJavaCallback.messageFail(err.message); }");
                webView.loadUrl("javascript: try { var result = Inbox.getPosition(); InboxJavaCallback.returnPosition(result); } catch (err) { InboxJavaCallback.messageWarn(err.message); }");
                // The WebView becomes visible only after the launch script has been queued.
                webView.setVisibility(View.VISIBLE);
                super.onPageFinished(webView, str);
                PushManager.initialized = false;
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    /**
     * Inbox constructor; type 11 selects the inbox branch of onPageFinished, and URL overriding
     * for it reaches the default branch above.
     */
    public CallbackWebViewClient(InboxActivity inboxActivity) {
        this.target = inboxActivity;
        this.type = 11;
    }

    /**
     * Request-based form used by newer platform versions. Only type 0 is handled here; every other
     * type falls to the framework default, which calls the URL-string overload above with the
     * request's URL.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (this.type != 0) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        WebPaymentFragment webPaymentFragment = (WebPaymentFragment) this.target;
        Event event = new RedirectEvent(webResourceRequest.getUrl().toString()).getEvent();
        int defaultValue = WebPaymentFragment.DEFAULT_VALUE;
        webPaymentFragment.logEvent(event);
        // Same callback check as the URL-string path, so the payment page is hidden whichever
        // overload the platform calls.
        if (webResourceRequest.getUrl().toString().contains(RaveConstants.RAVE_3DS_CALLBACK) || webResourceRequest.getUrl().toString().contains("http://127.0.0.0")) {
            ((WebPaymentFragment) this.target).webView.setVisibility(View.INVISIBLE);
        }
        webView.loadUrl(webResourceRequest.getUrl().toString());
        return true;
    }

    /**
     * Certificate errors on the terms dialog and the terms activity are referred to the user.
     * Every other type gets the framework default, which cancels the load.
     */
    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.type) {
            case 2:
                TermsDialogFragment termsDialogFragment = (TermsDialogFragment) this.target;
                c0_2 delegate = new c0_2(this, sslErrorHandler, 18, null);
                String title = termsDialogFragment.getResources().getString(StringIds.ssl_title);
                String untrusted = termsDialogFragment.getResources().getString(StringIds.ssl_untrusted);
                String expired = termsDialogFragment.getResources().getString(StringIds.ssl_expired);
                String idMismatch = termsDialogFragment.getResources().getString(StringIds.ssl_idmismatch);
                String notValid = termsDialogFragment.getResources().getString(StringIds.ssl_not_valid);
                String question = termsDialogFragment.getResources().getString(StringIds.do_u_wanna_continue);
                String continueLabel = termsDialogFragment.getResources().getString(StringIds.label_continue);
                String cancelLabel = termsDialogFragment.getResources().getString(StringIds.label_cancel);
                AppDialogs appDialogs = new AppDialogs(termsDialogFragment.getContext());
                // Maps the primary error code to a message appended to the title. For example, 0
                // (not yet valid) gives the not-valid text, 1 gives expired, 2 gives host mismatch
                // and 3 gives untrusted. Any other code, such as 4 or 5, leaves only the title and
                // a trailing space.
                int primaryError = sslError.getPrimaryError();
                // The user decides whether to proceed despite the certificate error.
                appDialogs.showYesNoDialog(title + " " + (primaryError != 0 ? primaryError != 1 ? primaryError != 2 ? primaryError != 3 ? "" : untrusted : idMismatch : expired : notValid), question, continueLabel, cancelLabel, true, false);
                appDialogs.callback = new c0_2(termsDialogFragment, delegate, 21, null);
                return;
            case 10:
                ((TCActivity) this.target).showSslError(sslError, new ResponseMap(this, sslErrorHandler, 27));
                return;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }

    /**
     * Shows each screen's progress indicator as a page begins. The terms dialog also hides its
     * buttons here, so they stay hidden until onPageFinished.
     */
    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        switch (this.type) {
            case 0:
                super.onPageStarted(webView, str, bitmap);
                Log.d("started URLS", str);
                ((WebPaymentFragment) this.target).showProgressIndicator(true);
                return;
            case 1:
                super.onPageStarted(webView, str, bitmap);
                ((TermsContentFragment) this.target).setProgressVisible(true);
                return;
            // The terms dialog's buttons are hidden while each page loads and shown again in
            // onPageFinished.
            case 2:
                super.onPageStarted(webView, str, bitmap);
                ((TermsDialogFragment) this.target).setProgressVisible(true);
                ((Button) ((TermsDialogFragment) this.target).binding.okButton).setVisibility(View.GONE);
                ((Button) ((TermsDialogFragment) this.target).binding.cancelButton).setVisibility(View.GONE);
                return;
            case 9:
                super.onPageStarted(webView, str, bitmap);
                ((ResponsibleGamingFragment) this.target).setProgressVisible(true);
                return;
            case 10:
                super.onPageStarted(webView, str, bitmap);
                ((TCActivity) this.target).setProgressVisible(true);
                return;
            default:
                super.onPageStarted(webView, str, bitmap);
                return;
        }
    }
}
