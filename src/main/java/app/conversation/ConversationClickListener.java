/*
 * Handles clicks for eight unrelated actions, picked by kind. The receiver field holds the object
 * acted on and the argument field holds the extra value that branch needs. The branches update a
 * feedback star rating, resend a secure form by requesting an upload token, join or leave a
 * cobrowse call by broadcasting a bundle, toggle voice message playback, answer a yes/no dialog,
 * dismiss the receiver and retry, and open a link in a browser. Both fields are plain Object and
 * each branch casts them, so the creator must pair each kind with matching types or the click
 * throws ClassCastException.
 */
package app.conversation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.dialog2.AuthDialogHelper;

import app.dispatch2.DispatchTask;

import auth.AuthIds;

import calls.CallRegistry;

import app.monitoring.ResponseCallback;

import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import platform.App;

import ams.core.MessageStatus;

import logging.Logger;

import ams.core.ActiveDialog;
import ams.core.CallDialogInfo;
import ams.core.Form;

import app.more.MoreFragment;

import requests.UploadTokenRequest;

import res.StringRes;


import text.StringUtils;

import chat.ams.view.AgentInvitationViewHolder;
import chat.ams.view.SecureFormViewHolder;
import chat.ams.view.VoiceMessageViewHolder;
import chat.ams.view.VoicePlaybackListener;


import java.util.Objects;

public final class ConversationClickListener implements View.OnClickListener {

    /**
     * Cases 0 to 6 each have their own branch, and any other value opens the argument as a URL.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public ConversationClickListener(Object t, Object t2, int id) {
        this.kind = id;
        this.receiver = t;
        this.argument = t2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.receiver;
                View view2 = (View) this.argument;
                int i = FeedbackFragment.DEFAULT_VALUE;
                Objects.requireNonNull(feedbackFragment);
                // Each star view carries its rating as an Integer tag, and a view without a tag
                // throws here. Tapping the star that matches the current rating changes nothing,
                // so the stars and submit state are redrawn only on a real change.
                int intValue = ((Integer) view2.getTag()).intValue();
                if (intValue != feedbackFragment.rating) {
                    feedbackFragment.rating = intValue;
                    feedbackFragment.updateRatingStars();
                    feedbackFragment.updateSubmitState();
                    return;
                }
                return;
            case 1:
                SecureFormViewHolder secureFormViewHolder = (SecureFormViewHolder) this.receiver;
                String str = (String) this.argument;
                String str2 = SecureFormViewHolder.TAG;
                Objects.requireNonNull(secureFormViewHolder);
                Context context = view.getContext();
                AppContext callback = (AppContext) ChatDispatcher.getInstance().owner;
                // The form is resent only when the network is up and the client settings report a
                // connection for the id held in argument. Otherwise only a no-network toast is
                // shown.
                if (ActionDispatcher.isNetworkAvailable() && callback.clientSettings.isConnected(str)) {
                    secureFormViewHolder.updateLoadingState(false);
                    Form form = callback.formRegistry.getForm(secureFormViewHolder.invitationId);
                    // A missing form and a form whose dialog is closed both get the
                    // conversation-closed toast and abort the form.
                    if (form == null) {
                        Logger.INSTANCE.warn(SecureFormViewHolder.TAG, "form not found");
                        Toast.makeText(context, StringRes.lp_resend_failed_conversation_closed, 1).show();
                        secureFormViewHolder.abortForm(form);
                    } else if (callback.isDialogClosed(form.dialogId)) {
                        Toast.makeText(context, StringRes.lp_resend_failed_conversation_closed, 1).show();
                        secureFormViewHolder.abortForm(form);
                    } else {
                        String str3 = secureFormViewHolder.formId;
                        String str4 = secureFormViewHolder.invitationId;
                        // The upload token request needs the active dialog's id. Without an active
                        // dialog, the form's status is set and then reported as
                        // MessageStatus.ERROR instead.
                        ActiveDialog activeDialog = callback.dialogStore.getActiveDialog();
                        if (activeDialog == null) {
                            Logger.INSTANCE.error("Messaging", 111, "Failed to generate upload token, there's no active dialog!");
                            ((AppContext) ChatDispatcher.getInstance().owner).formRegistry.getForm(str4).setFormStatus(4);
                            ((AppContext) ChatDispatcher.getInstance().owner).updateFormStatus(((AppContext) ChatDispatcher.getInstance().owner).formRegistry.getForm(str4), MessageStatus.ERROR);
                        } else {
                            // The request carries the account token for the argument id, the form
                            // id, the dialog id and the invitation id. ResponseCallback kind 3
                            // receives the reply, keyed by the invitation id.
                            new UploadTokenRequest(callback.accountsManager.getToken(str), str3, activeDialog.dialogId, str4, new ResponseCallback(callback, str4, 3)).execute();
                        }
                    }
                } else {
                    Toast.makeText(context, StringRes.lp_no_network_toast_message, 1).show();
                }
                return;
            case 2:
                AgentInvitationViewHolder agentInvitationViewHolder = (AgentInvitationViewHolder) this.receiver;
                CallDialogInfo callDialogInfo = (CallDialogInfo) this.argument;
                // The DispatchTask runs one second after the click, while the join broadcast below
                // goes out at once.
                agentInvitationViewHolder.joinButton.postDelayed(new DispatchTask(agentInvitationViewHolder, callDialogInfo, 11), 1000L);
                Bundle bundle = new Bundle();
                ((AppContext) ChatDispatcher.getInstance().owner).dialogStore.currentId = callDialogInfo.dialogId;
                bundle.putString("url", callDialogInfo.callLink);
                bundle.putString("dialogId", callDialogInfo.dialogId);
                // A value of true marks the join request, and the leave branch below sends false.
                bundle.putBoolean("join", true);
                App.sendBroadcast("BROADCAST_COBROWSE_WEBVIEW", bundle);
                return;
            case 3:
                String str5 = (String) this.receiver;
                CallDialogInfo callDialogInfo2 = (CallDialogInfo) this.argument;
                int i2 = AgentInvitationViewHolder.DEFAULT_VALUE3;
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("join", false);
                // The call is looked up by the receiver string and the dialog id. If no call is
                // found, nothing is broadcast.
                CallDialogInfo callInfo = CallRegistry.instance.findCall(str5, callDialogInfo2.dialogId);
                if (callInfo != null) {
                    bundle2.putString("url", callInfo.callLink);
                    // A call whose notification key is joined gets endCall. Any other key,
                    // including null, gets declineCall.
                    if ("joined".equals(callInfo.notificationKey)) {
                        bundle2.putString("action", "endCall");
                    } else {
                        bundle2.putString("action", "declineCall");
                    }
                    bundle2.putString("dialogId", callInfo.dialogId);
                    App.sendBroadcast("BROADCAST_COBROWSE_WEBVIEW", bundle2);
                    return;
                }
                return;
            case 4:
                VoiceMessageViewHolder voiceMessageViewHolder = (VoiceMessageViewHolder) this.receiver;
                String str6 = (String) this.argument;
                // One button toggles playback. While playing it stops. Otherwise it registers this
                // holder as a playback listener, stops any current playback and plays the file,
                // passing the path as both of the first two arguments.
                if (voiceMessageViewHolder.isPlaying) {
                    Logger.INSTANCE.debug("AmsConsumerVoiceViewHolder", "Play/pause button clicked. Stop playing");
                    voiceMessageViewHolder.stopPlaying();
                    return;
                }
                Logger logger = Logger.INSTANCE;
                logger.debug("AmsConsumerVoiceViewHolder", "Play/pause button clicked. Start playing file: " + str6);
                StringUtils.appendAndLog(new StringBuilder().append("playVoiceMessage: play audio file: "), str6, logger,
                        "AmsConsumerVoiceViewHolder");
                voiceMessageViewHolder.playbackManager.listeners.register(voiceMessageViewHolder);
                voiceMessageViewHolder.playbackManager.stop();
                voiceMessageViewHolder.playbackManager.play(str6, str6, new VoicePlaybackListener(voiceMessageViewHolder, 0));
                return;
            case 5:
                AuthDialogHelper authDialogHelper = (AuthDialogHelper) this.receiver;
                Dialog dialog = (Dialog) this.argument;
                Objects.requireNonNull(authDialogHelper);
                // The dialog is dismissed before either callback runs, and a click on any other
                // view only dismisses it.
                dialog.dismiss();
                if (view.getId() == AuthIds.btn_yes) {
                    authDialogHelper.callback.onYes();
                    return;
                } else if (view.getId() == AuthIds.btn_no) {
                    authDialogHelper.callback.onNo();
                    return;
                } else {
                    return;
                }
            case 6:
                y5.p_2 bar = (y5.p_2) this.receiver;
                account.edit.ActivityResultCallback splashAction = (account.edit.ActivityResultCallback) this.argument;
                // The bar is dismissed before the splash presenter proceeds (kind 17 reloads the
                // app config).
                bar.dismiss();
                splashAction.retry();
                return;
            default:
                MoreFragment moreFragment = (MoreFragment) this.receiver;
                String str7 = (String) this.argument;
                int i3 = MoreFragment.ZERO;
                Objects.requireNonNull(moreFragment);
                // The intent is ACTION_VIEW in the BROWSABLE category for the argument URL.
                // startActivity throws ActivityNotFoundException if no app can handle it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setData(Uri.parse(str7));
                moreFragment.startActivity(intent);
                return;
        }
    }
}
