/*
 * WebViewClient shared by CobrowseFragment (mode 0) and SecuredFormFragment (any other mode). It
 * casts its fragment according to the mode, so the mode must match the fragment's type. After each
 * page load it reads the page's markup through JavaScript and passes it to a callback from
 * SpanClickListener. Load and HTTP errors are only logged. Navigation is never overridden, but in
 * form mode one redirect path triggers SecuredFormFragment.onSubmitted.
 */
package app.conversation;

import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import logging.Logger;
import text.SpanClickListener;
import text.StringUtils;

public final class FragmentWebClient extends WebViewClient {

    /**
     * Mode for CobrowseFragment; every other value means SecuredFormFragment.
     */
    public static final int MODE_COBROWSE = 0;
    public final Fragment fragment;
    public final int mode;

    public FragmentWebClient(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case MODE_COBROWSE:
                
                // The script returns the html element's innerHTML wrapped in html tags, and
                // evaluateJavascript delivers it asynchronously, JSON-encoded, to the callback. It
                // reads the fragment's webView field, which CobrowseFragment nulls only after
                // removing this client.
                super.onPageFinished(view, url);
                StringUtils.appendAndLog(StringUtils.newBuilder("onPageFinished sdk - "), Build.VERSION.SDK_INT, Logger.instance, "CobrowseFragment");
                ((CobrowseFragment) this.fragment).webView.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();", SpanClickListener.COBROWSE_HTML_CALLBACK);
                break;
            default:
                
                // Same read-back for the secured form, with its own callback.
                super.onPageFinished(view, url);
                StringUtils.appendAndLog(StringUtils.newBuilder("onPageFinished sdk - "), Build.VERSION.SDK_INT, Logger.instance, "SecuredFormFragment");
                ((SecuredFormFragment) this.fragment).webView.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();", SpanClickListener.SECURED_FORM_HTML_CALLBACK);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (mode) {
            case MODE_COBROWSE:
                

                // Errors are logged only: the page is not retried and the fragment is not told.
                super.onReceivedError(view, webResourceRequest, webResourceError);
                Logger.instance.info("CobrowseFragment", "PCI receive  error: " + webResourceError);
                break;
            default:
                

                super.onReceivedError(view, webResourceRequest, webResourceError);
                Logger.instance.info("SecuredFormFragment", "PCI receive  error: " + webResourceError);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        switch (mode) {
            case MODE_COBROWSE:
                

                // HTTP error responses are logged the same way and do not change what the WebView
                // shows.
                super.onReceivedHttpError(view, webResourceRequest, webResourceResponse);
                Logger.instance.info("CobrowseFragment", "PCI receive http error: " + webResourceResponse);
                break;
            default:
                

                super.onReceivedHttpError(view, webResourceRequest, webResourceResponse);
                Logger.instance.info("SecuredFormFragment", "PCI receive http error: " + webResourceResponse);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (mode) {
            case MODE_COBROWSE:
                // In co-browse mode a redirect is only logged.
                Logger.instance.info("CobrowseFragment", "PCI receive  redirect: " + url);
                break;
            default:
                Logger.instance.info("SecuredFormFragment", "PCI receive  redirect: " + url);
                // The form's page redirects to its submitted address once the form went through.
                if (url.contains("/pcigw/pci_dynamic_submitted_le.html")) {
                    ((SecuredFormFragment) this.fragment).onSubmitted(url);
                }
        }
        // Returning false lets the WebView load every URL itself, including the submission page.
        return false;
    }
}
