/*
 * Requests the brand's site settings. execute records the start time in App.siteSettingsTime, then
 * sends a ConfigRequest to the brand's acCdnDomain service with its pinning keys, a TaskCallback2
 * tagged 4 and the extra argument 2.
 */
package app.task;

import app.client.AccountsManager;
import app.messaging.request.ConfigRequest;
import logging.Logger;
import platform.App;

import java.util.List;

/**
 * Task that runs the site settings task{@link #getTaskName()}.<br>
 * This task requests the site settings related to the given {@link #brandId}.
 *
 * @see ConfigRequest#execute
 */
public final class SiteSettingsTask extends ChatTask {
	public final AccountsManager accounts;
	public String cachedSettings;
	public String cdnDomain;
	/**
	 * Feature defaults before any settings are applied: chat, file upload, video and voice start
	 * enabled, and co-browse starts disabled.
	 */
	public boolean chatEnabled = true;
	public boolean fileUploadEnabled = true;
	public boolean videoEnabled = true;
	public boolean voiceEnabled = true;
	public boolean coBrowseEnabled = false;

	public SiteSettingsTask(final AccountsManager accounts) {
		this.accounts = accounts;
	}

	@Override
	public final String getTaskName() {
		return "SiteSettingsFetcherTask";
	}

	@Override public final void execute() {
		Logger.defaultLogger.debug("SiteSettingsFetcherTask", "Running site settings check task...");
		App.siteSettingsTime = System.currentTimeMillis();
		final String cdnDomain = this.accounts.getServiceUrl(this.brandId, "acCdnDomain");
		final List<String> accountCertificates = this.accounts.getCertificatePinningKeys(this.brandId);
		final ConfigRequest siteSettingsRequest = new ConfigRequest(cdnDomain, this.brandId, accountCertificates, new TaskCallback2(this, 4), 2);
		siteSettingsRequest.execute();
	}

}
