package app.task;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.client.AccountsManager;
import app.network.HttpRequest;
import app.network.TaskScheduler;
import app.network.UrlRequest;
import app.common.ReportListener;
import infra.ResultCallback2;
import logging.Logger;

/**
 * The service lookup (CSDS): asks the domain service where the brand's services are (messaging
 * socket, identity provider, connectors, file storage ...) and keeps them in the brand's
 * connection parameters. A changed domain makes the connection start over with the new ones.
 */
public final class ConnectTask extends ChatTask {
    public final Context context;
    public final AccountsManager accountsManager;

    public ConnectTask(Context context, AccountsManager accountsManager, String brandId) {
        this.context = context;
        this.accountsManager = accountsManager;
        this.brandId = brandId;
    }

    @Override
    public final String getTaskName() {
        return "CsdsTask";
    }

    @Override
    public final void execute() {
        String csdsDomain = ReportListener.getCsdsDomain(context, brandId);
        String url = String.format("https://%s/api/account/%s/service/baseURI.json?version=1.0", csdsDomain, brandId);
        Logger.instance.debug("CsdsTask", "Running CSDS task: " + url);
        final TaskCallback2 callback = new TaskCallback2(this, 3);
        HttpRequest request = new UrlRequest(url);
        request.params = accountsManager.getCertificatePinningKeys(brandId);
        request.callback = new ResultCallback2() {
            @Override
            public void onSuccess(Object result) {
                HashMap<String, String> domains = new HashMap<>();
                try {
                    JSONArray baseUris = new JSONObject((String) result).getJSONArray("baseURIs");
                    for (int i = 0; i < baseUris.length(); i++) {
                        JSONObject entry = baseUris.getJSONObject(i);
                        domains.put(entry.getString("service"), entry.getString("baseURI"));
                    }
                } catch (Exception e) {
                    callback.onError(e);
                    return;
                }
                callback.onSuccess(domains);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        };
        TaskScheduler.scheduleImmediately(request);
    }
}
