/*
 * Moves the latest open conversation from the previous consumer to the current one unless step up
 * is explicitly off. execute reads the old consumer id, the current consumer id and the decrypted
 * cached conversation id. From these it builds a REMOVE for the old consumer followed by an ADD
 * for the new one, and sends them in a ConversationUpdateRequest whose response goes to a
 * TaskCallback2 tagged 5. When data is missing it reports a connection error and still completes
 * the listener.
 */
package app.task;

import ams.core.UserStore;
import ams.core.AmsAccount;
import ams.core.ConversationField;
import app.chat2.AppContext;
import app.client.ClientProperties;
import crypto.EncryptionVersion;
import logging.Logger;
import crypto.Encryptor;
import socket.SocketManager;
import prefs.Preferences;
import messaging.requests.ConversationUpdateRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Task that updates the participants of the latest open conversation.<br>
 * When step up is enabled, the old consumer is removed from the conversation and the new consumer is added.
 */
public final class UpdateConversationFieldTask extends CallbackTask {
	public final app.chat2.AppContext controller;
	public final String taskName;
	public final String stepUpFailureMessage;
	public final String participantsChangeType;
	public final String addAction;
	public final String removeAction;
	public final String consumerRole;
	/**
	 * Set only when all three ids are present, and the request is sent with this value.
	 */
	public String conversationId;

	public UpdateConversationFieldTask(final app.chat2.AppContext controller) {
		super();
		this.controller = controller;
		this.taskName = "UpdateConversationFieldTask";
		this.stepUpFailureMessage = "Failed to update conversation field, response: Consumer step up failed.  User already has open conversation";
		this.participantsChangeType = "ParticipantsChange";
		this.addAction = "ADD";
		this.removeAction = "REMOVE";
		this.consumerRole = "CONSUMER";
	}

	/**
	 * Returns the given text without whitespace, or an empty string for null or empty text.
	 */
	public static final String removeWhitespace(final UpdateConversationFieldTask task, final String text) {
		// Every character matched by the whitespace class is removed, so a b, tab, c becomes abc.
		// Null or empty text gives an empty string.
		String result = "";
		if (text != null && text.length() != 0) {
			final Pattern pattern = Pattern.compile("\\s");
			result = pattern.matcher(text).replaceAll("");
		}
		return result;
	}

	@Override public final void execute() {
		final String oldConsumerId, cachedConversationId, newConsumerId;
		final AmsAccount account = this.controller.accountsManager.getAccount(this.brandId);
		final Boolean stepUpEnabled = account != null ? account.unAuthenticated : null;

		// Only an explicit FALSE skips the update. A null flag from a missing account is treated
		// like step up enabled.
		if (Objects.equals(stepUpEnabled, Boolean.FALSE)) {
			this.listener.onComplete();
		} else {
			Logger.defaultLogger.info(this.taskName, "Step up is enabled. Send request to update conversation participants");
			List<ConversationField> conversationFieldList = new ArrayList<>();
			try {
				final UserStore u = this.controller.userStore;
				oldConsumerId = u != null ? u.lastConsumerId : null;
				newConsumerId = u != null ? u.getConsumerId(this.brandId) : null;
				// The cached conversation id is read from preferences and decrypted only when a
				// conversation store exists. Otherwise it stays null and the next check rejects
				// it.
				cachedConversationId = this.controller.conversationStore != null ? Encryptor.decrypt(EncryptionVersion.VERSION_1, Preferences.getInstance().getString("latest_open_conversation_id", this.brandId, "")) : null;
				// Any null or empty id leaves the list empty, so the send check below fails.
				if (oldConsumerId == null || oldConsumerId.length() == 0 || newConsumerId == null || newConsumerId.length() == 0 || cachedConversationId == null || cachedConversationId.length() == 0) {
					Logger.defaultLogger.warn(this.taskName, "Missing data to form ConversationField. oldConsumerId: " + oldConsumerId + ", newConsumerId: " + newConsumerId + ", cachedConversationId: " + cachedConversationId);
				} else {
					this.conversationId = cachedConversationId;
					// The REMOVE of the old consumer is added before the ADD of the new one, both
					// with role CONSUMER and type ParticipantsChange.
					ConversationField conversationField = new ConversationField(this.participantsChangeType, this.removeAction, oldConsumerId, this.consumerRole);
					conversationFieldList.add(conversationField);

					conversationField = new ConversationField(this.participantsChangeType, this.addAction, newConsumerId, this.consumerRole);
					conversationFieldList.add(conversationField);
				}
			} catch (Exception e) {
				// An exception while reading ids is only logged. The send check below then decides
				// whether anything is sent.
				Logger.defaultLogger.warn(this.taskName, "Failed to get data to form ConversationField. " + e);
			}
			final String socketUrl = this.controller.accountsManager.getConnectionUrl(this.brandId);
			// Sending needs at least one field, a non-empty socket URL and a non-empty
			// conversation id. When it is sent, completing the listener is left to the request's
			// callback.
			if (!conversationFieldList.isEmpty() && (socketUrl != null && socketUrl.length() != 0) && (this.conversationId != null && this.conversationId.length() != 0)) {
				final String id = this.conversationId;
				ConversationUpdateRequest request = new ConversationUpdateRequest(socketUrl, id, new ArrayList(conversationFieldList));
				request.callback = new TaskCallback2(this, 5);
				Logger.defaultLogger.debug(this.taskName, "Updating conversation participants");
				SocketManager.getInstance().sendRequest(request);
				return;
			}
			// Otherwise the failure is reported through clientSettings when it is present, and the
			// listener still gets onComplete, so callers continue.
			Logger.defaultLogger.warn(this.taskName, ("Cannot update conversation field. conversationFieldList size: " + conversationFieldList.size()) + ", socketUrl: " + socketUrl + ", conversationId: " + this.conversationId);
			ClientProperties clientProperties = this.controller.clientSettings;
			if (clientProperties != null) {
				clientProperties.reportConnectionError(this.brandId, new Exception("Failed to update conversation field. Missing data."));
			}
			this.listener.onComplete();
		}
	}
}
