/*
 * One WebViewClient shared by three owners, picked by kind: 0 for the payment activity, 1 for
 * CasinoWebFragment, and any other value for GameActivity. It routes http and https navigations,
 * shows page progress, and injects a message-listener script after the first finished page. It
 * answers certificate errors with a confirmation dialog. The state field changes type with the
 * owner: it is an AppDialogs from the second constructor, or a String that starts empty and later
 * holds the last finished URL.
 */
package app.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtario.sportpesa.fundsmodule.ui.funds.adyen.AdyenWebActivity;
import com.evtario.sportpesa.gamesmodule.ui.GameActivity;

import app.gardavia.CasinoWebFragment;
import app.bridge.DepositPresenter2;
import app.dialog.listeners.AppDialogs;
import app.resources2.StringIds;

import responses.ResponseMap;

public final class WebPageClient extends WebViewClient {
    public final int kind;
    public final Object owner;
    /**
     * Kind 0 casts state to AppDialogs on certificate errors, so it must come from the second
     * constructor; kinds 1 and 2 cast it to String and need the first.
     */
    public Object state;

    public WebPageClient(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        state = "";
    }

    public WebPageClient(AdyenWebActivity owner, AppDialogs state) {
        this.kind = 0;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself, while true means this client took
        // over the navigation; a null or non-http(s) URL always returns false.
        boolean isHandled = false;
        switch (kind) {
            case 0:
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    // A redirect carrying a result ends the payment: for example, a URL containing
                    // authResult=REFUSED finishes the activity and emits false on the deposit
                    // presenter's subject, while AUTHORISED or PENDING emit true; isHandled stays
                    // false in both branches.
                    if (url.contains("authResult=AUTHORISED") || url.contains("authResult=PENDING")) {
                        AdyenWebActivity activity = (AdyenWebActivity) owner;
                        int DEFAULT_VALUE = AdyenWebActivity.DEFAULT_VALUE;
                        activity.finish();
                        DepositPresenter2.adyenResultSubject.onNext(true);
                    } else if (url.contains("authResult=CANCELLED") || url.contains("authResult=REFUSED")) {
                        AdyenWebActivity activity = (AdyenWebActivity) owner;
                        int DEFAULT_VALUE = AdyenWebActivity.DEFAULT_VALUE;
                        activity.finish();
                        DepositPresenter2.adyenResultSubject.onNext(false);
                    } else {
                        // Any other http(s) URL is loaded in the same view and reported as
                        // handled.
                        view.loadUrl(url);
                        isHandled = true;
                    }
                }
                break;
            case 1:
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    CasinoWebFragment fragment = (CasinoWebFragment) owner;
                    // The URL is stored in pendingLink whichever branch follows; with isAuth set
                    // the presenter is asked for authentication instead of opening the URL with
                    // the game id.
                    fragment.pendingLink = url;
                    if (fragment.isAuth) {
                        fragment.presenter.requestAuth(false);
                    } else {
                        fragment.presenter.openUrl(url, fragment.gameId);
                    }
                    isHandled = true;
                }
                break;
            default:
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    // The game screen closes when the URL has either host marker, contains casino
                    // and lacks lobbyurl; otherwise the URL loads in this view, and both outcomes
                    // count as handled.
                    if ((url.contains("kentech") || url.contains("sportpesa"))
                            && url.contains("casino")
                            && !url.contains("lobbyurl")) {
                        GameActivity activity = (GameActivity) owner;
                        activity.finish();
                    } else {
                        view.loadUrl(url);
                    }
                    isHandled = true;
                }
                break;
        }
        return isHandled;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Only the fragment kind shows a progress indicator; the other kinds go straight to the
        // default behavior.
        switch (kind) {
            case 1:
                CasinoWebFragment fragment =  (CasinoWebFragment) owner;
                fragment.setProgressVisible(true);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 1: 
                final CasinoWebFragment fragment =  (CasinoWebFragment) owner;
                fragment.setProgressVisible(false);
                // An empty state means no page has finished yet, so the script is injected only
                // after the first page; each finish then records its URL, which leaves state
                // non-empty for later pages.
                if (((String) state).equals("")) {
                    // The script adds a window message listener that hands every message to
                    // AndroidListener.receiveJavascriptObject.
                    fragment.binding.webView.loadUrl("javascript:window.addEventListener(\"message\", function(message) {AndroidListener.receiveJavascriptObject(message);}, false)");
                }
                state = url;
                break;
            // The game kind does the same on its own WebView without progress handling; kind 0 and
            // any kind other than 1 and 2 do nothing here.
            case 2:
                final GameActivity activity = (GameActivity) owner;
                if (((String) state).equals("")) {
                    ((WebView) activity.binding.third).loadUrl("javascript:window.addEventListener(\"message\", function(message) {AndroidListener.receiveJavascriptObject(message);}, false)");
                }
                state = url;
                break;
        }
        super.onPageFinished(view, url);
    }

    /**
     * super is not called in any branch, so the platform default of cancelling the load is not
     * applied; the handler is passed on to the dialog or activity callbacks instead.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (kind) {
            case 0:
                String errorMessage = "";
                // Error codes other than the four listed leave the message empty, so the dialog
                // title ends with the title string and a space.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        errorMessage = ((AdyenWebActivity) owner).sslUntrustedMessage;
                        break;
                    case SslError.SSL_EXPIRED:
                        errorMessage = ((AdyenWebActivity) owner).sslExpiredMessage;
                        break;
                    case SslError.SSL_IDMISMATCH:
                        errorMessage = ((AdyenWebActivity) owner).sslIdMismatchMessage;
                        break;
                    case SslError.SSL_NOTYETVALID:
                        errorMessage = ((AdyenWebActivity) owner).sslNotValidMessage;
                        break;
                }
                ((AppDialogs) state).showYesNoDialog(((AdyenWebActivity) owner).sslTitle + " " + errorMessage, ((AdyenWebActivity) owner).continueMessage, ((AdyenWebActivity) owner).continueLabel, ((AdyenWebActivity) owner).cancelLabel, true, false);
                // The user decides whether the page loads despite the certificate error
                ((AppDialogs) state).callback = new ResponseMap(this, handler, 26);
                break;
            case 1:
                CasinoWebFragment fragment =  (CasinoWebFragment) owner;
                // saver wraps this client and the handler just as kind 0 does, and the dialog's
                // callback wraps it again together with the fragment.
                ResponseMap saver = new ResponseMap(this, handler, 26);
                String sslTitle = fragment.getResources().getString(StringIds.ssl_title);
                String sslUntrusted = fragment.getResources().getString(StringIds.ssl_untrusted);
                String sslExpired = fragment.getResources().getString(StringIds.ssl_expired);
                String sslIdMismatch = fragment.getResources().getString(StringIds.ssl_idmismatch);
                String sslNotValid = fragment.getResources().getString(StringIds.ssl_not_valid);
                String doUWannaContinue = fragment.getResources().getString(StringIds.do_u_wanna_continue);
                String labelContinue = fragment.getResources().getString(StringIds.label_continue);
                String labelCancel = fragment.getResources().getString(StringIds.label_cancel);
                // This kind builds a new dialog from the fragment's context on each error, with
                // every text read again from resources.
                final AppDialogs dialogs = new AppDialogs(fragment.getContext());
                String errorMessage1 = "";
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        errorMessage1 = sslUntrusted;
                        break;
                    case SslError.SSL_EXPIRED:
                        errorMessage1 = sslExpired;
                        break;
                    case SslError.SSL_IDMISMATCH:
                        errorMessage1 = sslIdMismatch;
                        break;
                    case SslError.SSL_NOTYETVALID:
                        errorMessage1 = sslNotValid;
                        break;
                }
                dialogs.showYesNoDialog(sslTitle + " " + errorMessage1, doUWannaContinue, labelContinue, labelCancel, true, false);
                dialogs.callback = new ResponseMap(fragment, saver, 24);
                break;
            default:
                // The game activity shows its own error UI, given the error and a ResponseMap over
                // this client and the handler.
                GameActivity activity = (GameActivity) owner;
                activity.showSslError(error, new ResponseMap(this, handler, 26));
        }
    }
}
