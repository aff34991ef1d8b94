/*
 * Builds its view in code: a frame holding a full-size web view with a centered progress bar above
 * it. newInstance stores the verification address in the arguments, and onCreateView reads it
 * back. That method then turns on JavaScript, attaches CallbackWebViewClient and starts loading
 * with the progress bar shown. When the arguments carry no address nothing is loaded, and the bar
 * keeps its default visible state.
 */
package app.payment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.flutterwave.raveandroid.rave_logger.Event;

import logging.Logger;

/**
 * The card payment's verification page (3-D Secure): the bank's page at the "authUrl" argument in
 * a web view. CallbackWebViewClient (kind 0) watches it: on the callback address it closes the
 * activity with result 111.
 */
public class WebPaymentFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public static final String EXTRA_AUTH_URL = "authUrl";

    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Going through the arguments Bundle lets the address survive the fragment being recreated by
     * the system.
     */
    public static WebPaymentFragment newInstance(String authUrl) {
        WebPaymentFragment fragment = new WebPaymentFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_AUTH_URL, authUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later children draw above earlier ones, so the progress bar added second sits over the
        // page.
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new WebView(inflater.getContext());
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(inflater.getContext());
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so the first page load is already watched.
        webView.setWebViewClient(new CallbackWebViewClient(this));
        String url = getArguments() == null ? null : getArguments().getString(EXTRA_AUTH_URL);
        if (url != null) {
            showProgressIndicator(true);
            webView.loadUrl(url);
        }
        return root;
    }

    /**
     * progressBar is null before onCreateView, and calls then do nothing.
     */
    public void showProgressIndicator(boolean active) {
        if (progressBar != null) {
            progressBar.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    /** Records a step of the payment page (the redirect, the page closing). */
    public void logEvent(Event event) {
        // Only the event's title and message are logged.
        Logger.debug("WebPaymentFragment: " + event.getTitle() + " " + event.getMessage());
    }
}
