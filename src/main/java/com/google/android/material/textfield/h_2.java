package com.google.android.material.textfield;

import ams.core.FullMessageRow;
import app.chat2.ChatDispatcher;
import app.messages.list.MessagesAsListLoader;

import app.engagement.EngagementSnapshot;
import app.monitoring.EngagementResponse;
import requests.GetEngagementRequest;

import java.util.ArrayList;

/**
 * The app's merged runnable, by kind. Kind 10: an engagement answer reaches its requester. Kind 4: a dialog of the shown conversation closed; its
 * closing row joins the list and the agent's quick replies go away.
 */
public final class h_2 implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public h_2(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    /**
     * Kind 10: an engagement answer (argument) for a GetEngagementRequest (target), handed to the
     * request's callback on the main thread.
     */
    public h_2(Object target, Object argument, int kind, Object unused) {
        this(target, argument, kind);
    }

    /**
     * Kind 11: asks for the brand's (target) welcome message through the welcome message store's
     * callback (argument).
     */
    public h_2(Object target, Object argument) {
        this(target, argument, 11);
    }

    @Override
    public void run() {
        if (kind == 11) {
            ((bk.l_2) argument).invoke(target);
            return;
        }
        if (kind == 10) {
            GetEngagementRequest request = (GetEngagementRequest) target;
            if (request.callback != null) {
                request.callback.onResult(new EngagementSnapshot((EngagementResponse) argument));
            }
            return;
        }
        MessagesAsListLoader loader = (MessagesAsListLoader) ((ChatDispatcher) target).owner;
        loader.clearQuickReplies();
        FullMessageRow closingRow = (FullMessageRow) argument;
        if (closingRow != null) {
            ArrayList<FullMessageRow> rows = new ArrayList<>();
            rows.add(closingRow);
            loader.mergeHistory(rows, true);
        }
    }
}
