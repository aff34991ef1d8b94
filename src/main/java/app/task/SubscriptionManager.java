package app.task;

import app.chat2.AppContext;
import logging.Logger;
import socket.SocketManager;
import app.requests.SubscribeRequest;

import java.util.HashMap;

import appointments.EngagementDetailsParser;

/**
 * Takes care of subscribing dialogs.
 */
public final class SubscriptionManager {
	public static final EngagementDetailsParser defaultParser = new EngagementDetailsParser(null, 5);

	/**
	 * Map of: dialogId -> Boolean. Map containing the subscribed dialogs.
	 */
	public HashMap<String, Boolean> subscribedDialogs = new HashMap<>();
	/**
	 * Map of: dialogId -> Boolean. The flag given when the dialog's subscription was added.
	 */
	public HashMap<String, Boolean> dialogFlags = new HashMap<>();

	/**
	 * Subscribe to conversation
	 */
	public final void subscribe(final AppContext controller, final String brandID, final String conversationId, final String dialogId, int from, boolean isResponse) {
		// A sequence of -1 is sent as 0.
		if (from == -1) {
			from = 0;
		}

		final String connectionUrl = controller.accountsManager.getConnectionUrl(brandID);
		// Without a URL nothing is recorded, so a later call for the same dialog can still
		// subscribe.
		if (connectionUrl == null) {
			Logger.defaultLogger.warn("SubscriptionManager", "The brand (wih ID: " + brandID + ") has no connection URL!");
		} else {
			// In case of new subscription
			if (!this.subscribedDialogs.containsKey(dialogId)) {
				Logger.defaultLogger.warn("SubscriptionManager", "Adding subscription for dialogId: " + dialogId + " from seq: " + from);
				this.subscribedDialogs.put(dialogId, true);
				this.dialogFlags.put(dialogId, isResponse);
				SubscribeRequest subscribeRequest = new SubscribeRequest(connectionUrl, conversationId, dialogId, from);
				SocketManager.getInstance().sendRequest(subscribeRequest);
			} else {
				Logger.defaultLogger.warn("SubscriptionManager", "Already added subscription for dialogId: " + dialogId + " Subscription already exists!");
			}
		}
	}

	/**
	 * Fetches a dialog's events from a sequence on again (a refresh of its messages), even when
	 * it was subscribed before.
	 */
	public final void syncDialog(final AppContext controller, final String brandID, final String conversationId, final String dialogId, int from, boolean isResponse) {
		this.subscribedDialogs.remove(dialogId);
		subscribe(controller, brandID, conversationId, dialogId, from, isResponse);
	}
}
