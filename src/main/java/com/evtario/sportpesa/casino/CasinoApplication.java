package com.evtario.sportpesa.casino;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import java.lang.reflect.InvocationTargetException;

import api.ApiProvider;
import app.config3.CountryConfig;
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

    public static final String MAIN_ACTIVITY = "com.evtario.sportpesa.casino.ui.CasinoMainActivity";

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
     * the push manager's settings, then its connector restored). Both are reached by name, as
     * mvp.BasePresenter reaches the presenter registry: they need nearly the whole app to build,
     * and the application must load before they do. A failure inside them is thrown on.
     */
    public final void startServices() {
        try {
            Class.forName("app.di.AppGraph").getMethod("init", Context.class).invoke(null, this);
            Class<?> settings = Class.forName("app.push.PushSettings");
            Object push = settings.getDeclaredConstructor().newInstance();
            settings.getField("serverUrl").set(push, getString(R.string.push_server_url));
            settings.getField("callback").set(push, this);
            Class.forName("app.push.PushManager").getField("settings").set(null, push);
            settings.getMethod("restoreConnector", Context.class).invoke(null, this);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("A service failed to start", e.getCause());
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.w("CasinoApplication", "Services not in this build: " + e);
        }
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
     * and with the shortcut named by the "action" extra as the intent's action; counts the
     * running main screens so that a running one is left to handle the broadcast.
     */
    public final class MainScreenLauncher extends BroadcastReceiver implements ActivityLifecycleCallbacks {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (runningMainActivities > 0) {
                return;
            }
            Intent main = new Intent().setClassName(context, MAIN_ACTIVITY)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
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
            if (activity.getClass().getName().equals(MAIN_ACTIVITY)) {
                runningMainActivities++;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity.getClass().getName().equals(MAIN_ACTIVITY)) {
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
