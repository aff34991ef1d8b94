package app.launch;

import android.app.Activity;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.auth.LPAuthenticationParams;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.contact.ContactAction;
import auth.AuthState;
import consumers.ResultConsumer;
import evdedex.tasks.ContactItemBinding;
import launcher.LivePersonLauncher;
import livechat.LiveChatLauncher;
import logging.Logger;
import monitoring.MonitoringRequest;

/** Opens the live chat (the in-app conversation screen) from a menu entry. */
public final class Launcher {
    private Launcher() {
    }

    /**
     * Shows the conversation (unauthenticated, as the main screen's live chat does), starting the
     * messaging first when it has not started; when it cannot start, the action's callback is told.
     */
    public static void open(Activity activity, ContactAction action) {
        if (activity == null) {
            return;
        }
        Logger.instance.debug("Launcher", "opening live chat for page " + action.pageId);
        AppContext appContext = (AppContext) ChatDispatcher.getInstance().owner;
        if (appContext != null && appContext.isInitialized()) {
            show(activity, action);
            return;
        }
        // As the main screen's live chat button does: the brand's messaging starts, then the chat opens.
        ResultConsumer started = new ResultConsumer() {
            @Override
            public void openLiveChat() {
                show(activity, action);
            }

            @Override
            public void onError(Exception error) {
                Logger.instance.warn("Launcher", "live chat cannot start: " + error);
                if (action.callback != null) {
                    action.callback.onCancel();
                }
            }
        };
        LivePersonLauncher.initialize(activity, new ContactItemBinding(Logger.brandId, activity.getPackageName(),
                new MonitoringRequest(Logger.appInstallationId), started));
    }

    private static void show(Activity activity, ContactAction action) {
        if (!LiveChatLauncher.showConversation(activity, new LPAuthenticationParams(AuthState.UN_AUTH), new ConversationViewParams())
                && action.callback != null) {
            action.callback.onCancel();
        }
    }
}
