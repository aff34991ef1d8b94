/*
 * Requests the LPTag configuration for the brand. execute records the start time in App.lptagTime,
 * starts a fresh session log, resets retries to 0 and picks the domain by connection type. It then
 * starts a ConfigRequest whose results go to a TaskCallback2 tagged 0, and keeps that request in
 * lptagRequest.
 */
package app.task;

import app.client.AccountsManager;
import app.messaging.request.ConfigRequest;
import logging.Logger;
import platform.App;
import infra.InfraManager;
import infra.StringIds;
import session.ChatSession;
import app.environment.ConnectionType;

import java.util.List;

/**
 * Task that runs the LPTag task{@link #getTaskName()}.<br>
 * This task requests the LPTag configuration for the given {@link #brandId}.
 *
 * @see app.messaging.request.ConfigRequest
 */
public final class LptagTask extends ChatTask {
	public final AccountsManager accounts;
	public ConfigRequest lptagRequest = null;
	public ChatSession lptagLog;
	public int retries;

	public LptagTask(final AccountsManager accounts) {
		this.accounts = accounts;
	}

	@Override public final String getTaskName() {
		return "LptagTask";
	}

	@Override public final void execute() {
		Logger.defaultLogger.debug("LptagTask", "Running LPTag task...");
		App.lptagTime = System.currentTimeMillis();
		this.lptagLog = new ChatSession("Lptag");
		this.retries = 0;
		final List<String> accountCertificates = this.accounts.getCertificatePinningKeys(this.brandId);
		final InfraManager infraManager = InfraManager.instance;
		// The domain depends on the configured connection type.
		final int ordinal = ConnectionType.current.ordinal();
		// Ordinal 1 uses a fixed host, ordinal 2 uses the lptag_qa_domain resource, and any other
		// ordinal uses the lptag_domain resource.
		final String lptagDomain = ordinal != 1
				? ordinal != 2 ? infraManager.appContext.getResources().getString(StringIds.lptag_domain)
				: infraManager.appContext.getResources().getString(StringIds.lptag_qa_domain) : "lptag-a.evdedex.net";
		this.lptagRequest = new ConfigRequest(
				lptagDomain,
				this.brandId,
				accountCertificates,
				new TaskCallback2(this, 0));
		this.lptagRequest.execute();
	}

}
