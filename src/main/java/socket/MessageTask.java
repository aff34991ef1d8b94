/*
 * Runnable that either processes one incoming socket text frame or sends one outgoing frame,
 * chosen by action. For an incoming frame it parses the JSON, looks up the handler registered
 * under the frame's reqId in the shared ResponseMap, and falls back to a freshly created general
 * handler for two notification types. It then parses the payload, reports the result to the
 * request's callbacks, and removes a completed request from the map. For an outgoing frame it
 * writes to the WebSocket when the state is OPEN, and otherwise queues the text in the handler's
 * pendingMessages.
 */
package socket;

import android.text.TextUtils;

import text.StringUtils;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import logging.Logger;

import messaging.MessagingConstants;

import messaging.protocol.SocketRequest;
import messaging.response.ConversationChangeResponse;
import messaging.response.MessagingEventNotificationHandler;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

import executors.ExecutorFactory;

import responses.ResponseMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageTask implements Runnable
{
    // 0 = handle an incoming message, otherwise send it
    public final int action;
    /**
     * Supplies the response map, the state holder, the wrapper holding the WebSocket and the
     * pending-message queue.
     */
    public final SocketHandler handler;
    /**
     * Raw JSON text received from the socket for action 0, or a serialized request to send for any
     * other action.
     */
    public final String message;
    
    public MessageTask(final SocketHandler handler, final String message, final int action) {
        this.action = action;
        this.handler = handler;
        this.message = message;
    }
    
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                Object parseResponse = null;
                JSONObject jsonObject;
                try {
                    // Malformed text is logged and jsonObject stays null, so the whole branch is
                    // skipped and no callback is invoked.
                    jsonObject = new JSONObject(this.message);
                }
                catch (JSONException ex) {
                    Logger.instance.exception("SocketHandler", 70, "Error converting response to json object! should never happened!", ex);
                    jsonObject = null;
                }
                if (jsonObject != null) {
                    // A frame without "type" is treated as "AbstractResponse", and one without
                    // "reqId" gets -1, which is looked up like any other id.
                    final String optString = jsonObject.optString("type", "AbstractResponse");
                    final int optInt = jsonObject.optInt("reqId", -1);
                    final ResponseMap responseMap = this.handler.responseMap;
                    // Widened to long because SocketManager stores handlers under long request
                    // ids; looking up an int would box to Integer and never match a Long key.
                    final long requestId = optInt;
                    ResponseHandler responseHandler = (ResponseHandler) ((ConcurrentHashMap) responseMap.responses).get(requestId);
                    // No handler registered for this reqId, so the frame is treated as an
                    // unsolicited message and a general handler is chosen only when the map has a
                    // ChatDispatcher set.
                    if (responseHandler == null) {
                        Logger logger = Logger.instance;
                        StringUtils.logDebug("Getting general response for message type :", optString, logger, "FLOW_RESPONSES_ResponseMap");
                        ChatDispatcher dispatcher = (ChatDispatcher) responseMap.handler;
                        if (dispatcher != null) {
                            // A new handler is built for each such notification, bound to the
                            // dispatcher's owner.
                            if ("cqm.ExConversationChangeNotification".equals(optString)) {
                                StringUtils.logDebug("Creating general response - ExConversationChangeNotification - for message type :",
                                        optString, logger, "FLOW_RESPONSES_GeneralMessagingResponseHandler");
                                AppContext messaging = (AppContext) dispatcher.owner;
                                responseHandler = new ConversationChangeResponse(messaging);
                            } else {
                                ExecutorFactory executorFactory = MessagingConstants.executorFactory;
                                if (optString.equals("ms.MessagingEventNotification")) {
                                    StringUtils.logDebug("Creating general response - MessagingEventNotification - for message type :",
                                            optString, logger, "FLOW_RESPONSES_GeneralMessagingResponseHandler");
                                    AppContext messaging = (AppContext) dispatcher.owner;
                                    responseHandler = new MessagingEventNotificationHandler(messaging);
                                } else {
                                    // Any other unsolicited type ends with no handler and is
                                    // logged below as a lost response.
                                    logger.error("FLOW_RESPONSES_GeneralMessagingResponseHandler", 189,
                                            "Couldn't find general response for message type :" + optString);
                                    responseHandler = null;
                                }
                            }
                        } else {
                            responseHandler = null;
                        }
                    }
                    else {
                        Logger.instance.debug("FLOW_RESPONSES_ResponseMap", "Found response in map :" + optString + " requestId = " + requestId);
                    }
                    String expectedType;
                    if (responseHandler == null) {
                        expectedType = null;
                    } else {
                        expectedType = responseHandler.getExpectedType();
                    }
                    Logger logger = Logger.instance;
                    logger.debug("FLOW_RESPONSES_", "extractExpectedParsingType expectedType = " + expectedType + " received messageType = " + optString);
                    // When the received type differs from the handler's expected type,
                    // withMessageType may return a different handler; the base implementation
                    // returns the same one.
                    if (responseHandler != null && !TextUtils.equals(optString, expectedType)) {
                        responseHandler = responseHandler.withMessageType(optString);
                    }
                    if (responseHandler == null) {
                        logger.debug("SocketHandler", "Lost response:" + optString + "(" + optInt + ")");
                        logger.info("SocketHandler", "Got response = " + optString + ", no response handler");
                    } else {
                        // Exceptions from parsing are caught here so parseResponse stays null and
                        // the request is reported as failed instead of the task throwing.
                        try {
                            logger.info("SocketHandler", "Got response = " + optString + ((responseHandler.request != null) ? (" for request " + responseHandler.request.describe()) : ""));
                            parseResponse = responseHandler.parseResponse(jsonObject);
                        }
                        catch (Exception ex2) {
                            Logger.instance.exception("SocketHandler", 71, "Error parsing response!", ex2);
                        }
                        // A null result, from a parse exception or from the handler itself, fires
                        // onError on every callback of the request.
                        if (parseResponse == null) {
                            SocketRequest request = responseHandler.request;
                            if (request != null) {
                                for (final SocketCallback callback : (ArrayList<SocketCallback>) request.callbacks) {
                                    callback.onError();
                                }
                            }
                        }
                        else {
                            final SocketHandler socketHandler = this.handler;
                            Objects.requireNonNull(socketHandler);
                            SocketRequest request = responseHandler.request;
                            if (request != null) {
                                // Callbacks receive the result before isResultValid is checked, so
                                // they are notified even when the request stays registered.
                                for (final SocketCallback callback : (ArrayList<SocketCallback>) request.callbacks) {
                                    callback.onSuccess(parseResponse);
                                }
                            }
                            boolean resultValid = responseHandler.isResultValid(parseResponse);
                            // Only a valid result removes the entry; an invalid one leaves the
                            // handler in the map so a later frame with the same reqId still
                            // reaches it.
                            if (request != null && resultValid) {
                                ResponseMap handledMap = socketHandler.responseMap;
                                long handledId = request.requestId;
                                // The entry can already be gone, for example after finalizeClosing
                                // cleared the map, in which case only a warning is logged.
                                if (((ConcurrentHashMap) handledMap.responses).containsKey(handledId)) {
                                    ((ConcurrentHashMap) handledMap.responses).remove(Long.valueOf(handledId));
                                    Logger mapLogger = Logger.instance;
                                    mapLogger.debug("ResponseMap",
                                            "onRequestHandled: " + handledId + ", removing it from map. map = "
                                            + mapLogger.sanitize(Arrays.toString(((ConcurrentHashMap) handledMap.responses).keySet()
                                            .toArray())));
                                } else {
                                    Logger mapLogger = Logger.instance;
                                    mapLogger.warning("ResponseMap",
                                            "onRequestHandled NOT IN MAP! " + handledId + ", map = "
                                            + mapLogger.sanitize(Arrays.toString(((ConcurrentHashMap) handledMap.responses).keySet()
                                            .toArray())));
                                }
                            }
                        }
                    }
                }
                return;
            }
            default:
                // Every action other than 0 sends; a socket that is not OPEN (INIT, CONNECTING,
                // CLOSING, CLOSED or ERROR) gets the text queued instead.
                if (this.handler.stateHolder.j() == SocketState.OPEN) {
                    Logger logger = Logger.instance;
                    logger.debug("SocketHandler", "Sending data: " + logger.sanitize(this.message));
                    SocketWrapper wrapper = this.handler.wrapper;
                    String data = this.message;
                    Objects.requireNonNull(wrapper);
                    logger.debug("SocketWrapperOK", "Socket send " + logger.sanitize(data));
                    WebSocket webSocket = wrapper.webSocket;
                    // Without a WebSocket the text is neither sent nor queued.
                    if (webSocket != null) {
                        webSocket.send(data);
                    }
                } else {
                    Logger logger = Logger.instance;
                    logger.warning("SocketHandler",
                            "Ignoring message(" + this.handler.stateHolder.j() + ") " + logger.sanitize(this.message));
                    String pending = this.message;
                    // Queued in arrival order, because the LinkedList appends at its tail.
                    this.handler.pendingMessages.add(pending);
                    logger.debug("SocketHandler", "addPendingMessage to list: " + logger.sanitize(pending));
                }
                return;
        }
    }
}
