package com.google.android.material.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback2;
import socket.SocketState;

/**
 * Shared helper used in several roles, chosen by kind. Kind 15 holds a socket's state (j() reads
 * it, o(state) sets it and tells the listeners kept in field j). Kind 16 holds a user's contact
 * details (k the e-mail, j the phone number). Kind 17 binds a header row (j its root, k its title).
 * Kinds 18 and 21 answer a certificate-error dialog of a web page (CallbackWebViewClient): kind 21
 * passes the Yes/No on to its target, kind 18 lets the SslErrorHandler target proceed or cancel.
 */
public class c0_2 extends BroadcastReceiver implements app.dialog.listeners.DialogCallback {
    public final int kind;
    public Object j;
    public Object k;
    public Object state;

    public c0_2(int kind) {
        this.kind = kind;
        if (kind == 15) {
            this.j = new ArrayList();
            this.state = SocketState.INIT;
        }
    }

    /** Kinds 18 and 21: the answer to a certificate-error dialog; j the owner, k the target. */
    public c0_2(Object owner, Object target, int kind, Object extra) {
        this.kind = kind;
        this.j = owner;
        this.k = target;
        this.state = extra;
    }

    @Override
    public void onYes() {
        switch (kind) {
            case 18:
                ((android.webkit.SslErrorHandler) k).proceed();
                return;
            case 21:
                ((app.dialog.listeners.DialogCallback) k).onYes();
                return;
            default:
                throw new IllegalStateException("no dialog answer for kind " + kind);
        }
    }

    @Override
    public void onNo() {
        switch (kind) {
            case 18:
                ((android.webkit.SslErrorHandler) k).cancel();
                return;
            case 21:
                ((app.dialog.listeners.DialogCallback) k).onNo();
                return;
            default:
                throw new IllegalStateException("no dialog answer for kind " + kind);
        }
    }

    /** Kind 17: the binding of a header row, j its root and k its title. */
    public c0_2(Object root, Object title, int kind) {
        this.kind = kind;
        this.j = root;
        this.k = title;
    }

    /**
     * The held state (kind 15).
     */
    public Object j() {
        return state;
    }

    /**
     * Sets the state; the listeners hear of a change (kind 15).
     */
    public void o(Object newState) {
        List listeners;
        synchronized (this) {
            if (newState == state) {
                return;
            }
            state = newState;
            listeners = new ArrayList((List) j);
        }
        for (Object listener : listeners) {
            ((ResultCallback2) listener).onResult((SocketState) newState);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
