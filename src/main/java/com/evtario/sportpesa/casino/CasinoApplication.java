package com.evtario.sportpesa.casino;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import api.ApiProvider;
import app.config3.CountryConfig;
import app.di.AppGraph;
import app.push.PushManager;
import app.push.PushSettings;
import app.push.PushCallback;
import app.events3.BroadcastActions;
import app.ui3.LocaleContextWrapper;

/**
 * The application. It names the build for {@link CountryConfig}, creates the stored settings and
 * the client of the app's server that the presenters take, builds the dependency graphs the
 * other presenters read (app.di.AppGraph), applies the chosen language, starts
 * the push service (push deep links lead back into it), and opens the main screen when the splash
 * hands on with the OPEN_MAIN_ACTIVITY broadcast while no main screen is running (a running one
 * handles that broadcast itself).
 */
public class CasinoApplication extends Application implements PushCallback {

    public static CasinoApplication instance;
    public static final LocaleContextWrapper localeHelper = new LocaleContextWrapper();

    public AppPreferences preferences;
    public ApiProvider api;
    public int versionCode;
    public int runningMainActivities;

    public static CasinoApplication getInstance() {
        return instance;
    }

    /** The language the user chose, or "" when none was chosen. */
    public static String getLanguage() {
        return instance.preferences.getLanguage();
    }

    /** The chosen language, else the first one of the app config. */
    public static String getCurrentLanguage() {
        return instance.preferences.getCurrentLanguage();
    }

    /** Applies the current language to the application's resources. */
    public static void applyLocale() {
        localeHelper.applyLocale(instance, getCurrentLanguage());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CountryConfig.appName = getPackageName();
        CountryConfig.variantName = CountryConfig.productKey();
        preferences = new AppPreferences(this);
        api = new ApiProvider(this);
        versionCode = readVersionCode();
        applyLocale();
        startServices();

        MainScreenLauncher launcher = new MainScreenLauncher();
        registerActivityLifecycleCallbacks(launcher);
        IntentFilter filter = new IntentFilter(BroadcastActions.OPEN_MAIN_ACTIVITY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(launcher, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(launcher, filter);
        }
    }

    /**
     * Builds the dependency graphs (app.di.AppGraph.init) and starts the push service on the
     * push_server_url setting with this application as its callback (app.push.PushSettings made
     * the push manager's settings, then its connector restored).
     */
    public final void startServices() {
        AppGraph.init(this);
        PushSettings push = new PushSettings();
        push.serverUrl = getString(R.string.push_server_url);
        push.callback = this;
        PushManager.settings = push;
        PushSettings.restoreConnector(this);
    }

    public final int readVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Starts the main screen for the splash's OPEN_MAIN_ACTIVITY broadcast, with its link extras
     * (a casino link also as the intent's VIEW data, which the lobby reads) and with the shortcut
     * named by the "action" extra as the intent's action; counts the
     * running main screens so that a running one is left to handle the broadcast. Its receiver
     * shows a new lobby for a casino link, so the running screen is given the link as its intent's
     * VIEW data first (this receiver is registered before any screen's).
     */
    public final class MainScreenLauncher extends BroadcastReceiver implements ActivityLifecycleCallbacks {

        /** The newest main screen created, while it runs. */
        public Activity mainScreen;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (runningMainActivities > 0) {
                if (mainScreen != null && intent.hasExtra("casino_link")) {
                    mainScreen.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("casino_link"))));
                }
                return;
            }
            Intent main = new Intent(context, CasinoMainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            if (intent.hasExtra("casino_link")) {
                // The lobby reads the category or the game from the link's path.
                main.setAction(Intent.ACTION_VIEW).setData(Uri.parse(intent.getStringExtra("casino_link")));
            }
            if (intent.getExtras() != null) {
                main.putExtras(intent.getExtras());
            }
            if (intent.getStringExtra("action") != null) {
                main.setAction(intent.getStringExtra("action"));
            }
            context.startActivity(main);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof CasinoMainActivity) {
                mainScreen = activity;
                runningMainActivities++;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity instanceof CasinoMainActivity) {
                mainScreen = mainScreen == activity ? null : mainScreen;
                runningMainActivities--;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
