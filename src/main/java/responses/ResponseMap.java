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
}
