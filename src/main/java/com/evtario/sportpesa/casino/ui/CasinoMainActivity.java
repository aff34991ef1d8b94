/*
 * Hosts the casino's main screen: it builds the header, the logged-in popup menu and the live-chat
 * button, and registers four broadcast receivers that onDestroy unregisters. onCreate reads the
 * launch intent to decide what to open first: deep-link extras, shortcut actions, a saved-password
 * prompt or a token-expired login. The static factories and the relaunch methods build those
 * intents, so any extra they add is read back in a later onCreate. Presenter callbacks such as
 * onAmountsChanged and updateChatFlags keep the header and menu in step with the account and the
 * page shown. A handler reposts a refresh task; each user interaction restarts it and onPause
 * removes it.
 */
package com.evtario.sportpesa.casino.ui;

import app.balance.AmountListener;
import app.balance.ChipsBalancePresenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.b_2;
import com.evtario.sportpesa.authmodule.data.params.XtremePushLangParamsJS;
import com.evtario.sportpesa.authmodule.ui.rega.registration_ke.RegistrationKEActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_tz.RegistrationTZActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZAActivity;
import com.evtario.sportpesa.authmodule.ui.registration.RegistrationActivity;
import com.evtario.sportpesa.authmodule.ui.registration_iom.RegistrationIoMActivity;
import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.data.models.LoggedMenuItem;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.PreferenceStore;

import monitoring.MonitoringRequest;

import app.menu.LoggedMenuAdapter;
import menu.LoggedMenuListener;
import app.menu.CasinoNavigationListener;

import app.conversation.ActionDispatcher;

import app.ui.list.LiveChatListener;
import livechat.LiveChatView;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import app.login.view.LoginView;
import app.login.view.BooleanToggleAction;
import app.login.view.ResponseSubscriber;
import app.login.view.AccountPresenter;
import app.login.LoginFragment;

import app.receiver.CasinoLinkReceiver;
import app.receiver.CasinoMainRunnable;
import app.receiver.CasinoMainClickListener;
import app.receiver.ButtonAnimationListener;
import app.receiver.PopupDismissListener;
import app.receiver.DeferredRunnable;

import funds.FundsChatListener;
import app.funds.adapter.FundsFragment;

import app.more.ContactContract;

import app.authui.SettingsHost;
import app.authui.CompleteProfileFragment;

import app.resources2.LayoutIds;

import funds.ui2.FundsTooltip;

import account.edit.VerifyIdentityFragment;

import app.config3.CountryConfig;

import app.events3.BroadcastActions;

import app.bootstrap.BaseView;
import language.ChangeLanguageFragment;

import app.transactions.TransactionsFragment;

import app.fingerprint.FingerprintDialogFragment;

import ui.pattern.PatternDialogFragment;

import app.gardavia.CasinoWebFragment;

import casino.dravenor.DraveNorFragment;

import app.chips.transfer.CasinoWalletFragment;

import app.flows.CallbackSubscriber;

import app.ui3.ValueUtils;

import app.push.PushManager;

import app.ui.fragments.ViewUpdateTask;

import ams.core.CloseConversationTask;

import evdedex.tasks.ContactItemBinding;

import api.client.IidComponent;

import permissions.PermissionResultCallback;

import hosts.UnverifiedHost;
import payments.ui.PaymentMethodsFragment;

import platform.App;


import features.FeatureFlags;

import app.crypto.FingerprintCrypto;

import views.ViewFinder;

import avatar.AvatarBuilder;
import avatar.AvatarDefaults;

import launcher.LivePersonLauncher;

/**
 * The activity is the host for the presenters and fragments it opens, and it implements their
 * callback interfaces.
 */
@SuppressLint("NonConstantResourceId")
public class CasinoMainActivity extends BaseNavActivity implements LoginView,
        LiveChatListener,
        LoggedMenuListener,
        SettingsHost,
        ContactContract,
        FundsChatListener,
        LiveChatView,
        CasinoNavigationListener,
        AmountListener,
        BaseView,
        UnverifiedHost {

    /**
     * Anchored to the profile arrow and filled from menuAdapter in onCreate; openLoggedMenu shows
     * it.
     */
    public ListPopupWindow menuPopup;
    public AccountPresenter presenter;
    public LoggedMenuAdapter menuAdapter;
    public ChipsBalancePresenter chipsBalancePresenter;
    /**
     * Set on each onAmountsChanged and passed, with bonusFlag, to every DraveNorFragment this
     * activity opens, so a page opened before the first amounts callback gets false for both.
     */
    public boolean balanceFlag;
    public boolean bonusFlag;

    /**
     * Each receiver picks its behaviour from the index it is built with (0 to 3), and onCreate
     * registers each one for its own broadcast actions.
     */
    public final CasinoLinkReceiver loginReceiver =
            new CasinoLinkReceiver(this, 0);
    public final CasinoLinkReceiver logoutReceiver =
            new CasinoLinkReceiver(this, 1);
    public final CasinoLinkReceiver balanceReceiver =
            new CasinoLinkReceiver(this, 2);
    public final CasinoLinkReceiver settingsReceiver =
            new CasinoLinkReceiver(this, 3);

    /**
     * handler and refreshTask stay null unless auto refresh was enabled in onCreate, and every use
     * checks both, so without that flag the refresh calls do nothing.
     */
    public Handler handler;
    public CasinoMainRunnable refreshTask;
    /**
     * Used in buildMenuItems as the threshold for BigDecimal.compareTo, whose result is negative,
     * zero or positive.
     */
    public  static final int DEFAULT_FLAG = 0;
    /** The request code of the intents that open this screen from a push notification. */
    public static int requestCode;


    /**
     * Inflated on its own in onCreate; its second view is the chat button and its third the badge
     * text used by updateChatBadge.
     */
    public FundsTooltip liveChatBinding;

    /**
     * The flags start a new task and clear any old one, so the returned intent leaves this
     * activity as the only one in its task, without a transition animation.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CasinoMainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    /**
     * The token_expired extra makes onCreate reset the remember-me preference and start a login
     * for the intent's action, or for the current page if the action is blank.
     */
    public static Intent createTokenExpiredIntent(Context context) {
        Intent i = createIntent(context);
        i.putExtra("token_expired", true);
        return i;
    }

    /**
     * Same flags as createIntent, with one string extra added; onCreate's deep-link checks read
     * string extras such as transactions_link or deposit_link.
     */
    public static Intent createIntentWithExtra(Context context, String key, String value) {
        Intent intent = new Intent(context, CasinoMainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(key, value);
        return intent;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Shows an info dialog for the result, passing the same flag and both strings to the task that
     * runs from it.
     */
    @Override
    public final void onResult2(boolean b, String s, String s1) {
        ViewFinder.showInfoDialog(this, b,
                s,
                new CloseConversationTask(
                        this,
                        b,
                        s,
                        s1,
                        2
                ));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bubble is inflated with no parent, so it is not attached to the view hierarchy here.
        liveChatBinding = FundsTooltip.bind(getLayoutInflater().inflate(LayoutIds.v_live_chat_bubble_button, null, false));
        setContentView(binding.getRoot());

        // This margin is applied to the profile picture only for guests, when the arrow beside it
        // is hidden.
        int zero_margin = (int) getResources().getDimension(R.dimen.dp_7);

        // Resets the casino category to the configured default on every creation of the screen.
        preferences.setCasinoCategory(preferences.getAppConfig().getDefaultCasinoCategoryAndroid());

        // Each receiver is registered before any branch below can return early, so onDestroy
        // always has four registered receivers to unregister.
        registerReceiver(loginReceiver, new IntentFilter(BroadcastActions.OPEN_MAIN_ACTIVITY));
        // The terms and the privacy policy links carry the same "link" and "title" extras.
        IntentFilter termsFilter = new IntentFilter(BroadcastActions.OPEN_TERMS_CONDITION);
        termsFilter.addAction(BroadcastActions.OPEN_PRIVACY);
        registerReceiver(logoutReceiver, termsFilter);
        registerReceiver(balanceReceiver, new IntentFilter(BroadcastActions.AVATAR_HAS_CHANGED));
        registerReceiver(settingsReceiver, new IntentFilter(BroadcastActions.OPEN_LIVE_CHAT));

        //LOGGED MENU INITIALIZATION
        menuAdapter = new LoggedMenuAdapter(this, buildMenuItems(null, null));
        menuAdapter.menuListener = this;
        menuAdapter.lockEnabled = true;
        menuPopup = new ListPopupWindow(this);
        menuPopup.v(new PopupDismissListener(this));

        //LINKS DEEPLINKS HANDLING
        try {
            Intent i = getIntent();
            if (i != null && i.hasExtra("dravenor_link") && ValueUtils.isNotBlank(i.getStringExtra("dravenor_link"))) {
                if (preferences.isLoggedIn()) {
                    openFragment(DraveNorFragment.newInstance(balanceFlag, bonusFlag));
                }
            } else if (i != null && i.hasExtra("transactions_link") && ValueUtils.isNotBlank(i.getStringExtra("transactions_link"))) {
                if (preferences.isLoggedIn()) {
                    openFragment(new TransactionsFragment());
                }
            } else if (i != null && i.hasExtra("deposit_link") && ValueUtils.isNotBlank(i.getStringExtra("deposit_link"))) {
                if (preferences.isLoggedIn()) {
                    openFragment(FundsFragment.newInstance(0));
                }
            } else if (i != null && i.hasExtra("withdraw_link") && ValueUtils.isNotBlank(i.getStringExtra("withdraw_link"))) {
                if (preferences.isLoggedIn()) {
                    openFragment(FundsFragment.newInstance(1));
                }
            } else if (i != null && i.hasExtra("virtuals_link") && ValueUtils.isNotBlank(i.getStringExtra("virtuals_link"))) {
                selectTab(1);
            }
        } catch (Exception e) {
            Logger.log("url format wrong");
            startActivity(createIntent(this));
        }

        // TOGGLE LOGIN/PROFILE
        ConstraintLayout.LayoutParams profileImageLayoutParams = (
                (ConstraintLayout.LayoutParams) binding.imgProfilePicture.getLayoutParams()
        );
        // Logged-in users get the menu arrow and no right margin on the picture; guests lose the
        // arrow and get the margin instead.
        if (preferences.isLoggedIn()) {
            binding.imgProfileArrow.setVisibility(View.VISIBLE);
            profileImageLayoutParams.rightMargin = 0;
        } else {
            binding.imgProfileArrow.setVisibility(View.GONE);
            profileImageLayoutParams.rightMargin = zero_margin;
        }
        binding.imgProfilePicture.setLayoutParams(profileImageLayoutParams);

        //LOGGED MENU POPUP INITIALIZATION
        menuPopup.w = binding.imgProfileArrow;
        menuPopup.m = ViewFinder.dpToPx(this, 283);
        menuPopup.r(R.style.logged_menu_animation);
        menuPopup.u();
        menuPopup.k(ViewFinder.dpToPx(this, 20));
        menuPopup.j(new ColorDrawable(Color.TRANSPARENT));
        menuPopup.setAdapter(menuAdapter);

        //PROFILE SAVED
        Intent i = getIntent();
        if (i != null) {
            Bundle bundle = i.getExtras();
            if (bundle != null) {
                // any_bool is set by relaunchWithProfileSaved, so this toast shows after a
                // relaunch that followed a profile save.
                if (bundle.containsKey("any_bool") && bundle.getBoolean("any_bool")) {
                    Logger.showToast(this, getString(R.string.msg_profile_saved));
                }
            }
        }

        //SHORTCUTS DEEPLINKS HANDLING
        i = getIntent();
        if (i != null) {
            String action = i.getAction();
            if (ValueUtils.isNotBlank(action)) {
                // Shortcut actions arrive as the intent action; relaunchWithAction and
                // relaunchWithProfileSaved build such intents. Actions not listed below fall
                // through with no effect.
                switch (action) {
                    case "SCCasino":
                        // A stored game id opens that game directly; without one, the casino web
                        // page opens in its default mode.
                        if (preferences.getCasinoGameId() != null) {
                            openFragment(CasinoWebFragment.newInstanceForId(preferences.isLoggedIn(), preferences.getCasinoGameId()));
                            // The game opens once.
                            preferences.setCasinoGameId(null);
                        } else {
                            openFragment(CasinoWebFragment.newInstance(false, true, preferences.isLoggedIn()));
                        }
                        break;
                    case "SCDraveNor":
                    case "SCFunds":
                        Bundle extras = i.getExtras();
                        // openDefault is true for a fresh shortcut launch, one that carries
                        // neither token_expired nor SC_OPEN. A logged-in user then gets a session
                        // keep-alive call whose subscriber receives the action.
                        boolean openDefault = extras == null ||
                                !(extras.containsKey("token_expired") ||
                                        extras.containsKey("SC_OPEN"));
                        if (openDefault && preferences.isLoggedIn()) {
                            AccountPresenter accountPresenter = presenter;
                            accountPresenter.accountApi.keepSessionAlive(ApiVersionDetector.getApiVersion(),
                                    ((AppPreferences) accountPresenter.userPreferences).getToken(),
                                    ((AppPreferences) accountPresenter.userPreferences).getUserId())
                                    .a(new BooleanToggleAction(accountPresenter, 2))
                                    .b(new BooleanToggleAction(accountPresenter, 3))
                                    .e(new CallbackSubscriber(accountPresenter, action, 5));
                            break;
                        }
                        // A guest is sent to login with the action, and the page opens later
                        // through the login flow.
                        if (!preferences.isLoggedIn()) {
                            presenter.submitLogin(action);
                            break;
                        }
                        // extras cannot be null here: with null extras openDefault is true, so the
                        // logged-in case broke out above and the guest case broke out just before.
                        // For example, relaunchWithAction("SCFunds") sets SC_OPEN true, so a
                        // logged-in user reaches this line and gets funds page 0.
                        if (extras.containsKey("SC_OPEN") && extras.getBoolean("SC_OPEN")) {
                            if (action.equals("SCDraveNor")) {
                                openFragment(DraveNorFragment.newInstance(balanceFlag, bonusFlag));
                            } else {
                                openFragment(FundsFragment.newInstance(0));
                            }
                        }
                        break;
                    case "SCVirtuals":
                        selectTab(1);
                        break;
                }
            }
        }

        //PUSH NOTIFICATIONS DEEPLINKS HANDLING
        Bundle bundle = getIntent().getExtras();
        // Push payloads carrying both type and id are only logged here; no page is opened from
        // them in this method.
        if (bundle != null && bundle.containsKey("type") && bundle.containsKey("id")) {
            String pageType = bundle.getString("type");
            Logger.log("Casino handleIntentPushNotifications pageType=" + pageType);
        }

        //AUTHENTICATION
        boolean fp = FingerprintCrypto.isAvailable(this);
        presenter.loginInProgress = fp;
        //NOTIFICATIONS
        String product = preferences.getProduct();
        String region = preferences.getRegion();
        // The stored phone is used as the push user id and fills two fields of the language
        // parameters; when nothing is stored, the default empty string is passed as is.
        String phone = preferences.prefs.getString("k_phone", "");
        PushManager.instance.setUserId(phone);
        XtremePushLangParamsJS params = new XtremePushLangParamsJS(product, phone, phone, region);
        try {
            // The parameters are turned into JSON text by the presenter's converter and parsed
            // back into a JSONObject; a parse failure is only logged and the queued task is
            // skipped.
            PushManager.instance.queueTask(presenter.context, new JSONObject(presenter.jsonConverter.toJson(params)));
        } catch (JSONException e) {
            Logger.logError("unparseable json Object xtremepush");
        }
        bundle = getIntent().getExtras();
        // auth_pwd carries a password to protect. The prompt is offered only while the matching
        // "later" flag is true, which it is by default when the key is absent, and no fingerprint
        // or pattern is stored. Type 1 here differs from the type 2 used by openFingerprintDialog
        // and openPatternDialog.
        if (bundle != null && bundle.containsKey("auth_pwd")) {
            String content = bundle.getString("auth_pwd");
            if (fp) {
                if (securePreferences.prefs.getBoolean("fp_later", true) && !securePreferences.hasFingerprint()) {
                    FingerprintDialogFragment fingerprintDialog = new FingerprintDialogFragment();
                    Bundle args = new Bundle();
                    args.putInt("type", 1);
                    args.putString("content", content);
                    fingerprintDialog.setArguments(args);
                    if (fingerprintDialog.isAdded()) {
                        return;
                    }
                    fingerprintDialog.o4(true);
                    fingerprintDialog.r4(getSupportFragmentManager(), "");
                }
            } else {
                if (securePreferences.prefs.getBoolean("ptn_later", true) && !securePreferences.hasPattern()) {
                    PatternDialogFragment patternDialog = new PatternDialogFragment();
                    Bundle args = new Bundle();
                    args.putInt("type", 1);
                    args.putString("content", content);
                    patternDialog.setArguments(args);
                    if (patternDialog.isAdded()) {
                        return;
                    }
                    patternDialog.o4(true);
                    patternDialog.r4(getSupportFragmentManager(), "");
                }
            }
        }
        // Reads the same extras bundle as the block above, so one intent can carry both auth_pwd
        // and token_expired. Passing false only clears remember-me and keeps the stored prompt
        // keys.
        if (bundle != null && bundle.containsKey("token_expired")) {
            resetPromptPreferences(false);
            Intent intent = getIntent();
            if (intent != null && ValueUtils.isNotBlank(intent.getAction())) {
                presenter.submitLogin(intent.getAction());
            } else {
                presenter.submitLogin(currentPage);
            }
        }

        if (CountryConfig.isFinix()) {
            binding.imgLogo.setImageResource(R.drawable.ic_finix_casino_top_logo);
        }
        // The timer exists only when the flag is on; otherwise handler and refreshTask stay null.
        if (FeatureFlags.isAutoRefreshEnabled()) {
            //REFRESH TIMER
            handler = new Handler();
            refreshTask = new CasinoMainRunnable(this, 2);

            scheduleRefresh();
        }

        // From Android 13 the notification permission has to be requested at runtime; a failure to
        // launch the request is logged and creation continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean permissionAllowed = f0.h_2.a(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            if (!permissionAllowed) {
                try {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                } catch (Exception e) {
                    Logger.logError("error notification permission");
                }
            }
        }

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        ((View) liveChatBinding.second).setOnClickListener(new CasinoMainClickListener(this, 0));
        ((TextView) liveChatBinding.third).setOnClickListener(new CasinoMainClickListener(this, 1));
        // Each click listener receives its own index (2 to 8 for the header views), which selects
        // the action it runs.
        binding.imgBack.setOnClickListener(new CasinoMainClickListener(this, 2));
        binding.imgProfilePicture.setOnClickListener(new CasinoMainClickListener(this, 3));
        binding.imgProfileArrow.setOnClickListener(new CasinoMainClickListener(this, 4));
        binding.llShadow.setOnClickListener(new CasinoMainClickListener(this, 5));
        binding.btnBalance.setOnClickListener(new CasinoMainClickListener(this, 6));
        binding.btnLoginBetslip.setOnClickListener(new CasinoMainClickListener(this, 7));
        binding.btnRegisterBetslip.setOnClickListener(new CasinoMainClickListener(this, 8));

    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    public ActivityResultLauncher permissionLauncher = registerForActivityResult(new d.c_2(0), PermissionResultCallback.INSTANCE);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the four registerReceiver calls in onCreate; unregistering a receiver that was
        // never registered would throw.
        unregisterReceiver(loginReceiver);
        unregisterReceiver(logoutReceiver);
        unregisterReceiver(balanceReceiver);
        unregisterReceiver(settingsReceiver);
    }

    @Override
    public final void onActivityResult(int requestCode, int i1, Intent data) {
        super.onActivityResult(requestCode, i1, data);
    }

    /**
     * Lets code outside the class fall back to the superclass back handling, skipping this
     * activity's own overrides.
     */
    public static void callSuperBackPressed(CasinoMainActivity activity) {
        activity.superOnBackPressed();
    }

    // Lets the static helper reach the superclass implementation
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onChatDismissed() {
        binding.appBarLayout.setExpanded(true, true);
    }

    @Override
    public final void onChatShown() {
        // Both chat callbacks post their runnable with runOnUiThread, so they can be called from
        // any thread.
        runOnUiThread(new CasinoMainRunnable(this, 3));
    }

    @Override
    public final void onChatRequested() {
        runOnUiThread(new CasinoMainRunnable(this,4));
    }

    @Override
    public final void onAppConfigChanged() {
    }

    /**
     * Builds the popup rows in a fixed order: balance, then an optional bonus row, funds, games
     * history, transactions and settings. Each row carries a numeric id (6, 8, 1, 7, 3, 5),
     * presumably read by the menu listener. The balance string may be null, as in onCreate before
     * any amount arrives.
     */
    public final List<LoggedMenuItem> buildMenuItems(String balance, BigDecimal bonusBalance) {
        List<LoggedMenuItem> items = new ArrayList<>();
        items.add(new LoggedMenuItem(getString(R.string.label_casino_balance), R.drawable.ic_transfer_chips, 6, balance, false));
        // Only a positive bonus adds a row. For example, a bonus of 0 or null gives five rows and
        // 2.50 gives six, with the bonus formatted by Logger.formatAmount.
        if (bonusBalance != null && bonusBalance.compareTo(BigDecimal.ZERO) > DEFAULT_FLAG) {
            items.add(new LoggedMenuItem(getString(R.string.label_casino), R.drawable.ic_casino_cards, 8, Logger.formatAmount(bonusBalance), true));
        }
        items.add(new LoggedMenuItem(getString(R.string.label_funds), R.drawable.ic_money, 1));
        items.add(new LoggedMenuItem(getString(R.string.label_casino_games_history), R.drawable.ic_bet_history, 7));
        items.add(new LoggedMenuItem(getString(R.string.label_transactions), R.drawable.ic_transactions, 3));
        items.add(new LoggedMenuItem(getString(R.string.label_settings), R.drawable.ic_settings, 5));
        return items;
    }

    public final void onViewClicked(View view) {
        switch (view.getId()) {
            // The header balance button opens funds page 0 when CountryConfig.isFinix() holds;
            // otherwise it reloads the user profile.
            case R.id.btn_balance:
                presenter.logEvent("Balance_btn_on_header");
                if (CountryConfig.isFinix()) {
                    openPage(0);
                    break;
                }
                presenter.loadUserProfile();
                break;
            case R.id.btn_login_betslip:
            case R.id.img_profile_arrow:
            case R.id.img_profile_picture:
                // The login button and both profile views all start the same login flow for the
                // current page.
                presenter.submitLogin(currentPage);
                break;
            case R.id.btn_register_betslip: {
                // Blocked until the delayed task re-enables it, so the screen opens only once
                view.setClickable(false);
                view.setEnabled(false);
                // Countries are checked in order and the first match wins; any other country gets
                // the generic registration screen.
                if (CountryConfig.isKenya()) {
                    startActivity(new Intent(this, RegistrationKEActivity.class));
                } else if (CountryConfig.isIsleOfMan()) {
                    startActivity(new Intent(this, RegistrationIoMActivity.class));
                } else if (CountryConfig.isTanzania()) {
                    startActivity(new Intent(this, RegistrationTZActivity.class));
                } else if (CountryConfig.isSouthAfrica()) {
                    startActivity(new Intent(this, RegistrationZAActivity.class));
                } else {
                    startActivity(new Intent(this, RegistrationActivity.class));
                }
                presenter.logEvent("main_register");
                new Handler().postDelayed(new DeferredRunnable(view, 0), 1000L);
                break;
            }
            // Hides the shadow that openLoggedMenu shows in the light theme.
            case R.id.ll_shadow:
                binding.llShadow.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Unknown page types are ignored because the switch has no default, and a null pageType throws
     * a NullPointerException from the string switch.
     */
    public final void openPageByType(String pageType) {
        switch (pageType) {
            case "pt_cl":
                openFragment(new ChangeLanguageFragment());
                break;
            case "pt_ts":
                openFragment(new TransactionsFragment());
                break;
            case "pt_ver_id":
                openFragment(new VerifyIdentityFragment());
                break;
            case "pt_ma":
                // Restarts this screen in a cleared task rather than opening a fragment.
                startActivity(CasinoMainActivity.createIntent(this));
                break;
            // The settings' payments row and the completed profile's chips transfer.
            case "pt_payment_methods":
                openFragment(new PaymentMethodsFragment());
                break;
            case "pt_transfer_chips":
                showTransferChipsDialog();
                break;
        }
    }

    @Override
    public final void showTransferChipsDialog() {
        // The wallet fragment is given an empty arguments bundle and shown through the same
        // openFragment path as the pages.
        CasinoWalletFragment dialog = new CasinoWalletFragment();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        openFragment(dialog);
    }

    @Override
    public final void openLoggedMenu() {
        if (menuPopup != null) {
            // The shadow behind the popup is shown only for the t_light theme; ll_shadow's click
            // handler hides it again.
            if (preferences.getThemeName().equals("t_light")) {
                binding.llShadow.setVisibility(View.VISIBLE);
            }
            menuPopup.d();
        }
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        // Removing the pending task before rescheduling means each touch pushes the next refresh a
        // full interval later, so the refresh runs only after a quiet period.
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        scheduleRefresh();
    }

    @Override
    public final void openFingerprintDialog(String content) {
        // Type 2 marks a prompt opened from the presenter, as opposed to type 1 used for the
        // auth_pwd extra in onCreate.
        FingerprintDialogFragment fragment = FingerprintDialogFragment.newInstance(2, content);
        if (fragment.isAdded()) return;
        fragment.o4(true);
        fragment.r4(getSupportFragmentManager(), "");
    }

    @Override
    public final void openPatternDialog(String content) {
        PatternDialogFragment fragment = PatternDialogFragment.newInstance(2, content);
        if (fragment.isAdded()) return;
        fragment.o4(true);
        fragment.r4(getSupportFragmentManager(), "");
    }

    /**
     * which selects the funds page: 0 is used for deposits and 1 for withdrawals elsewhere in this
     * class.
     */
    public final void openPage(int which) {
        openFragment(FundsFragment.newInstance(which));
    }

    /**
     * A guest's tap on the funds tab opens the login dialog over the page shown, as the funds
     * shortcut does; the login comes back to the funds page.
     */
    @Override
    public final void onTabSelected(b_2 tab) {
        // Reselecting the previous tab first keeps the funds tab from showing its content to a
        // guest. The login then carries the funds tab action, so it can return to funds.
        if (tab.getPosition() == TAB_FUNDS && selectedTab != TAB_FUNDS && !preferences.isLoggedIn()) {
            binding.tabLayout.j(selectedTab).select();
            presenter.submitLogin(TAB_ACTIONS[TAB_FUNDS]);
            return;
        }
        super.onTabSelected(tab);
    }

    @Override
    public final void openShortcutPage(String pageType) {
        // Only the two shortcut pages open a fragment here; any other value does nothing.
        if (pageType.equals("SCDraveNor")) {
            openFragment(DraveNorFragment.newInstance(balanceFlag, bonusFlag));
        } else if (pageType.equals("SCFunds")) {
            openFragment(FundsFragment.newInstance(0));
        }
    }

    @Override
    public final void openLoginFragment(String action) {
        // Built with o4(false), while the fingerprint and pattern prompts use o4(true).
        LoginFragment dialog = LoginFragment.newInstance(action);
        if (!dialog.isAdded()) {
            dialog.o4(false);
            dialog.r4(getSupportFragmentManager(), "");
        }
    }

    @Override
    public final void showCompleteUserProfileDialog() {
        CompleteProfileFragment dialog = new CompleteProfileFragment();
        if (!dialog.isAdded()) {
            dialog.o4(false);
            dialog.r4(getSupportFragmentManager(), "");
        }
    }

    @Override
    public final void onAmountsChanged(BigDecimal mainAmount, boolean mainAmountHasChanged, boolean bonusAmountHasChanged, boolean has_internet, boolean mainRequestLoading, BigDecimal bonusAmount) {
        // The header shows the formatted main amount, and the popup rows below are rebuilt with
        // the same formatted value.
        binding.btnBalance.setText(Logger.formatAmount(mainAmount));
        // These flags are later passed into DraveNorFragment when bet history is opened.
        balanceFlag = mainAmountHasChanged;
        bonusFlag = bonusAmountHasChanged;
        // menuAdapter is created in onCreate, so amounts that arrive before then update only the
        // button and the flags.
        if (menuAdapter != null) {
            menuAdapter.clear();
            menuAdapter.addAll(buildMenuItems(Logger.formatAmount(mainAmount), bonusAmount));
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removes the pending refresh so it does not run while the screen is paused.
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
    }

    @Override
    public final void updateChatFlags(boolean[] flags) {
        // flags needs at least five entries. Index 1 marks the back-button state, which hides the
        // balance and shows the logo. Index 2 drives the toolbar, index 3 the tab bar and index 4
        // the bottom divider. A tab's root page keeps the toolbar and the tab bar, as the casino
        // and more roots ask for: the history and funds pages ask for neither, being pages too.
        if (fragmentNavigator.getSize() <= 1) {
            // The array is cloned before forcing the toolbar and tab bar on, so the caller's array
            // keeps its values. For example, flags {false, false, false, false, true} at a root
            // page shows the toolbar, tabs and divider, while the same array on a deeper page
            // hides the toolbar and tabs.
            flags = flags.clone();
            flags[2] = true;
            flags[3] = true;
        }
        binding.toolbar.setVisibility(flags[2] ? View.VISIBLE : View.GONE);
        binding.imgBack.setVisibility(flags[1] ? View.VISIBLE : View.GONE);
        binding.tabLayout.setVisibility(flags[3] ? View.VISIBLE : View.GONE);

        // The balance button shows only for a logged-in user outside the back-button state; the
        // logo and header icon show in every other case, so exactly one of the two groups is
        // visible.
        binding.btnBalance.setVisibility(preferences.isLoggedIn() && !flags[1] ? View.VISIBLE : View.GONE);
        binding.imgLogo.setVisibility(preferences.isLoggedIn() && !flags[1] ? View.GONE : View.VISIBLE);
        binding.imgHeaderIcon.setVisibility(preferences.isLoggedIn() && !flags[1] ? View.GONE : View.VISIBLE);

        // 48 dp of bottom padding is added while the tab bar is shown and removed when it is
        // hidden.
        if (Boolean.TRUE.equals(flags[3])) {
            binding.flContent.setPadding(0, 0, 0, ViewFinder.dpToPx(this, 48));
        } else {
            binding.flContent.setPadding(0, 0, 0, ViewFinder.dpToPx(this, 0));
        }

        binding.bottomDivider.setVisibility(flags[4] ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void updateChatBadge(int id, boolean show) {
        // A non-zero id is set as a string resource on the badge; with 0 the earlier text is kept.
        // The badge then fades in over one second and keeps its final alpha.
        if (show) {
            ((FloatingActionButton) liveChatBinding.second).o();
            if (id != 0) {
                ((TextView) liveChatBinding.third).setText(id);
            }

            AlphaAnimation anim = new AlphaAnimation(0f, 1f);
            anim.setFillAfter(true);
            anim.setDuration(1000);
            anim.setAnimationListener(new ButtonAnimationListener(this, 0));
            ((TextView) liveChatBinding.third).startAnimation(anim);
        } else {
            ((FloatingActionButton) liveChatBinding.second).h();
            ((TextView) liveChatBinding.third).setVisibility(View.GONE);
        }
    }

    @Override
    public final void showSavedCredentials(String bgRGB, String initial) {
        // bgRGB holds two colours joined by a separator character: index 0 is the avatar
        // background and index 1 the text colour, each parsed by Color.parseColor. With text
        // present, initial must also be non-null; a blank value shows the default picture.
        if (ValueUtils.isNotBlank(bgRGB)) {
            ImageView imageView = binding.imgProfilePicture;
            String[] rgb = bgRGB.split("⌤");
            int size = AvatarDefaults.size;

            AvatarBuilder builder = new AvatarBuilder();
            builder.textColor = Color.parseColor(rgb[1]);

            imageView.setImageDrawable(builder.build(initial.toUpperCase(), Color.parseColor(rgb[0])));
        } else {
            binding.imgProfilePicture.setImageResource(R.drawable.ic_profile_picture);
        }
    }

    /**
     * Starts a fresh instance in a cleared task with no extras, so onCreate takes none of its
     * intent branches.
     */
    public final void restartActivity() {
        startActivity(CasinoMainActivity.createIntent(this));
    }

    public final void relaunchWithAction(String action) {
        // SC_OPEN is true exactly when the action is not blank. In onCreate that extra turns off
        // the default keep-alive path, so a logged-in user goes straight to the shortcut page.
        boolean openBalance = ValueUtils.isNotBlank(action);
        Intent intent = new Intent(this, CasinoMainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("SC_OPEN", openBalance);
        startActivity(intent.setAction(action));
    }

    @Override
    public final void fetchAppTime() {
        AccountPresenter accountPresenter = presenter;
        // Loads the app config only when the current time is after the stored app_time; with no
        // stored value the default 0 always lies in the past, so the config loads.
        if (new Timestamp(System.currentTimeMillis())
                .after(new Timestamp(((AppPreferences) accountPresenter.userPreferences).prefs
                .getLong("app_time", 0L)))) {
            accountPresenter.sessionManager.loadAppConfig()
                    .a(new BooleanToggleAction(accountPresenter, 0))
                    .b(new BooleanToggleAction(accountPresenter, 1))
                    .e(new ResponseSubscriber(accountPresenter, 1));
        }
    }

    public final void scheduleRefresh() {
        // An unset interval (0) becomes 40 seconds and any value below 12 is raised to 12. For
        // example, 5 gives 12 s, 30 stays 30 s, and the delay is computed in long milliseconds.
        if (refreshInterval == 0) {
            refreshInterval = 40;
        } else if (refreshInterval < 12) {
            refreshInterval = 12;
        }
        // Without auto refresh handler and refreshTask are null, so onUserInteraction's call here
        // posts nothing.
        if (handler != null && refreshTask != null) {
            handler.postDelayed(refreshTask, refreshInterval * 1000L);
        }
    }

    @Override
    public final void getChips() {
        // Asks the chips presenter for a new balance with both of its flags false.
        chipsBalancePresenter.requestChipsBalance(false, false);
    }

    public final void relaunchWithProfileSaved(Context context) {
        // The locale is applied before the relaunch, and any_bool makes the new instance show the
        // profile-saved toast.
        CasinoApplication.applyLocale();
        Intent intent = new Intent(context, CasinoMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("any_bool", true);
        startActivity(intent);
    }

    @Override
    public final void setBtnBalance(String message) {
        // Posting to the button's queue means the text update runs on the UI thread whichever
        // thread calls this.
        binding.btnBalance.post(new ViewUpdateTask(this, message, 3));
    }

    public final void resetPromptPreferences(boolean remember) {
        // Passing false only stores remember-me; passing true also removes the saved fingerprint
        // and pattern prompt keys, so the "later" flags fall back to their default of true.
        preferences.setRememberMe(remember);
        if (remember) {
            PreferenceStore store = securePreferences;
            // Holds the preferences' lock while the keys are removed, and apply writes them in the
            // background.
            synchronized (store.prefs) {
                SharedPreferences.Editor editor = store.prefs.edit();
                editor.remove("fp_later");
                editor.remove("fp_pass");
                editor.remove("last_iv");
                editor.remove("ptn_later");
                editor.remove("ptn_pass");
                editor.remove("ptn_pin_code");
                editor.apply();
            }
        }
    }

    public final void initEvdeDex() {
        // The monitoring request and the launcher setup are built from the stored install id and
        // brand id before any engagement call.
        MonitoringRequest m = new MonitoringRequest(Logger.appInstallationId);

        LivePersonLauncher.initialize(this, new ContactItemBinding(Logger.brandId, getPackageName(), m, new ActionDispatcher(this, 8)));

        IidComponent eRequest = new IidComponent();
        // The engagement request is sent only after the app singleton reports it is initialized;
        // otherwise a warning is logged and nothing is requested.
        if (!App.instance.initialized) {
            Logger.instance.warn("EvdedexMonitoring", "getEngagement: not initialized");
        } else {
            App.getEngagement(this, null, null, eRequest);
        }
    }
}
