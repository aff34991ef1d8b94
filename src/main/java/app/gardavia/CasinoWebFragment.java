/*
 * Shows the casino or virtuals web page in a WebView and turns what happens around it into
 * presenter calls, dialogs or new screens. onCreate reads the fragment arguments and any
 * ACTION_VIEW deep link, stores a category or game link in the presenter and may start loading.
 * onCreateView and onViewCreated then build the web view and attach the JavaScript bridge and page
 * client. Page actions arrive in onAction and balance results in onAmountsChanged, while the
 * presenter drives the page back through loadUrl, runScript and openGame. The GAME_CLOSED receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package app.gardavia;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.c0_2;
import androidx.appcompat.app.l_2;

import app.authui.CompleteProfileFragment;
import app.balance.AmountListener;
import app.balance.ChipsBalancePresenter;
import app.chips.transfer.CasinoWalletFragment;
import app.config3.CountryConfig;
import app.dialog.listeners.AppDialogs;
import app.events3.BroadcastActions;
import app.login.LoginFragment;
import app.receiver.DeferredRunnable;
import app.resources2.StringIds;
import app.ui.list.BaseLayoutFragment;
import app.ui3.ValueUtils;
import app.web.WebPageClient;
import app.webview.bridge.JavascriptBridge;
import app.webview.bridge.JavascriptCallback;

import bindings.WebViewBinding;

import casino.CasinoPresenter;
import casino.CasinoView;

import casinores.Ids;
import casinores.Layouts;
import casinores.Strings;

import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.gamesmodule.data.params.PayloadParam;
import com.evtario.sportpesa.gamesmodule.ui.GameActivity;

import dialogs.DialogAction;

import intents.IntentFactory;

import java.math.BigDecimal;

import logging.Logger;

import messaging.ui.DialogDismissListener;

import org.json.JSONObject;

import q8.n_2;
import q8.o_2;

import views.ViewFinder;

import walletactions.WalletAction;

import webtasks.WebViewTask;

@SuppressLint("NonConstantResourceId")
public class CasinoWebFragment extends BaseLayoutFragment implements CasinoView, JavascriptCallback, AmountListener {

    /**
     * Not assigned in this class, so it must be set before onCreate, which reads
     * presenter.settings straight away.
     */
    public CasinoPresenter presenter;
    /**
     * Game link id taken from the "id" argument or from a deep link path, where every slash after
     * the first becomes '#'.
     */
    public String gameId;
    public WebViewBinding binding;
    /**
     * Cleared in onViewCreated; when a failed balance result arrives and it is not blank,
     * onAmountsChanged launches it with gameId.
     */
    public String pendingLink;
    /**
     * Held so that showGameErrorDialog opens no second copy while one is showing, and so that
     * onPause can dismiss it.
     */
    public Dialog errorDialog;
    public AppDialogs dialogFactory;
    /**
     * The last download prompt created by showDownloadCasinoAppDialog; onPause acts on it only
     * while it is visible.
     */
    public DownloadCasinoAppDialog downloadDialog;
    public ChipsBalancePresenter navigator;
    /**
     * The same final instance is registered in onCreate and unregistered in onDestroy, which is
     * what lets the unregister match.
     */
    public final c0_2 receiver = new c0_2(this, 6);

    /**
     * Built in onCreate and used by onAction to read a PayloadParam out of a page payload.
     */
    public n_2 jsonParser;

    /**
     * From the "is_auth" argument; when false and an "id" argument is given, onCreate shows the
     * login dialog before loading.
     */
    public boolean isAuth;
    public boolean anyNewBool;

    /**
     * Set when login is required or the page reports an ended session, and passed as the second
     * argument of every loadCasino call in this class.
     */
    public boolean sessionInvalid;

    public String url;

    /**
     * From "any_bool"; true selects virtuals mode, which uses the "SCVirtuals" login type, skips
     * the download prompt and keeps the stored casino category instead of resetting it.
     */
    public boolean anyBool;

    public static final int DEFAULT_MODE = 0;
    /**
     * Builds a fragment for one game: both mode flags are false and the id goes in the "id"
     * argument. onCreate then stores the id and loads the casino, first showing the login dialog
     * and marking the session invalid when isAuth is false.
     */
    public static CasinoWebFragment newInstanceForId(boolean isAuth, String id) {
        CasinoWebFragment fragment = new CasinoWebFragment();
        Bundle args = new Bundle();
        args.putBoolean("any_bool", false);
        args.putBoolean("any_new_bool", false);
        args.putBoolean("is_auth", isAuth);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Carries no "id" argument, so loading is started by a deep link or by the page's "start"
     * action.
     */
    public static CasinoWebFragment newInstance(boolean anyBool, boolean anyNewBool, boolean isAuth) {
        CasinoWebFragment fragment = new CasinoWebFragment();
        Bundle args = new Bundle();
        args.putBoolean("any_bool", anyBool);
        args.putBoolean("any_new_bool", anyNewBool);
        args.putBoolean("is_auth", isAuth);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return Layouts.fragment_casino;
    }

    @Override
    public boolean[] getChatFlags() {
        // Five flags in a fixed order: the second follows any_new_bool, and the last is true only
        // for a user who is not authenticated.
        return new boolean[]{false, anyNewBool, true, true, !isAuth};
    }


    /**
     * Acts only on failed results and checks the cases in order, so the first match wins.
     */
    @Override
    public void onAmountsChanged(BigDecimal escrowBalance, boolean hasPendingBet, boolean loading, boolean success, boolean mainBalance, BigDecimal amount) {
        // Example: success false, mainBalance true and loading false opens the deposit dialog in
        // direct-deposit countries and otherwise pushes a CasinoWalletFragment onto the activity.
        // The same failure with loading true always shows the deposit dialog.
        if (!success && mainBalance && !loading) {
            if (CountryConfig.isDirectDeposit()) {
                showDepositDialog();
            } else {
                CasinoWalletFragment walletFragment = new CasinoWalletFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("any_bool", false);
                // The wallet reports back through a WalletAction that holds this fragment.
                walletFragment.callback = new WalletAction(this, 12);
                walletFragment.setArguments(bundle);
                ((BaseNavActivity) sessionCallback).addFragment(walletFragment);
            }
        } else if (!success && mainBalance && loading) {
            showDepositDialog();
        } else if (!success && hasPendingBet) {
            // A failure outside the main balance that has a pending bet shows the game error
            // dialog instead of relaunching.
            showGameErrorDialog();
        } else if (!success && ValueUtils.isNotBlank(pendingLink)) {
            // Last case: with no pending bet, a stored link is launched again with the current
            // gameId.
            presenter.launchGame(pendingLink, gameId);
        }
    }

    @Override
    public void onBalanceRefresh(boolean soft) {
        // navigator is not assigned in this class and must be set before a refresh; the first flag
        // is always false here.
        navigator.requestChipsBalance(false, soft);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments, all three flags keep their false defaults.
        if (bundle != null) {
            anyBool = bundle.getBoolean("any_bool");
            anyNewBool = getArguments().getBoolean("any_new_bool");
            isAuth = getArguments().getBoolean("is_auth");
        }

        // Casino mode first resets the stored category to the configured default, so a category
        // deep link handled below can still overwrite it.
        if (!anyBool) {
            String categoryId = presenter.settings.getConfig().getDefaultCasinoCategoryAndroid();
            presenter.settings.saveCasinoCategory(categoryId);
        }

        // Paired with the unregister in onDestroy.
        getActivity().registerReceiver(receiver, new IntentFilter(BroadcastActions.GAME_CLOSED));

        Intent intent = getActivity().getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        // Deep links count only when the activity was started with ACTION_VIEW and a data URI. The
        // path is tested for "category", then "virtuals", then "game".
        if (action != null && action.equals(Intent.ACTION_VIEW) && data != null) {
            // Example: "/casino/category/12/" splits into "/casino/" and "/12/", and removing the
            // slashes leaves "12".
            if (data.getPath().contains("category")) {
                String[] idString = data.getPath().split("category");
                if (idString.length > 1) {
                    String id = idString[1].replace("/","");

                    // Save category id
                    presenter.settings.saveCasinoCategory(id);

                    presenter.loadCasino(anyBool, sessionInvalid);
                }
            } else if (data.getPath().contains("virtuals") && anyBool) {
                if (data.getPath().contains("game")) {
                    String[] idString = data.getPath().split("game");
                    if (idString.length > 1) {
                        // split cuts at every "game", and only the piece after the first cut is
                        // used. For example, "/virtuals/game/abc/def" gives "/abc/def", then
                        // "abc/def", then "abc#def".
                        gameId = idString[1].replaceFirst("/","").replace("/", "#");
                        presenter.setGameLink(gameId);
                        anyBool = true;

                        presenter.loadCasino(anyBool, sessionInvalid);
                    }
                }
            } else if (data.getPath().contains("game")) {
                // Same parsing as the virtuals branch, without changing anyBool.
                String[] idString = data.getPath().split("game");
                if (idString.length > 1) {
                    gameId = idString[1].replaceFirst("/","").replace("/", "#");
                    presenter.setGameLink(gameId);

                    presenter.loadCasino(anyBool, sessionInvalid);
                }
            }
        }


        // Created here, after deep link handling; onAction needs it to parse payloads.
        o_2 builder = new o_2();
        builder.g = true;
        builder.h = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        jsonParser = builder.a();


        // The "id" argument is handled after any deep link, so its game id replaces one taken from
        // the link, and loadCasino can run twice in a single onCreate.
        if (bundle != null && bundle.containsKey("id")) {
            gameId = bundle.getString("id");
            if (gameId != null) {
                presenter.setGameLink(gameId);
                // Ask the user to log in first
                if (!isAuth) {
                    showLoginDialog();
                    // Set after the dialog is shown but before the load below, so that load runs
                    // with the session marked invalid.
                    sessionInvalid = true;
                }

                // Only casino mode loads at this point.
                if (!anyBool) {
                    presenter.loadCasino(anyBool, sessionInvalid);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must be a FrameLayout that holds the web view id; a missing web view raises a
        // NullPointerException naming the resource.
        View root = getLayoutInflater().inflate(Layouts.fragment_casino, null, false);
        FrameLayout layout = (FrameLayout) root;
        int webViewId = Ids.webview;
        WebView webView = (WebView) ViewFinder.findChildViewById(root, webViewId);
        if (webView == null) {
            String resourceName = root.getResources().getResourceName(webViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new WebViewBinding(layout, webView, 1);

        chatListener.onChatDismissed();

        // Virtuals mode hands the game id to the presenter again each time the view is rebuilt.
        if (anyBool && ValueUtils.isNotBlank(gameId)) presenter.setGameLink(gameId);

        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in onCreate.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // An error dialog that is still showing is dismissed when the fragment pauses.
        if (errorDialog != null && errorDialog.isShowing()) errorDialog.dismiss();
        if (downloadDialog != null && downloadDialog.isVisible())
            downloadDialog.D3();
    }

    @Override
    public void onResume() {
        super.onResume();
        // JavaScript is switched on again at every resume, not only in onViewCreated.
        if (binding.webView != null) {
            binding.webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts with no pending link, which keeps the relaunch case in
        // onAmountsChanged off until a link is set.
        pendingLink = "";
        // dialogFactory exists only from here on, so showGameErrorDialog must not run before the
        // view is created.
        dialogFactory = new AppDialogs(getContext());

        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);

        binding.webView.setVerticalScrollBarEnabled(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setScrollbarFadingEnabled(false);
        binding.webView.requestFocus();

        // Remote debugging of web contents is turned on only in region three and only on a
        // debuggable build.
        if (CountryConfig.isRegionThree()
                && (requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Simple JavaScript bridge
        binding.webView.addJavascriptInterface(new JavascriptBridge(this), "AndroidListener");

        // Page loading callbacks go to a WebPageClient that holds this fragment.
        binding.webView.setWebViewClient(new WebPageClient(this, 1));
    }

    public void showLoginDialog() {
        // The login type follows the mode: "SCVirtuals" for virtuals, "SCCasino" otherwise.
        String type = anyBool ? "SCVirtuals" : "SCCasino";
        LoginFragment loginFragment = LoginFragment.newInstance(type);
        if (loginFragment.isAdded())
            return;

        loginFragment.o4(false);
        loginFragment.r4(getChildFragmentManager(), "");
    }

    public void showDepositDialog() {
        // A new dialog is created on each call.
        DepositFundsDialog depositDialog = new DepositFundsDialog();
        if (depositDialog.isAdded())
            return;

        depositDialog.o4(false);
        depositDialog.r4(getChildFragmentManager(), "");
    }

    public void showGameErrorDialog() {
        // A new error dialog is built only when none exists or the last one is no longer showing.
        if (errorDialog == null || !errorDialog.isShowing()) {
            // The DialogAction holding this fragment is installed on the factory before
            // showErrorDialog is called.
            dialogFactory.authDialogs = new DialogAction(this, 15);
            errorDialog = dialogFactory.showErrorDialog(
                    getString(StringIds.game_error_title),
                    getString(StringIds.game_error_desc),
                    getString(StringIds.back_to_homepage),
                    true
            );
        }
    }

    @Override
    public void onAction(String action, JSONObject payload) {

        Logger.debug("jkasdjanksdjasd: on message action " + action );

        // Dispatches on the action name, and names not listed here are ignored. Both session
        // actions read the link from the payload, mark the session invalid and pass a message
        // chosen by action: logged_other_device for loggedFromOtherDevice, err_token_expired for
        // sessionExpired.
        if (action.equals("loggedFromOtherDevice") || action.equals("sessionExpired")) {
            PayloadParam payloadParam = (PayloadParam) jsonParser.b(
                    String.valueOf(payload), PayloadParam.class);
            // If parsing yields null, the game link is set to an empty string.
            String link = payloadParam != null ? payloadParam.getPayload() : "";
            presenter.setGameLink(link);
            sessionInvalid = true;
            onSessionExpired(false, getString(action.equals("loggedFromOtherDevice") ?
                    Strings.logged_other_device : StringIds.err_token_expired), anyBool ? "SCVirtuals" : "SCCasino");
        } else if (action.equals("noLogged")) {
            PayloadParam payloadParam = (PayloadParam) jsonParser.b(
                    String.valueOf(payload), PayloadParam.class);
            String link = payloadParam != null ? payloadParam.getPayload() : "";
            // The link is stored both in the presenter and in settings before the login dialog
            // appears.
            presenter.setGameLink(link);
            // The main screen the login restarts opens this game (CasinoMainActivity's "SCCasino").
            presenter.settings.setCasinoGameId(link);
            showLoginDialog();
        } else if (action.equals("openCasinoGamesErrorModal")) {
            showGameErrorDialog();
        } else if (action.equals("start")) {
            // "start" loads the page, then offers the casino app when the app config is known, the
            // prompt has not been turned off and this build is not the casino app.
            presenter.loadCasino(anyBool, sessionInvalid);

            // Offer the casino app unless it was dismissed before
            if (presenter.appConfig != null
                    && presenter.settings.prefs.getBoolean("show_download_casino_app_dialog", true)
                    && !CountryConfig.isCasinoApp()) {
                ((CasinoView) presenter.view).showDownloadCasinoAppDialog(presenter.appConfig.getCasinoAppUrl());
            }
        } else if (action.equals("transfer")) {
            presenter.requestTransfer(true);
        } else if (action.equals("scrollToTop")) {
            Handler handler = new Handler();
            // The scroll runs in a DeferredRunnable 100 ms later, on a Handler created on the
            // calling thread.
            handler.postDelayed(new DeferredRunnable(this, 5), 100);
        }
    }

    /**
     * The session ended: the host shows the message, then opens the main screen again with the
     * shortcut action, so that this page comes back after the login.
     */
    public void onSessionExpired(boolean isErrorFatal, String message, String action) {
        // Forwards the same three arguments to onResult.
        onResult(isErrorFatal, message, action);
    }

    @Override
    public void runScript(String script) {
        // View.post queues the script on the UI thread, where the web view must be used.
        binding.webView.post(new WebViewTask(this, script, 15));
    }

    @Override
    public void onRawMessage(String message) {
        // Messages that could not be parsed are only logged.
        Logger.logError(getContext(), "Error getting the games=Error parsing||raw=" + message);
    }

    /**
     * Stores the url and loads it in the web view
     * */
    @Override
    public void loadUrl(String url) {
        this.url = url;
        // The URL is stored even when no web view exists yet; in that case nothing is loaded.
        if (binding != null && binding.webView != null) binding.webView.loadUrl(url);
    }

    @Override
    public void showDownloadCasinoAppDialog(String link) {
        // Virtuals mode never shows the prompt and leaves the setting untouched.
        if (anyBool) return;
        DownloadCasinoAppDialog dialog = new DownloadCasinoAppDialog();
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        dialog.setArguments(bundle);
        // Kept in the field so that onPause can reach it.
        downloadDialog = dialog;

        if (!downloadDialog.isAdded() && !downloadDialog.isVisible()) {
            downloadDialog.r4(getChildFragmentManager() != null ? getChildFragmentManager() : null, "");
        }

        // Mark it so it can't be shown again
        presenter.settings.disableDownloadCasinoAppDialog();
    }

    @Override
    public void showGeolocationError() {
        l_2 builder = new l_2(getActivity());
        builder.f(StringIds.geolocation_error_msg);
        builder.l(StringIds.geolocation_error_title);
        builder.e();
        builder.j(StringIds.label_okay, DialogDismissListener.DISMISS_ACTION_4);
        builder.a().show();
    }

    @Override
    public void openGame(String link, String content) {
        // Opens the game activity
        Intent intent = IntentFactory.create(getContext(), GameActivity.class, "link", link);
        // The game screen receives the link and the content as intent extras.
        intent.putExtra("content", content);

        startActivity(intent);
    }

    @Override
    public void showCompleteProfile() {
        // A new fragment is created on each call.
        CompleteProfileFragment existing = new CompleteProfileFragment();
        if (existing.isAdded())
            return;

        existing.o4(false);
        existing.r4(getChildFragmentManager(), "");
    }
}
