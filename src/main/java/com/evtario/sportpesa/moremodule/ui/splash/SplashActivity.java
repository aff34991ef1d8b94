/*
 * Launch activity that saves login data passed in the launch extras and records one deep-link
 * target from the launch URI. When navigateToMain is called, it forwards that target to the main
 * screen by broadcast. It also acts as the presenter's view for app updates: it shows update
 * dialogs, asks for storage permission or all files access, starts the APK download through the
 * presenter's API and launches the installer. onCreate must run first, because navigateToMain
 * reads the fields it fills. The presenter field supplies the preferences, API, view and
 * forceUpdate flag this activity uses. Permission and settings results come back through
 * onRequestPermissionsResult and onActivityResult, which lead to downloadApk, finish or
 * navigateToMain.
 */
package com.evtario.sportpesa.moremodule.ui.splash;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.l_2;
import androidx.core.content.FileProvider;

import com.evtario.sportpesa.commonmodule.data.models.auth.LoginResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.PreferenceStore;
import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;
import com.evtario.sportpesa.commonmodule.utils.views.ProgressWheel;
import com.evtario.sportpesa.moremodule.ui.TCActivity;

import app.conversation.ActionDispatcher;
import app.conversation.ConversationClickListener;

import app.config3.CountryConfig;
import app.dialog.listeners.AppDialogs;
import app.events3.BroadcastActions;
import app.receiver.DeferredRunnable;
import resources.StringIds;
import app.ui3.ValueUtils;

import account.edit.ActivityResultCallback;

import api.ApiProvider;

import features.FeatureFlags;

import uischedulers.MainScheduler;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import moreresources.MoreStringIds;

import org.parceler.Parcels;

import permissions.AllFilesAccess;

import presenter.ContentTypeF;
import presenter.DownloadFinishHandler;
import presenter.DownloadHandler;
import presenter.SplashView;

import schedulers.IoScheduler;

import listeners.LaterClickListener;
import listeners.UpdateClickListener;

import app.resources2.LayoutIds;

import y5.p_2;

public class SplashActivity extends CommonBaseActivity implements SplashView {

    /**
     * Index passed to both listeners of the new-version dialog; showUpdateDialog passes 1 in the
     * same place.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Deep-link values that onCreate fills from the launch URI and navigateToMain reads,
     * forwarding the first non-empty one. Apart from referralLink, at most one of them is set per
     * launch, because the URI tests form a single else-if chain.
     */
    public String referralLink;
    public String sofascoreLink;
    public String transactionsPath;
    public String draveNorPath;
    public String depositPath;
    public String withdrawPath;
    public String prematchId;
    public String liveId;
    public String casinoPath;
    public String luckyNumbersPath;
    public String esportsId;
    public String betGamesId;
    public String virtualsId;
    public String jackpotId;
    /**
     * Value of the "action" string extra. navigateToMain checks it after every deep-link field, so
     * it is forwarded only when none of them is set.
     */
    public String action;
    /**
     * Launch intent kept when its action is SCFunds or SCDraveNor, or when it carries a "type"
     * extra. navigateToMain copies from it once and then clears it.
     */
    public Intent pendingIntent;

    /**
     * This presenter's preferences, API, view and forceUpdate flag are read directly here. It must
     * be non-null by the time the extras branch of onCreate runs, since that branch dereferences
     * it.
     */
    public ContentTypeF presenter;
    public AppDialogs dialogHelper;
    /**
     * When this is null, updateProgress ignores its calls.
     */
    public ProgressDialog progressDialog;

    @Override public final int getLayoutResId() { return LayoutIds.inc_pb_transparent; }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dialogHelper = new AppDialogs(this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();

            // This branch runs only when both keys are present and the token is non-empty.
            if (extras != null
                    && extras.containsKey("btoken")
                    && extras.containsKey("blogin")
                    && ValueUtils.isNotEmpty(extras.getString("btoken"))) {

                // Token and login passed in the launch extras
                LoginResponse user = Parcels.unwrap(extras.getParcelable("blogin"));

                String token = extras.getString("btoken", "");
                ((PreferenceStore) presenter.preferences).saveToken(token);
                // User fields are saved only when the parceled login unwraps to a non-null object;
                // the token above is stored either way.
                if (user != null) {
                    ((PreferenceStore) presenter.preferences).saveUser(user);
                    // When CountryConfig.usesUserId() is true, the user id goes into the username
                    // slot; otherwise the username does.
                    String username = !CountryConfig.usesUserId() ? user.getUsername() : user.getUserId();
                    ((PreferenceStore) presenter.preferences).saveUsername(username);
                    // The account's own currency is used only when usesUserId() and
                    // useAccountCurrency() both hold. For example, usesUserId true with
                    // useAccountCurrency false saves the currency from the stored app config.
                    String currency = CountryConfig.usesUserId()
                            && ((PreferenceStore) presenter.preferences).useAccountCurrency()
                            ? user.getCurrency()
                            : ((PreferenceStore) presenter.preferences).getAppConfig().getCurrency();
                    ((PreferenceStore) presenter.preferences).saveCurrency(currency);
                    // Skipping an empty language keeps the previously stored language instead of
                    // overwriting it.
                    if (ValueUtils.isNotEmpty(user.getLanguage())) {
                        ((PreferenceStore) presenter.preferences).saveLanguage(user.getLanguage());
                    }
                    if (CountryConfig.storesStatus()) {
                        ((PreferenceStore) presenter.preferences).saveStatus(user.getStatus());
                    }
                }
            }
        }

        // Each branch matches a keyword anywhere in the path, and the branches are tried in order,
        // so the first match wins. For /casino/live/42, "live" is tested before "casino", so
        // liveId becomes 42 and casinoPath stays null.
        Uri uri = intent.getData();

        if (uri != null && ValueUtils.isNotEmpty(uri.getPath()) && uri.getPath().contains("affiliate")) {
            // For affiliate links the query string is kept, not the path.
            sofascoreLink = uri.getQuery();
        } else if ((uri != null && ValueUtils.isNotEmpty(uri.getPath()) && uri.getPath().contains("transactions"))) {
            transactionsPath = uri.getPath();
        } else if ((uri != null && ValueUtils.isNotEmpty(uri.getPath()) && uri.getPath().contains("history"))) {
            draveNorPath = uri.getPath();
        } else if ((uri != null && ValueUtils.isNotEmpty(uri.getPath()) && uri.getPath().contains("deposit"))) {
            depositPath = uri.getPath();
        } else if ((uri != null && ValueUtils.isNotEmpty(uri.getPath()) && uri.getPath().contains("withdraw"))) {
            withdrawPath = uri.getPath();
        } else if (uri != null && ValueUtils.isNotEmpty(uri.getPath()) && (uri.getPath().contains("nyumbani-betting")
                || uri.getPath().contains("apuestas-deportes") || uri.getPath().contains("sportps-betting"))) {
            // Three keywords share this branch. Like the live, virtuals, betgames, esports,
            // jackpot and lucky branches, it keeps only the last path segment. The transactions,
            // history, deposit, withdraw and casino branches keep the full path.
            prematchId = uri.getLastPathSegment();
        } else if (uri != null && ValueUtils.isNotEmpty(uri.getPath()) && uri.getPath().contains("live")) {
            liveId = uri.getLastPathSegment();
        } else if (uri != null && ValueUtils.isNotEmpty(uri.getPath()) && uri.getPath().contains("casino")) {
            casinoPath = uri.getPath();
        } else if (uri != null && ValueUtils.isNotEmpty(uri.getPath()) && uri.getPath().contains("virtuals")) {
            virtualsId = uri.getLastPathSegment();
        } else if (uri != null && ValueUtils.isNotEmpty(uri.getPath()) && uri.getPath().contains("betgames")) {
            betGamesId = uri.getLastPathSegment();
        } else if (uri != null && ValueUtils.isNotEmpty(uri.getPath()) && uri.getPath().contains("esports")) {
            esportsId = uri.getLastPathSegment();
        }else if (uri != null && ValueUtils.isNotEmpty(uri.getPath()) && uri.getPath().contains("jackpot")) {
            jackpotId = uri.getLastPathSegment();
        } else if (uri != null && ValueUtils.isNotEmpty(uri.getPath()) && uri.getPath().contains("lucky")) {
            luckyNumbersPath = uri.getLastPathSegment();
        }

        Uri uri2 = intent.getData();

        // Referral matching sits outside the chain above, so a referral URI can also set one of
        // those fields. navigateToMain checks referralLink first, so the referral takes
        // precedence. A non-empty last segment is required.
        if (uri2 != null && ValueUtils.isNotEmpty(uri2.getLastPathSegment()) && uri2.getPath().contains("referral")) {
            referralLink = uri2.getLastPathSegment();
        }

        if (intent.getStringExtra("action") != null) {
            action = intent.getStringExtra("action");
        }

        // When the action is neither name but a "type" extra exists, the intent is still kept.
        // navigateToMain then forwards its action, which may be null.
        if (intent.getAction() != null && (intent.getAction().equals("SCFunds") || intent.getAction().equals("SCDraveNor"))) {
            pendingIntent = intent;
        } else if (intent.getStringExtra("type") != null) {
            pendingIntent = intent;
        }
    }


    /**
     * Has no effect while progressDialog is null.
     */
    @Override public final void updateProgress(int percentage) {
        if (progressDialog != null) {
            progressDialog.setProgress(percentage);
        }
    }

    @Override
    public final void showMessage(@StringRes int message) {
        // Nothing is shown when the base class's progressWheel is null. Otherwise, the message
        // text, the action_retry label and a listener wrapping an ActivityResultCallback are
        // passed to the object that makeSnackbar returns.
        ProgressWheel snack = progressWheel;
        String text = getString(message);
        ActivityResultCallback listener = new ActivityResultCallback(this, 17);

        if (snack!= null) {
            p_2 action = FeatureFlags.makeSnackbar(snack, text, -2);
            action.i(StringIds.action_retry, new ConversationClickListener(action, listener, 6));
            action.j();
        }
    }

    /**
     * Builds an OPEN_MAIN_ACTIVITY broadcast carrying at most one deep-link extra, chosen by the
     * fixed order below. For example, if referralLink and depositPath are both set, only
     * shareable_link is sent.
     */
    @Override public final void navigateToMain() {
        Intent intent = new Intent();
        intent.setAction(BroadcastActions.OPEN_MAIN_ACTIVITY);

        if (ValueUtils.isNotEmpty(referralLink)) {
            intent.putExtra("shareable_link", referralLink);
        } else if (ValueUtils.isNotEmpty(sofascoreLink)) {
            intent.putExtra("sofascore_link", sofascoreLink);
        } else if (ValueUtils.isNotEmpty(transactionsPath)) {
            intent.putExtra("transactions_link", transactionsPath);
        }  else if (ValueUtils.isNotEmpty(draveNorPath)) {
            intent.putExtra("dravenor_link", draveNorPath);
        } else if (ValueUtils.isNotEmpty(depositPath)) {
            intent.putExtra("deposit_link", depositPath);
        } else if (ValueUtils.isNotEmpty(withdrawPath)) {
            intent.putExtra("withdraw_link", withdrawPath);
        } else if (ValueUtils.isNotEmpty(prematchId)) {
            intent.putExtra("prematch_link", prematchId);
        } else if (ValueUtils.isNotEmpty(liveId)) {
            intent.putExtra("live_link", liveId);
        } else if (ValueUtils.isNotEmpty(luckyNumbersPath)) {
            intent.putExtra("luckynumbers_link", luckyNumbersPath);
        }else if (ValueUtils.isNotEmpty(esportsId)) {
            intent.putExtra("esports_link", esportsId);
        }else if (ValueUtils.isNotEmpty(betGamesId)) {
            intent.putExtra("betgames_link", betGamesId);
        } else if (ValueUtils.isNotEmpty(casinoPath)) {
            intent.putExtra("casino_link", casinoPath);
        }else if (ValueUtils.isNotEmpty(virtualsId)) {
            intent.putExtra("virtuals_link", virtualsId);
        }
        else if (ValueUtils.isNotEmpty(jackpotId)) {
            intent.putExtra("jackpot_link", jackpotId);
        }
        else if (ValueUtils.isNotEmpty(action)) {
            intent.putExtra("action", action);
        } else if (pendingIntent != null) {
            intent.putExtra("action", pendingIntent.getAction());
            if (ValueUtils.isNotEmpty(pendingIntent.getStringExtra("type"))) {
                intent.putExtra("type", pendingIntent.getStringExtra("type"));
                intent.putExtra("id", pendingIntent.getStringExtra("id"));
                intent.putExtra("aid", pendingIntent.getStringExtra("aid"));
            }
            // Cleared so that a later call does not forward the same launch intent again.
            pendingIntent = null;
        }
        // The activity finishes before the broadcast is sent, and passing 0, 0 to
        // overridePendingTransition means no enter or exit animation plays.
        finish();
        sendBroadcast(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public final void showNewVersionDialog(boolean forceUpdate) {
        // Skipped while the activity is finishing, so no dialog is attached to a closing activity.
        if(!isFinishing()) {
            l_2 builder = new l_2(this);
            builder.f(MoreStringIds.new_version_available);
            builder.l(MoreStringIds.app_new_version_title);

            builder.e();

            // The update listener receives forceUpdate and DEFAULT_INDEX; the later listener
            // receives only the index.
            builder.j(MoreStringIds.update_now_btn_text, new UpdateClickListener(this,
                    forceUpdate, DEFAULT_INDEX));
            builder.h(MoreStringIds.update_later_btn_text, new LaterClickListener(this,
                    DEFAULT_INDEX));

            builder.a().show();
        }
    }

    @Override
    public final void showUpdateDialog(boolean forceUpdate) {
        if(!isFinishing()) {
            l_2 builder = new l_2(this);
            builder.f(MoreStringIds.app_new_version_message);
            builder.l(MoreStringIds.new_version_available_title);

            builder.e();

            // Same steps as showNewVersionDialog, but with okay and cancel labels and index 1
            // passed to both listeners.
            builder.j(StringIds.label_okay, new UpdateClickListener(this,
                    forceUpdate, 1));
            builder.h(StringIds.label_cancel, new LaterClickListener(this,
                    1));

            builder.a().show();
        }
    }

    @Override
    public final void installApk(final String mFilePath) {
        File file = new File(mFilePath);
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = FileProvider.getUriForFile(this,
                    CountryConfig.applicationId + ".provider", file);
            intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Each activity that can handle the install intent is explicitly granted read and
            // write access to the content URI.
            PackageManager pm = getPackageManager();
            List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        // setFlags replaces the whole flag set, so from here on the intent carries only
        // FLAG_ACTIVITY_NEW_TASK on every API level. On N and later, access to the content URI
        // rests on the grantUriPermission calls above.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Opens the app's store listing through the market scheme. If no app handles that scheme,
     * startActivity throws ActivityNotFoundException and the web listing is opened instead.
     */
    public final void openPlayStore() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2296 is the request code used by requestAllFilesAccess, so this branch runs when the
        // user returns from that settings screen.
        if (requestCode == 2296) {
            // Back from the all files access settings screen
            if (AllFilesAccess.isGranted(this)) {
                downloadApk();
            } else if (presenter.forceUpdate) {
                finish();
            } else {
                navigateToMain();
            }
        }
    }

    /**
     * Makes sure the public Download directory exists and tells the view to show progress. It then
     * requests the APK from the URL in the stored app config. The call chain is given the IO and
     * main-thread schedulers, two DownloadHandler instances and a DownloadFinishHandler, all bound
     * to the presenter.
     */
    public final void downloadApk() {
        ContentTypeF presenter = this.presenter;
        // Fails fast with NullPointerException if the presenter was never set.
        Objects.requireNonNull(presenter);
        String downloadPath = Environment.getExternalStorageDirectory() + "/Download/";
        File downloadDir = new File(downloadPath);
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        ((SplashView) presenter.view).showDownloadProgress();
        ApiProvider api = presenter.api;
        String url = ((PreferenceStore) presenter.preferences).getAppConfig().getUrl();
        api.service.downloadApkFile(url).f(IoScheduler.io()).d(MainScheduler.mainThread())
                .a(new DownloadHandler(presenter, 0)).b(new DownloadHandler(presenter, 1))
                .e(new DownloadFinishHandler(presenter, 1));
    }

    public final void requestAllFilesAccess() {
        // All files access exists only from Android R onward; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // Try to open Settings to enable “All Files Access”
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The package-specific settings screen is tried first. If starting it throws, the
                // general all-files-access screen opens instead, under the same request code, so
                // onActivityResult handles either path.
                intent.setData(Uri.parse(String.format("package:%s", getPackageName())));
                startActivityForResult(intent, 2296);
            } catch (Exception e) {
                // If Failed
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, 2296);
            }
        }
    }

    /**
     * Opens TCActivity with the given path and the app_new_version_title string as its title
     * argument.
     */
    @Override public final void openTermsAndConditions(String path) {
        Intent newIntent = TCActivity.newIntent(this, path, getString(MoreStringIds.app_new_version_title));
        startActivity(newIntent);
    }

    @Override
    public final void showDownloadProgress() {
        // Posts the work to the UI thread, so this method can be called from any thread.
        runOnUiThread(new DeferredRunnable(this, 7));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, final String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            //requestCode==1 means request for perm
            HashMap<String, Integer> temp = new HashMap<>();
            temp.put(FeatureFlags.REQUIRED_PERMISSIONS[0], 0);
            temp.put(FeatureFlags.REQUIRED_PERMISSIONS[1], 0);
            // Android delivers an empty grantResults array when the request is cancelled, and in
            // that case nothing happens.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    temp.put(permissions[i], grantResults[i]);
                }
                // The download starts only when both required permissions end up granted.
                if (temp.get(FeatureFlags.REQUIRED_PERMISSIONS[0])
                        == PackageManager.PERMISSION_GRANTED
                        && temp.get(FeatureFlags.REQUIRED_PERMISSIONS[1])
                        == PackageManager.PERMISSION_GRANTED) {
                    downloadApk();
                } else if (f0.h_2.d(this, FeatureFlags.REQUIRED_PERMISSIONS[0])
                        || f0.h_2.d(this, FeatureFlags.REQUIRED_PERMISSIONS[1])) {
                    dialogHelper.callback = new ActionDispatcher(this, 6);

                    dialogHelper.showYesNoDialog(getString(StringIds.app_permissions),
                            getString(StringIds.add_permissions),
                            getString(StringIds.label_yes),
                            getString(StringIds.label_no),
                            true, false);
                } else {
                    //Never ask again: open the app settings
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        } else {
            // Other request codes are passed to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
