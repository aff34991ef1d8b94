package app.launch;

import android.app.Activity;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.auth.LPAuthenticationParams;

import app.contact.ContactAction;
import auth.AuthState;
import livechat.LiveChatLauncher;
import logging.Logger;

/** Opens the live chat (the in-app conversation screen) from a menu entry. */
public final class Launcher {
    private Launcher() {
    }

    /** Shows the conversation (unauthenticated, as the main screen's live chat does); when the messaging has not started, the action's callback is told. */
    public static void open(Activity activity, ContactAction action) {
        if (activity == null) {
            return;
        }
        Logger.instance.debug("Launcher", "opening live chat for page " + action.pageId);
        if (!LiveChatLauncher.showConversation(activity, new LPAuthenticationParams(AuthState.UN_AUTH), new ConversationViewParams())
                && action.callback != null) {
            action.callback.onCancel();
        }
    }
}
