package webtasks;

import app.gardavia.CasinoWebFragment;

/** Runs a script in the casino lobby page (kind 15), posted to the page's web view. */
public final class WebViewTask implements Runnable {

    public final CasinoWebFragment fragment;
    public final String script;
    public final int kind;

    public WebViewTask(CasinoWebFragment fragment, String script, int kind) {
        this.fragment = fragment;
        this.script = script;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.binding != null && fragment.binding.webView != null) {
            fragment.binding.webView.evaluateJavascript(script, null);
        }
    }
}
