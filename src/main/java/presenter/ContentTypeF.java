package presenter;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.Preferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import api.ApiProvider;
import app.resources2.StringIds;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import rx.subscriptions.CompositeSubscription;
import schedulers.IoScheduler;
import uischedulers.MainScheduler;

/**
 * The splash screen's presenter. On the first attach it loads the app config from the server and
 * stores it; when the config names a newer version than the installed one it asks the screen to
 * offer the update (forced below the config's minimum version), otherwise it hands on to the main
 * screen. It also writes the downloaded update package and asks the screen to install it.
 */
public class ContentTypeF extends mvp.BasePresenter<SplashView> {

    public static final String APK_NAME = "casino-update.apk";

    public Preferences preferences;
    public ApiProvider api;
    public final int installedVersion;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean downloading;
    /** Whether the offered update is forced (the installed version is below the config's minimum). */
    public boolean forceUpdate;
    /** Where the update package is written. */
    public File apkFile;

    public ContentTypeF() {
        CasinoApplication app = CasinoApplication.getInstance();
        preferences = app.preferences;
        api = app.api;
        installedVersion = app.versionCode;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadAppConfig();
    }

    public final void loadAppConfig() {
        subscriptions.add(api.service.getAppConfig()
                .f(IoScheduler.io())
                .d(MainScheduler.mainThread())
                .e(new DownloadFinishHandler(this, 0)));
    }

    public final void onAppConfigLoaded(AppConfigResponse config) {
        AppPreferences store = (AppPreferences) preferences;
        store.saveAppConfig(config);
        if (!store.isLoggedIn() || !store.useAccountCurrency()) {
            store.saveCurrency(config.getCurrency());
        }
        if (config.getAndroidVersion() > installedVersion) {
            forceUpdate = installedVersion < config.getAndroidMinVersion();
            // A config with a package address offers the in-app download, else the store page.
            if (config.getUrl() != null && !config.getUrl().isEmpty()) {
                view.showNewVersionDialog(forceUpdate);
            } else {
                view.showUpdateDialog(forceUpdate);
            }
        } else {
            view.navigateToMain();
        }
    }

    /** 503 means the service is shut down for now; other failures offer a retry. */
    public final void onAppConfigFailed(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).code() == 503) {
            view.openShutdownScreen();
        } else {
            view.showMessage(StringIds.err_generic_network);
        }
    }

    /** Writes the package to the download folder, reporting the progress, then installs it. */
    public final void saveApk(final ResponseBody body) {
        apkFile = new File(Environment.getExternalStorageDirectory() + "/Download/", APK_NAME);
        final File file = apkFile;
        new Thread(new Runnable() {
            @Override
            public void run() {
                long total = body.contentLength();
                long written = 0;
                int lastPercent = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        written += read;
                        int percent = total > 0 ? (int) (written * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            postProgress(percent);
                        }
                    }
                    out.flush();
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadFailed(e);
                        }
                    });
                    return;
                }
                onDownloadComplete();
            }
        }).start();
    }

    public final void postProgress(final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                view.updateProgress(percent);
            }
        });
    }

    /** The package is written: the screen installs it (on the main thread). */
    public final void onDownloadComplete() {
        final String path = apkFile.getAbsolutePath();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                view.updateProgress(100);
                view.installApk(path);
            }
        });
    }

    public final void onDownloadFailed(Throwable e) {
        downloading = false;
        view.showMessage(resources.StringIds.update_download_failed);
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
