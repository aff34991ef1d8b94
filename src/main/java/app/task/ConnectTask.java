package app.task;

import android.content.Context;

import app.client.AccountsManager;
import app.monitoring.ResponseCallback;
import app.network.HttpRequest;
import app.network.TaskScheduler;
import app.network.UrlRequest;
import app.common.ReportListener;
import evdedex.tasks.ContactItemBinding;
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
        HttpRequest request = new UrlRequest(url);
        request.params = accountsManager.getCertificatePinningKeys(brandId);
        ContactItemBinding lookup = new ContactItemBinding(brandId, null, null, new TaskCallback2(this, 3));
        request.callback = new ResponseCallback(lookup, url, 2);
        TaskScheduler.scheduleImmediately(request);
    }
}
