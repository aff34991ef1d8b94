package responses;

import java.util.concurrent.ConcurrentHashMap;

import android.webkit.SslErrorHandler;

import app.chat2.ChatDispatcher;
import app.dialog.listeners.DialogCallback;

/**
 * Shared holder used in several roles, chosen by kind. Kind 15 is the socket layer's map of
 * pending response handlers by request id, with the dispatcher that handles notifications no
 * request waits for. Kind 16 holds a form registry for the messages store. Kinds 23 to 27 answer
 * the yes/no dialog of a page's certificate error: 23 and 24 pass the choice on to the dialog
 * callback in target, 26 and 27 let the SslErrorHandler in target proceed (yes) or cancel (no).
 * Kind 13 is one change of a conversation change notification (its type and result). Kind 30
 * writes a serialized message into an array of its exact size (output, then toByteBlock). The
 * crash reporter's start keeps its controller in controller.
 */
public final class ResponseMap implements DialogCallback {
    public final int kind;
    public final Object owner;
    public final ConcurrentHashMap responses = new ConcurrentHashMap();
    /**
     * Handles incoming notifications that no request waits for (kind 15).
     */
    public ChatDispatcher handler;

    /** The callback or handler the certificate-error kinds answer. */
    public Object target;

    public ResponseMap(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onYes() {
        if (kind == 26 || kind == 27) {
            ((SslErrorHandler) target).proceed();
        } else {
            ((DialogCallback) target).onYes();
        }
    }

    @Override
    public void onNo() {
        if (kind == 26 || kind == 27) {
            ((SslErrorHandler) target).cancel();
        } else {
            ((DialogCallback) target).onNo();
        }
    }

    public ResponseMap(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public ResponseMap(ams.core.FormRegistry formRegistry) {
        this.kind = 16;
        this.owner = formRegistry;
    }

    /** The crash reporter's controller (the state of its start-up task). */
    public Object controller;

    /** Kind 13: the change's type (UPSERT, DELETE...) and its result object. */
    public String changeType;
    public org.json.JSONObject result;

    public ResponseMap(org.json.JSONObject change, int kind) throws parsing.ChangeParseException {
        this.kind = kind;
        this.owner = change;
        this.changeType = change.optString("type", null);
        this.result = change.optJSONObject("result");
        if (changeType == null || result == null) {
            throw new parsing.ChangeParseException("change without type or result: " + change);
        }
    }

    /** Kind 30: the coded output over an array of size bytes. */
    public Object output;

    public ResponseMap(int size, protos.CodedOptions options) {
        this.kind = 30;
        this.owner = options;
        this.output = new protos.CodedOutput(new byte[size]);
    }

    /** Kind 30: the bytes written, once the array is full. */
    public protos.ByteBlock toByteBlock() {
        protos.CodedOutput coded = (protos.CodedOutput) output;
        if (coded.spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
        return protos.ByteBlock.wrap(coded.buffer);
    }
}
