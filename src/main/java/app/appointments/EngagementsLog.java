/*
 * Serves two fallback roles. As a MessagingEventListener, every callback only writes one debug
 * line under TAG that names the dropped event. Through a() it supplies a welcome message built
 * from the app's default welcome string. Neither path reads or changes a field, so all instances
 * behave the same whatever kind or owner they were built with.
 */
package app.appointments;

import android.content.Context;

import ams.core.AttachmentInfo;
import ams.core.FullMessageRow;
import ams.core.MessagingEventListener;
import ams.core.UserProfile2;
import bk.a_2;
import infra.InfraManager;
import logging.Logger;

import com.evdedex.infra.model.LPWelcomeMessage;
import com.evtario.sportpesa.casino.iom.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stateless fallbacks, one per kind. Kind 5 is the message store's listener while no
 * conversation list listens: the store's events only go to the log. Kind 8 gives the welcome
 * message used when no brand has one stored (the app's default welcome text). Kind 9 is the
 * companion of the appointment slot row.
 */
public final class EngagementsLog implements MessagingEventListener, a_2 {
    public static final String TAG = "EngagementsLog";
    public final Object owner;
    public final int kind;

    /**
     * Delegates with a null owner; the appointment row's Companion is built this way with kind 9.
     */
    public EngagementsLog(int kind) {
        this(null, kind);
    }

    public EngagementsLog(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Kind 8: the default welcome message. */
    @Override
    public Object a() {
        // The context is read from InfraManager on each call; while it is null, the message gets
        // null text instead of a getString call on a missing context.
        Context context = InfraManager.instance.appContext;
        return new LPWelcomeMessage(context != null ? context.getString(R.string.lp_default_welcome_message) : null);
    }

    /**
     * Every listener method below ends here, so no event is stored or forwarded. At most one
     * argument, such as a brand id, an event id or a count, goes into the line.
     */
    private void unheard(String event) {
        Logger.instance.debug(TAG, "No conversation list is listening: dropped " + event);
    }

    @Override
    public void onConversationLoaded(String brandId) {
        unheard("onConversationLoaded " + brandId);
    }

    @Override
    public void setConnected(boolean connected) {
        unheard("setConnected " + connected);
    }

    @Override
    public void onDialogAdded(FullMessageRow row) {
        unheard("onDialogAdded");
    }

    @Override
    public void onDialogsLoaded(ArrayList rows) {
        unheard("onDialogsLoaded");
    }

    @Override
    public void onAgentChanged(UserProfile2 profile) {
        unheard("onAgentChanged");
    }

    @Override
    public void onTtrUpdated(long from, long to) {
        unheard("onTtrUpdated");
    }

    @Override
    public void onRefresh() {
        unheard("onRefresh");
    }

    @Override
    public void onFileMessageInserted(String eventId, long rowId, AttachmentInfo attachment) {
        // Only eventId is logged; rowId and the attachment are dropped unseen.
        unheard("onFileMessageInserted " + eventId);
    }

    @Override
    public void onMessagesLoaded(List rows) {
        unheard("onMessagesLoaded");
    }

    @Override
    public void onDialogUpdated(String eventId, FullMessageRow row) {
        unheard("onDialogUpdated " + eventId);
    }

    @Override
    public void onOffHoursUpdated(long from, long to) {
        unheard("onOffHoursUpdated");
    }

    @Override
    public void onDialogClosed(FullMessageRow row) {
        unheard("onDialogClosed");
    }

    @Override
    public void onDialogReopened(FullMessageRow row) {
        unheard("onDialogReopened");
    }

    @Override
    public void onClear() {
        unheard("onClear");
    }

    @Override
    public void onTargetChanged(String targetId) {
        unheard("onTargetChanged " + targetId);
    }

    @Override
    public void onUnreadCountChanged(int count) {
        unheard("onUnreadCountChanged " + count);
    }

    /**
     * The row, the message and the listener argument are all ignored; nothing here calls the
     * listener back.
     */
    @Override
    public void onWelcomeMessage(FullMessageRow row, LPWelcomeMessage welcomeMessage, android.support.v4.media.session.j_2 listener) {
        unheard("onWelcomeMessage");
    }

    @Override
    public void onNetworkLost() {
        unheard("onNetworkLost");
    }
}
