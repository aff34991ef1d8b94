/*
 * Declares the callbacks a messaging component receives for conversation, dialog, message,
 * connection, time-to-respond and off-hours events. Only showError has a default body, so
 * implementers must supply every other method.
 */
package ams.core;

import com.evdedex.infra.model.LPWelcomeMessage;

import java.util.ArrayList;
import java.util.List;

public interface MessagingEventListener {

    void onConversationLoaded(String str);

    void setConnected(boolean z);

    void onDialogAdded(FullMessageRow fullMessageRow);

    void onDialogsLoaded(ArrayList arrayList);

    void onAgentChanged(UserProfile2 msgUserProfile);

    void onTtrUpdated(long j, long j2);

    void onRefresh();

    void onFileMessageInserted(String str, long j, AttachmentInfo attachment);

    void onMessagesLoaded(List list);

    void onDialogUpdated(String str, FullMessageRow fullMessageRow);

    void onOffHoursUpdated(long j, long j2);

    void onDialogClosed(FullMessageRow conversation);

    void onDialogReopened(FullMessageRow conversation);

    void onClear();

    void onTargetChanged(String str);

    void onUnreadCountChanged(int i);

    void onWelcomeMessage(FullMessageRow welcomeMessage, LPWelcomeMessage lPWelcomeMessage, android.support.v4.media.session.j_2 sessionData);

    void onNetworkLost();

    /**
     * A message could not be sent; the string resource tells why. Listeners without a screen to
     * show it on log it.
     */
    default void showError(int messageRes) {
        // The default writes only the numeric resource id to the warning log; nothing is resolved
        // to text or shown.
        logging.Logger.instance.warn("MessagingEventListener", "message error " + messageRes);
    }
}
