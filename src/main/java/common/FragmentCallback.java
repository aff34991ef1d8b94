package common;

import android.content.Context;
import android.content.Intent;

import app.conversation.CobrowseFragment;

import infra.BroadcastCallback;

/**
 * Broadcasts a chat fragment listens to, by kind. Kind 8 (the co-browse screen): once the call
 * ended, was declined or timed out, the screen closes.
 */
public final class FragmentCallback implements BroadcastCallback {
    public final Object fragment;
    public final int kind;

    public FragmentCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 8) {
            return;
        }
        String key = intent.getStringExtra("automaticMessageKey");
        if (key != null && (key.startsWith("COLLABORATION_CALL_ENDED") || key.equals("COLLABORATION_CALL_DECLINED")
                || key.equals("COLLABORATION_CALL_CANCEL_INVITATION") || key.equals("COLLABORATION_CALL_NOT_JOINED")
                || key.equals("COLLABORATION_CALL_TIMEOUT"))) {
            ((CobrowseFragment) fragment).notifyHostDetached();
        }
    }
}
