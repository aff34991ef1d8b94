/*
 * Opens the live chat by taking the chat's app context from the dispatcher singleton, connecting
 * its brand with the given authentication and view parameters, and starting ConversationActivity.
 * Returns false and starts nothing when messaging has not been initialized.
 */
package livechat;

import android.app.Activity;
import android.content.Intent;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.auth.LPAuthenticationParams;
import logging.Logger;

/**
 * Opens the live chat: connects the brand's messaging (authenticated as given) and shows the
 * conversation screen.
 */
public final class LiveChatLauncher {

    public static boolean showConversation(Activity activity, LPAuthenticationParams authParams,
                                           ConversationViewParams viewParams) {
        AppContext appContext = (AppContext) ChatDispatcher.getInstance().owner;
        // A missing context and an uninitialized one are handled alike: a warning is logged and no
        // screen opens.
        if (appContext == null || !appContext.isInitialized()) {
            Logger.instance.warn("LiveChatLauncher", "showConversation: messaging is not initialized");
            return false;
        }
        String brandId = appContext.brandId;
        appContext.connectBrand(brandId, authParams, viewParams);
        // The extras use ConversationActivity's keys, which that screen copies into its
        // conversation fragment's arguments.
        Intent intent = new Intent(activity, ConversationActivity.class);
        intent.putExtra(ConversationActivity.EXTRA_BRAND_ID, brandId);
        intent.putExtra(ConversationActivity.EXTRA_AUTH, authParams);
        intent.putExtra(ConversationActivity.EXTRA_VIEW_PARAMS, viewParams);
        activity.startActivity(intent);
        return true;
    }
}
