/*
 * Shows the responsible-gaming page in a WebView with JavaScript enabled, below a toolbar.
 * onCreateView inflates the layout, requires both views and wraps them in a BalanceBinding. It
 * also sets a navigation click listener and a CallbackWebViewClient. loadResponsibleGamingUrl
 * later builds the page address from a base URL and a locale, and because it reads binding it
 * needs onCreateView to have succeeded first.
 */
package app.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import app.ui.list.BaseLayoutFragment;
import app.binding.BalanceBinding;
import app.clicks.OnClickRouter;
import k6.m_2;
import mvp.ResponsibleGamingView;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.payment.CallbackWebViewClient;

public class ResponsibleGamingFragment extends BaseLayoutFragment implements ResponsibleGamingView {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = getLayoutInflater().inflate(LayoutIds.fragment_responsible_gaming, (ViewGroup) null, false);
        int i = ViewIds.tb_responsible_gaming;
        Toolbar toolbar = (Toolbar) m_2.m(inflate, i);
        if (toolbar != null) {
            i = ViewIds.wv_responsible_gaming;
            WebView webView = (WebView) m_2.m(inflate, i);
            if (webView != null) {
                // The toolbar is stored in balanceView and the WebView in titleView, which is why
                // the following lines cast those fields.
                this.binding = new BalanceBinding((FrameLayout) inflate, (FrameLayout) inflate, (View) toolbar, (View) webView, 3);
                FrameLayout rootFrame = this.binding.getRootFrame();
                ((Toolbar) this.binding.balanceView).setNavigationOnClickListener(new OnClickRouter(this, 10));
                ((WebView) this.binding.titleView).getSettings().setJavaScriptEnabled(true);
                ((WebView) this.binding.titleView).setWebViewClient(new CallbackWebViewClient(this, 9));
                return rootFrame;
            }
        }
        // Reached when either lookup returns null. i still holds the id that failed, so the
        // message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final int getLayoutResId() {
        return LayoutIds.fragment_responsible_gaming;
    }

    public BalanceBinding binding;
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final void loadResponsibleGamingUrl(String url, String locale) {
        ((WebView) binding.titleView).loadUrl(url + "/responsible_gaming?view=app&_locale=" + locale);
    }

    @Override
    public final boolean[] getChatFlags() {
        // A new array of five false values is returned on each call, the same as in
        // SupportFragment.
        return new boolean[]{false, false, false, false, false};
    }
}
