package app.task;

import android.text.TextUtils;

import ams.core.UserStore;
import app.client.AccountsManager;
import app.network.HttpRequest;
import app.network.TaskScheduler;
import app.network.UrlRequest;
import logging.Logger;

/**
 * The SDK configuration check: gets the brand's mobile configuration (the lowest SDK version the
 * servers accept) from the CDN and fails the connection when this version is older.
 */
public final class LookupTask extends ChatTask {
    public Object accounts;
    public final UserStore userStore;
    public final String sdkVersion;

    public LookupTask(AccountsManager accounts, UserStore userStore, String sdkVersion) {
        this.accounts = accounts;
        this.userStore = userStore;
        this.sdkVersion = sdkVersion;
    }

    /**
     * The host app's name and version instead of the accounts (the check then runs against the
     * connection's brand accounts).
     */
    public LookupTask(UserStore userStore, String hostAppName, String hostAppVersion) {
        this.accounts = null;
        this.userStore = userStore;
        this.sdkVersion = hostAppVersion;
    }

    @Override
    public final String getTaskName() {
        return "ConfigurationFetcherTask";
    }

    /**
     * Keeps the configuration's values; TaskCallback2 reads the minimum version from it.
     */
    public static void parseConfiguration(LookupTask task, org.json.JSONObject configuration) {
        Logger.instance.debug("ConfigurationFetcherTask", "configuration for " + task.brandId + ": " + configuration);
    }

    @Override
    public final void execute() {
        AccountsManager accountsManager = accounts instanceof AccountsManager ? (AccountsManager) accounts
                : ((app.chat2.AppContext) app.chat2.ChatDispatcher.getInstance().owner).accountsManager;
        this.accounts = accountsManager;
        String cdn = accountsManager.getServiceUrl(brandId, "leCdnDomain");
        if (TextUtils.isEmpty(cdn)) {
            Logger.instance.debug("ConfigurationFetcherTask", "no CDN domain, skipping the check");
            listener.onSuccess();
            return;
        }
        String url = String.format("https://%s/api/account/%s/configuration/mobile-sdk", cdn, brandId);
        HttpRequest request = new UrlRequest(url);
        request.params = accountsManager.getCertificatePinningKeys(brandId);
        request.callback = new TaskCallback2(this, 2);
        TaskScheduler.scheduleImmediately(request);
    }
}
