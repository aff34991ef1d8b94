/*
 * Hosts a game page in a web view that exposes a JavaScript bridge named "AndroidListener" and
 * reports each launch to the push service through the presenter. onCreate inflates the layout by
 * hand and loads the "link" extra. It then queues a launch event that carries the user id and a
 * minute-precision local timestamp, and finally posts a ViewUpdateTask with the "content" extra
 * onto the web view's queue. Messages from the page arrive in onAction, where only
 * "openCasinoGamesErrorModal" has an effect. Every destroy broadcasts GAME_CLOSED.
 */
package com.evtario.sportpesa.gamesmodule.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import account.edit.ActivityResultCallback;
import app.resources2.StringIds;
import app.config3.CountryConfig;
import app.dialog.listeners.AppDialogs;
import app.events3.BroadcastActions;
import game.CashInHandler;
import game.GamePresenter;
import gameres.GameLayouts;
import gameres.GameViewIds;
import app.webview.bridge.JavascriptBridge;
import app.webview.bridge.JavascriptCallback;
import logging.Logger;
import app.push.PushManager;
import app.ui.fragments.ViewUpdateTask;
import org.joda.time.DateTime;
import funds.ui2.FundsTooltip;
import service.PushService;
import app.ui3.DateUtils;
import views.ViewFinder;
import app.web.WebPageClient;

import com.evtario.sportpesa.authmodule.data.params.XtremePushGameParamsJS;
import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class GameActivity extends CommonBaseActivity
        implements CashInHandler, JavascriptCallback {

    public FundsTooltip binding;
    public GamePresenter presenter;

    @Override
    public final int getLayoutResId() {
        return GameLayouts.activity_game;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null parent so its root can serve directly as the content
        // view; the root must be a ConstraintLayout or the cast fails.
        View view = getLayoutInflater().inflate(GameLayouts.activity_game, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        int webViewId = GameViewIds.webview;
        WebView webView = (WebView) ViewFinder.findChildViewById(view, webViewId);
        // Fails at once, naming the missing view's full resource name, rather than failing later
        // when the web view is first used.
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(webViewId)));
        }
        // FundsTooltip serves only as a holder here: first and second are both the root, and third
        // is the web view, which the code below casts back to WebView on each use.
        binding = new FundsTooltip(layout, layout, webView);
        setContentView((ConstraintLayout) binding.first);

        String link = "";
        String category = "";
        Intent intent = getIntent();

        // Bundle.getString returns null for an absent key, so link or category can end up null
        // even though both start as empty strings.
        if (intent != null && intent.getExtras() != null) {
            link = intent.getExtras().getString("link");
            category = intent.getExtras().getString("content");
        }

        ((WebView) binding.third).getSettings().setDomStorageEnabled(true);
        ((WebView) binding.third).getSettings().setJavaScriptEnabled(true);
        ((WebView) binding.third).addJavascriptInterface(new JavascriptBridge(this), "AndroidListener");
        ((WebView) binding.third).getSettings().setAllowFileAccessFromFileURLs(false);
        ((WebView) binding.third).getSettings().setDomStorageEnabled(true);
        ((WebView) binding.third).getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Remote debugging is enabled only when both the region check and the debuggable build
        // flag hold. The setting is static, so it applies to every WebView in the process.
        if (CountryConfig.isRegionThree()
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        ((WebView) binding.third).loadUrl(link);
        ((WebView) binding.third).requestFocus();
        ((WebView) binding.third).setWebViewClient(new WebPageClient(this, 2));

        // Report the game launch to the push/analytics service
        GamePresenter presenter = this.presenter;
        // The presenter field must already be non-null here; nothing in this class assigns it.
        String userId = presenter.preferences.getUserId();
        Date date = new DateTime().toDate();
        Locale locale = Locale.getDefault();
        // Minute precision with no seconds or time zone, in the device's current default locale
        // and zone.
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale).format(date);
        XtremePushGameParamsJS js = new XtremePushGameParamsJS(userId, formattedDate);
        try {
            // Reads the user id from preferences a second time instead of reusing userId.
            presenter.pushManager.setUserId(presenter.preferences.getUserId());
            PushManager pushManager = presenter.pushManager;
            Context context = presenter.context;
            // The params object is serialised with the presenter's converter and then reparsed; if
            // the parse throws, queueTask and trackEvent are both skipped, but setUserId has
            // already run.
            String json = presenter.jsonConverter.toJson(js);
            pushManager.queueTask(context, new JSONObject(json));
            PushService.getInstance().trackEvent("custom", "playCasino");
        } catch (JSONException e) {
            Logger.error("unparseable json Object xtremepush");
        }

        ((WebView) binding.third).post(
                new ViewUpdateTask(this, category, 16)
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy also runs when the activity is recreated, for example on rotation, so the
        // broadcast is sent then too.
        sendBroadcast(new Intent().setAction(BroadcastActions.GAME_CLOSED));
    }

    @Override
    public final void onAction(String action, JSONObject object) {
        // Any other action is ignored.
        if (action.equals("openCasinoGamesErrorModal")) {
            AppDialogs dialogs = new AppDialogs(this);
            // The callback is assigned before showErrorDialog so the dialog already holds it when
            // shown.
            dialogs.authDialogs = new ActivityResultCallback(this, 16);
            // Shown with an empty title, the generic request error text and a close button.
            dialogs.showErrorDialog(
                    "",
                    getString(StringIds.err_generic_request),
                    getString(StringIds.action_close),
                    false
            );
        }
    }

    /**
     * Raw messages from the page are deliberately ignored.
     */
    @Override
    public final void onRawMessage(String message) {
    }
}
