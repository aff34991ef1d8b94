/*
 * Socket response handler for messaging event notifications. parseResponse builds a
 * MessagingEventNotification from the JSON and returns null when parsing fails; isResultValid then
 * acts on the result. Keyed by the first event's dialog id, it broadcasts a completion when that
 * dialog's subscribedDialogs entry is true and resets the entry, sets the dialog's flag to true,
 * and hands all events plus both earlier values to the dialog store. It always returns true,
 * including for an empty event list.
 */
package messaging.response;

import android.os.Bundle;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import platform.App;
import app.chat2.AppContext;
import events.MessagingEvent;
import events.MessagingEventNotification;
import logging.Logger;
import socket.ResponseHandler;
import app.task.SubscriptionManager;
import checks.Preconditions2;

public final class MessagingEventNotificationHandler extends ResponseHandler {
    public AppContext controller;

    @Override
    public final boolean isResultValid(Object obj) {
        MessagingEventNotification messagingEvent = (MessagingEventNotification) obj;
        // All events are handled under the first event's dialog id.
        if (!messagingEvent.events.isEmpty()) {
            String dialogId = ((MessagingEvent) messagingEvent.events.get(0)).dialogId;
            SubscriptionManager subscriptionManager = this.controller.subscriptionManager;
            Preconditions2.checkValueNotNull(dialogId, "dialogId");
            Objects.requireNonNull(subscriptionManager);
            Boolean pending = (Boolean) subscriptionManager.subscribedDialogs.get(dialogId);
            // A missing entry counts as false, so a dialog with no entry gets no broadcast.
            if (pending == null) {
                pending = Boolean.FALSE;
            }
            Boolean trueValue = Boolean.TRUE;
            if (Preconditions2.areEqual(pending, trueValue)) {
                Logger.INSTANCE.logInfo("SubscriptionManager",
                        "onReceivedEvent! sending intent notification received for dialogId: " + dialogId);
                Bundle bundle = new Bundle();
                bundle.putBoolean("TASK_SUCCESS", true);
                // The action is the fixed prefix followed by the dialog id, so dialog d1 gives
                // MESSAGE_EVENT_COMPLETEDd1.
                App.broadcast("MESSAGE_EVENT_COMPLETED" + dialogId, bundle);
                subscriptionManager.subscribedDialogs.put(dialogId, Boolean.FALSE);
            }
            // pending still holds the value read before the reset, so the store is told true for
            // the dialog that caused the broadcast.
            boolean wasPending = pending;
            SubscriptionManager subscriptionManager2 = this.controller.subscriptionManager;
            Objects.requireNonNull(subscriptionManager2);
            Boolean previousFlag = (Boolean) subscriptionManager2.dialogFlags.get(dialogId);
            // The flag is read before it is set to true, so hadFlag carries the earlier value,
            // with a missing entry read as false.
            subscriptionManager2.dialogFlags.put(dialogId, trueValue);
            boolean hadFlag = previousFlag == null ? Boolean.FALSE : previousFlag;
            this.controller.dialogStore.applyMessagingEvents(dialogId, messagingEvent.events, wasPending, hadFlag, new app.messaging.request.ResponseHandler(this, messagingEvent, dialogId, 2));
        }
        return true;
    }

    @Override
    public final Object parseResponse(JSONObject jSONObject) {
        MessagingEventNotification notification;
        try {
            notification = new MessagingEventNotification(jSONObject);
        } catch (JSONException jSONException) {
            Logger.INSTANCE.logException("MessagingEventNotificationHandler", 87, "Error parsing JSON", jSONException);
            notification = null;
        }
        return notification;
    }

    public MessagingEventNotificationHandler(AppContext appContext) {
        this.controller = appContext;
    }

    @Override
    public final String getExpectedType() {
        return "ms.MessagingEventNotification";
    }
}
