/*
 * Routes results of three kinds of work through one ResultCallback2, chosen by the type field: an
 * authentication request (type 0), a close dialog request (type 1) and a messaging event
 * notification (any other type). The three generic fields are reinterpreted per type and cast on
 * use, so the objects passed in must match the type. For type 0, a success extracts a token from
 * the JSON body and may restart auth, while a failure chooses between user expiry, step up and
 * plain failure. Type 1 always completes its listener, and other types act only on success,
 * turning typing events into broadcasts.
 */
package app.messaging.request;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import ams.core.ActiveDialog;

import app.network.AuthRequest;

import auth.AuthenticationState;

import platform.App;

import com.evdedex.infra.network.http.HttpException;

import commands.CloseConversationCommand;

import crypto.EncryptionVersion;

import messaging.response.MessagingEventNotificationHandler;

import infra.ResultCallback2;

import java.util.ArrayList;
import java.util.Objects;

import logging.Logger;

import app.chat2.AppContext;

import model.ChatState;
import model.ErrorType;

import events.MessagingEventNotification;
import events.MessagingEvent;

import org.json.JSONObject;

import app.logs.AuthPreferences;

import crypto.Encryptor;

import tasks.CompletionListener;

import messaging.protocol.EventType;

/**
 * Result callback shared by the auth request (type 0), the close dialog request (type 1)
 * and the messaging event notification handler (any other type).
 */
public final class ResponseHandler implements ResultCallback2 {

    /**
     * Selects which of the callbacks this instance serves
     */
    public final int type;

    /**
     * Type 0: the {@link AuthHandler} on which the request was initiated.
     * Type 1: the {@link CompletionListener} to complete.
     * Otherwise: the {@link MessagingEventNotificationHandler}.
     */
    public final Object request;

    /**
     * Type 0: the {@link AuthenticationState} for which the request was initiated.
     * Type 1: the brand id.
     * Otherwise: the {@link MessagingEventNotification} to process.
     */
    public final Object state;

    /**
     * Type 0: the initial {@link AuthRequest} for which the response is handled.
     * Type 1: the {@link AppContext}.
     * Otherwise: the dialog id.
     */
    public final Object authRequest;

    /**
     *
     * @param request the object for which the response is handled
     * @param state the state or data the request was initiated with
     * @param authRequest the initial request or controller
     * @param type selects which callback this instance serves
     */
    public ResponseHandler(Object request, Object state, Object authRequest, int type) {
        // The type is fixed at construction; every callback switches on it, so the other three
        // fields must follow the layout documented for that type.
        this.type = type;
        this.request = request;
        this.state = state;
        this.authRequest = authRequest;
    }

    /**
     * Entry point for failures; onError forwards here for every type. Only types 0 and 1 react;
     * any other type returns without effect.
     */
    public final void handleError(Exception exception) {
        switch (type) {
            case 0: {
                // The casts assume request holds an AuthHandler and authRequest an AuthRequest;
                // the log line reads the url from the latter.
                AuthHandler handler = (AuthHandler) request;
                Logger.instance.error("AuthRequest", "Error: idp url = " + ((AuthRequest) authRequest).url + ". Exception ", exception);
                // A null exception skips all special cases and goes straight to the generic
                // failure at the end.
                if (exception != null) {
                    if (state == AuthenticationState.UN_AUTH) {
                        // Cleared before any check, so the flag is reset whether or not the expiry
                        // case below applies.
                        handler.unAuthInProgress = false;
                        String message = exception.getMessage();
                        // All three conditions are needed: for example, a message containing 2001
                        // when no unauthenticated token is stored falls through to the generic
                        // failure.
                        if (!TextUtils.isEmpty(message) && message.contains("2001") && !TextUtils.isEmpty(handler.getUnAuthToken())) {
                            // Error 2001 with a stored unauthenticated token: the user has expired.
                            AuthHandler.setUnAuthToken(handler, "");
                            handler.fail(exception, ErrorType.USER_EXPIRED);
                            return;
                        }
                    } else if (state == AuthenticationState.AUTH) {
                        if (handler.stepUpEnabled) {
                            // A failure while a step up is already running aborts it by clearing
                            // the flag, then ends in the generic failure below rather than
                            // starting another step up.
                            if (handler.stepUpInProgress) {
                                Logger.instance.warning(
                                        "AuthRequest",
                                        "Failed to refresh UnAuth token. Abort step up. " + exception);
                                handler.stepUpInProgress = false;
                            } else {
                                // Status and error code are only read from an HttpException; any
                                // other exception leaves both null, which rules out step up.
                                final Integer statusCode = (exception instanceof HttpException) ?
                                        ((HttpException) exception).j :
                                        null;
                                final Integer errorCode = (exception instanceof HttpException) ?
                                        handler.getErrorCode((HttpException) exception) :
                                        null;
                                // Example: status 401 with error code 1012 starts a step up and
                                // returns; status 401 with code 1013, or status 403 with 1012,
                                // reaches the generic failure.
                                if (statusCode !=null
                                        && statusCode == 401
                                        && errorCode != null
                                        && errorCode == 1012) {
                                    handler.handleStepUp(exception);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Generic failure with no specific error type, reached by every type 0 case not
                // returned above.
                handler.fail(exception, null);
                return;
            }
            case 1:
                // Only a message that parses as the integer status 400 escalates. The listener
                // is always completed with null.
                boolean closeBadRequest;
                try {
                    // A null message also makes parseInt throw NumberFormatException, so it counts
                    // as not a bad request. Example: "400" gives true, "404" or "Bad Request"
                    // gives false.
                    closeBadRequest = Integer.parseInt(exception.getMessage()) == 400;
                } catch (NumberFormatException e) {
                    closeBadRequest = false;
                }
                if (closeBadRequest) {
                    Logger.instance.errorWithCodes("Messaging", 1, 117,
                            "Failed to close dialog due to an error (with code 400), closing the whole conversation.",
                            exception);
                    AppContext controller = (AppContext) authRequest;
                    String brandId = (String) state;
                    // The brand id held in state selects the account passed to the command, and
                    // the command is executed before the listener completes.
                    new CloseConversationCommand(controller, brandId, controller.accountsManager.getAccount(brandId)).execute();
                }
                ((CompletionListener) request).complete(null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable exception) {
        switch (type) {
            case 0:
                // Every type does the same thing: the Throwable is cast to Exception before
                // forwarding.
                handleError((Exception) exception);
                return;
            case 1:
                handleError((Exception) exception);
                return;
            default:
                handleError((Exception) exception);
                return;
        }
    }

    @Override
    public final void onSuccess(Object response) {
        // Type 0 handles the auth response body, type 1 the close dialog success, and other types
        // the notification's events.
        switch (type) {
            case 0: {
                String result = (String) response;
                Logger.instance.debug("AuthRequest", "onSuccess " + Logger.instance.sanitize(result));
                // An empty or null body returns without calling the handler at all, so neither a
                // token nor a failure is reported.
                if (!TextUtils.isEmpty(result)) {
                    AuthHandler handler = (AuthHandler) request;
                    try {
                        final JSONObject jo = new JSONObject(result);
                        String jwt = null;
                        // The state ordinal picks the JSON key: ordinals 1 and 2 read "token", any
                        // other ordinal and a null state read "jwt". A missing key throws, which
                        // the catch below handles.
                        AuthenticationState s = (AuthenticationState) state;
                        if (s != null){
                            switch (s.ordinal()) {
                                case 1:
                                    jwt = jo.getString("token");
                                    // Unauthenticated leg: the new token is stored as the
                                    // unauthenticated token and auth restarts with a request built
                                    // for the same state, so setAuthToken is not reached.
                                    if (handler.unAuthInProgress) {
                                        handler.unAuthInProgress = false;
                                        AuthHandler.setUnAuthToken(handler, jwt);
                                        handler.startAuth(handler.buildRequest((AuthenticationState) state));
                                        return;
                                    } else {
                                        // Step up leg: the token is persisted, encrypted with
                                        // version 1, under a key built from "lp_token" and the
                                        // brand id, then an AUTH request is started; each null
                                        // check along the way only skips the write, not the
                                        // restart.
                                        if (handler.stepUpInProgress) {
                                            handler.stepUpInProgress = false;
                                            // Store the encrypted token for the brand
                                            if (jwt != null) {
                                                AuthPreferences store = new AuthPreferences(handler.context);
                                                String brandId = handler.brandId;
                                                SharedPreferences preferences = store.prefs;
                                                if (preferences != null) {
                                                    SharedPreferences.Editor editor = preferences.edit();
                                                    if (editor != null) {
                                                        SharedPreferences.Editor updated = editor.putString(store.buildKey("lp_token",
                                                                brandId), Encryptor.encrypt(EncryptionVersion.VERSION_1, jwt));
                                                        if (updated != null) {
                                                            updated.apply();
                                                        }
                                                    }
                                                }
                                            }
                                            handler.startAuth(handler.buildRequest(AuthenticationState.AUTH));
                                            return;
                                        }
                                    }
                                    // With neither flag set, the value read from "token" becomes
                                    // the auth token below.
                                    break;
                                case 2:
                                    jwt = jo.getString("token");
                                    break;
                                default:
                                    jwt = jo.getString("jwt");
                                    break;
                            }
                        } else {
                            jwt = jo.getString("jwt");
                        }
                        // Reached for ordinal 2, any other ordinal, a null state, and ordinal 1
                        // with neither flag set.
                        AuthHandler.setAuthToken(handler, jwt);
                    } catch (Exception e) {
                        // Any exception thrown in the try block, such as a missing key, clears the
                        // unauthenticated flag and reports a CLIENT failure with a new exception
                        // rather than the original one.
                        Logger.instance.errorWithCode("AuthRequest", 317, "getHttpPostRequest: Failed to parse response: ", e);
                        handler.unAuthInProgress = false;
                        handler.fail(new Exception("getHttpPostRequest: Failed to parse response"), ErrorType.CLIENT);
                    }
                }
                return;
            }
            // The listener is completed before the context is told the dialog closed.
            case 1: {
                ((CompletionListener) request).complete(null);
                ((AppContext) authRequest).onCloseDialogSuccess();
                return;
            }
            default: {
                // The response is the dialog the events belong to; its brand id gives the
                // consumer's originator id, used below to drop the consumer's own chat state
                // changes.
                ActiveDialog dialog = (ActiveDialog) response;
                AppContext controller = ((MessagingEventNotificationHandler) request).controller;
                String consumerId = controller.getOriginatorId(dialog.brandId);
                for (MessagingEvent event : (ArrayList<MessagingEvent>) ((MessagingEventNotification) state).events) {
                    Logger.instance.debug("MessagingEventNotificationHandler", "saving message in dialog " + (String) authRequest);
                    // Events without a type are skipped. Ordinal 0 always reports not typing,
                    // ordinal 1 reports typing only when the chat state ordinal is 1, and other
                    // ordinals are ignored.
                    EventType eventType = (EventType) event.change.type;
                    String originatorId = event.originatorId;
                    if (eventType == null) {
                        continue;
                    }
                    int ordinal = eventType.ordinal();
                    if (ordinal != 0) {
                        // Only chat state changes from someone other than the consumer are reported
                        if (ordinal != 1 || Objects.equals(originatorId, consumerId)) {
                            continue;
                        }
                        ChatState chatState = (ChatState) event.change.chatState;
                        boolean isTyping;
                        // Example: a chat state with ordinal 1 gives true; a null chat state or
                        // any other ordinal gives false.
                        if (chatState == null || chatState.ordinal() != 1) {
                            isTyping = false;
                        } else {
                            isTyping = true;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_typing", isTyping);
                        bundle.putString("originator_id", originatorId);
                        // The same result goes out twice: as an app broadcast with is_typing and
                        // originator_id extras, and directly to the controller's listener.
                        App.sendBroadcast("agent_typing", bundle);
                        ((MessagingEventNotificationHandler) request).controller.listener.onAgentTyping(isTyping);
                        continue;
                    }
                    // Events of the first type end the typing indication
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_typing", false);
                    bundle.putString("originator_id", originatorId);
                    App.sendBroadcast("agent_typing", bundle);
                    ((MessagingEventNotificationHandler) request).controller.listener.onAgentTyping(false);
                }
                return;
            }
        }
    }

    /**
     * Shortcut for the close dialog callback; its argument order differs from the general
     * constructor, which takes listener, brand id, controller.
     */
    public ResponseHandler(AppContext controller, CompletionListener listener, String brandId) {
        this.type = 1;
        this.authRequest = controller;
        this.request = listener;
        this.state = brandId;
    }
}
