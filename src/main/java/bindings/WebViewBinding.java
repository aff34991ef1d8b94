/*
 * Groups a web view, the frame layout that holds it and an int position into one immutable holder,
 * with all three taken straight from the constructor arguments.
 */
package bindings;

import android.webkit.WebView;
import android.widget.FrameLayout;

public final class WebViewBinding {
    public final int position;
    public final FrameLayout root;
    public final WebView webView;

    public WebViewBinding(FrameLayout frameLayout, WebView webView, int position) {
        this.position = position;
        this.root = frameLayout;
        this.webView = webView;
    }
}
