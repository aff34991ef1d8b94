package com.google.android.material.textfield;

import ams.core.FullMessageRow;
import app.chat2.ChatDispatcher;
import app.messages.list.MessagesAsListLoader;

import java.util.ArrayList;

/**
 * The app's merged runnable, by kind. Kind 4: a dialog of the shown conversation closed; its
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

    @Override
    public void run() {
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
