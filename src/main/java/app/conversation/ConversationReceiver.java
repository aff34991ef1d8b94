/*
 * Reacts to local broadcasts on behalf of a ConversationFragment. The handlers cover dialog and
 * conversation closing, co-browse invitations and endings, CSAT feedback, file upload errors,
 * connection and authentication changes, secured form invitations and the agent typing indicator.
 * Several handlers first check that the broadcast targets the fragment's brandId. They read intent
 * extras and act on the fragment's views and child fragments, and on the AppContext owned by
 * ChatDispatcher. Changes to co-browse messages in the list are posted to the list as
 * CoBrowseMessageTask runs rather than done inline.
 */
package app.conversation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.HttpRequest;
import app.network.AuthRequest;
import text.StringUtils;
import logging.Logger;
import platform.App;
import res.AnimRes;
import res.BoolRes;
import res.IdRes;
import res.StringRes;
import res.StyleRes;
import infra.BroadcastCallback;
import infra.InfraManager;
import infra.StateMode;
import config.ViewFinder;
import model.ConversationState;
import model.CsatState;
import messaging.ui.UnauthUserDialog;
import session.SessionState;
import callbacks.EmptyCallback;
import app.callback.Deferred;

import ams.core.ActiveDialog;
import ams.core.Conversation;
import ams.core.ConversationStore;
import ams.core.ConversationTask;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.chat2.DialogsCallback;
import app.body.JsonPayload;
import app.filesharing.DownloadResultCallback;
import app.messages.list.CoBrowseMessageTask;
import app.network.TaskScheduler;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;
import com.evdedex.infra.ui.view.uicomponents.BaseEnterMessage;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

// Handles the broadcasts of ConversationFragment; mode selects which broadcast this instance serves.
public final class ConversationReceiver implements BroadcastCallback {
    /**
     * Every handler reads and changes this fragment. The requireNonNull calls in the handlers fail
     * fast if it was passed as null.
     */
    public final ConversationFragment owner;
    public final int mode;

    public ConversationReceiver(ConversationFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Returns null while the owner is not attached to an activity.
     */
    public final Activity getActivity() {
        return this.owner.getActivity();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Modes 0 to 6, 8 and 9 have their own branches; 7 and any other value fall to the typing
        // handler in default.
        switch (mode) {
            case 0:
                int defaultZero = ConversationFragment.DEFAULT_VALUE;
                ConversationFragment conversationFragment = this.owner;
                Objects.requireNonNull(conversationFragment);
                String stringExtra = intent.getStringExtra("KEY_DIALOG_TARGET_ID");
                StringUtils.logConcat("Got update on brand - dialog state: ", stringExtra, Logger.instance, "ConversationFragment");
                // Acts only on a closed-dialog update for this fragment's brand; other brands and
                // actions are ignored. brandId must not be null here.
                if (conversationFragment.brandId.equals(stringExtra) && intent.getAction() != null && intent.getAction().equals("BROADCAST_UPDATE_DIALOG_CLOSED")) {
                    String stringExtra2 = intent.getStringExtra("DIALOG_ID");
                    AppContext appContext = (AppContext) ChatDispatcher.getInstance().owner;
                    // The co-browse view is hidden and the shared state cleared before the list
                    // learns that the dialog closed.
                    conversationFragment.hideCobrowseFragment();
                    appContext.clearState();
                    // Posted so the list change runs later on the list's UI thread; task mode 0 is
                    // used for a closed dialog.
                    conversationFragment.chatMessageList.post(new CoBrowseMessageTask(conversationFragment.chatMessageList, stringExtra2, 0));
                    // With no active dialog left, dialogs are refreshed through
                    // App.refreshDialogs, but only once view params and their viewConfig exist.
                    // Without an active session an empty list is passed.
                    ActiveDialog activeDialog = appContext.dialogStore.getActiveDialog();
                    if (activeDialog == null) {
                        ConversationViewParams conversationViewParams = appContext.viewParams;
                        if (!(conversationViewParams == null || conversationViewParams.viewConfig == null)) {
                            SessionState activeSession = App.current.activeSession;
                            App.refreshDialogs(InfraManager.instance.appContext, activeSession != null ? activeSession.items : new ArrayList(), new EmptyCallback(), new DialogsCallback(appContext));
                        }
                    }
                    // An active dialog whose state has ordinal 2 goes on to the
                    // closed-conversation handling.
                    if (activeDialog != null && activeDialog.state.ordinal() == 2) {
                        conversationFragment.handleConversationClosed(appContext);
                    }
                    appContext.clearState();
                    return;
                }
                return;
            case 1:
                int defaultZero2 = ConversationFragment.DEFAULT_VALUE;
                ConversationFragment conversationFragment2 = this.owner;
                // getFragmentManager() is null when the fragment is not attached, and the dialog
                // is then dropped rather than shown.
                if (conversationFragment2.getFragmentManager() != null) {
                    new UnauthUserDialog().show(conversationFragment2.getFragmentManager(), "NewUserDialog");
                    return;
                }
                return;
            case 2:
                int defaultZero3 = ConversationFragment.DEFAULT_VALUE;
                ConversationFragment conversationFragment3 = this.owner;
                Objects.requireNonNull(conversationFragment3);
                String stringExtra3 = intent.getStringExtra("automaticMessageKey");
                String stringExtra4 = intent.getStringExtra("dialogId");
                // newMessages forces a full adapter refresh. The refresh is skipped when the list
                // or its adapter is not set up yet.
                if (intent.getBooleanExtra("newMessages", false)) {
                    RecyclerView recyclerView = conversationFragment3.chatMessageList;
                    if (!(recyclerView == null || recyclerView.getAdapter() == null)) {
                        conversationFragment3.chatMessageList.getAdapter().notifyDataSetChanged();
                    }
                    Logger.instance.debug("ConversationFragment", StringUtils.newBuilder("CoBrowseLogic cobrowsefragment registerCobrowseReceivedReceiver received system message ").append(Logger.instance.describe(stringExtra3)).toString());
                }
                // The stored currentId must equal the broadcast's dialogId, so an ending for
                // another dialog leaves the co-browse message alone.
                String str2 = ((AppContext) ChatDispatcher.getInstance().owner).dialogStore.currentId;
                Logger logger = Logger.instance;
                logger.debug("ConversationFragment", StringUtils.newBuilder("automaticMessageKey: ").append(logger.describe(stringExtra3)).append(" for dialogId: ").append(stringExtra4).toString());
                // Seven keys mean a collaboration call ended. On a match, the co-browse message is
                // removed (task mode 2) and currentId is cleared, so a second ending for the same
                // dialog no longer matches.
                if (str2 != null && str2.equals(stringExtra4) && (stringExtra3.equals("COLLABORATION_CALL_ENDED_BY_CONSUMER") || stringExtra3.equals("COLLABORATION_CALL_ENDED_BY_AGENT") || stringExtra3.equals("COLLABORATION_CALL_DECLINED") || stringExtra3.equals("COLLABORATION_CALL_CANCEL_INVITATION") || stringExtra3.equals("COLLABORATION_CALL_NOT_JOINED") || stringExtra3.equals("COLLABORATION_CALL_TIMEOUT") || stringExtra3.equals("COLLABORATION_CALL_ENDED"))) {
                    Logger.instance.info("ConversationFragment", "registerCobrowseReceivedReceiver: Remove CoBrows message from view");
                    conversationFragment3.chatMessageList.post(new CoBrowseMessageTask(conversationFragment3.chatMessageList, stringExtra4, 2));
                    ((AppContext) ChatDispatcher.getInstance().owner).dialogStore.currentId = null;
                    return;
                }
                return;
            case 3:
                int defaultZero4 = ConversationFragment.DEFAULT_VALUE;
                ConversationFragment conversationFragment4 = this.owner;
                Objects.requireNonNull(conversationFragment4);
                String stringExtra5 = intent.getStringExtra("CONVERSATION_TARGET_ID");
                StringUtils.logConcat("Got update on brand - conversation state: ", stringExtra5, Logger.instance, "ConversationFragment");
                // Both actions below apply only to updates for this fragment's brand.
                if (conversationFragment4.brandId.equals(stringExtra5) && intent.getAction() != null) {
                    if (intent.getAction().equals("BROADCAST_UPDATE_CONVERSATION_CLOSED")) {
                        String stringExtra6 = intent.getStringExtra("CONVERSATION_ID");
                        AppContext appContext2 = (AppContext) ChatDispatcher.getInstance().owner;
                        // The task in mode 1 marks the closed conversation in the list. The closed
                        // handling then runs only if the brand has no active conversation left.
                        conversationFragment4.chatMessageList.post(new CoBrowseMessageTask(conversationFragment4.chatMessageList, stringExtra6, 1));
                        if (!appContext2.conversationStore.isActiveConversation(conversationFragment4.brandId)) {
                            conversationFragment4.handleConversationClosed(appContext2);
                        }
                    } else if (intent.getAction().equals("BROADCAST_UPDATE_CSAT_CONVERSATION")) {
                        String stringExtra7 = intent.getStringExtra("CONVERSATION_ID");
                        // CONVERSATION_STATE is used as an index into ConversationState.values().
                        // Ordinal 0 takes the closed path, 2 hides feedback, and any other does
                        // nothing.
                        ConversationState conversationState = ConversationState.values()[intent.getIntExtra("CONVERSATION_STATE", -1)];
                        CsatState fromValue = CsatState.fromValue(intent.getIntExtra("CONVERSATION_SHOWED_CSAT", -1));
                        String stringExtra8 = intent.getStringExtra("CONVERSATION_ASSIGNED_AGENT");
                        int ordinal = conversationState.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 2) {
                                conversationFragment4.hideFeedbackFragment();
                            }
                        } else {
                            Logger.instance.debug("ConversationFragment", "handle Dialog Update - conversation is closed. csatShowStatus = " + fromValue);
                            // On close, an added secured form is cancelled, the appointment
                            // scheduler is removed and the typing indicator is cleared, all before
                            // CSAT is decided.
                            SecuredFormFragment securedForm = conversationFragment4.getSecuredFormFragment();
                            Logger logger2 = Logger.instance;
                            logger2.debug("ConversationFragment", "hideSecuredFormFragment, fragment = " + securedForm);
                            if (securedForm != null && securedForm.isAdded()) {
                                securedForm.onCancelled();
                            }
                            conversationFragment4.removeAppointmentSchedulerFragment();
                            conversationFragment4.setAgentTyping(false, null);
                            // Feedback is offered only if CSAT was not shown yet and show_feedback
                            // is on. Any other CSAT state hides the feedback fragment.
                            if (fromValue == CsatState.NOT_SHOWN) {
                                Logger.instance.info("ConversationFragment", "Dialog is closed.");
                                if (!ViewFinder.isFlagEnabled(BoolRes.show_feedback)) {
                                    Logger.instance.info("ConversationFragment", "show_feedback configuration is set to false");
                                } else {
                                    AppContext appContext3 = (AppContext) ChatDispatcher.getInstance().owner;
                                    ConversationStore conversationStore = appContext3.conversationStore;
                                    Conversation conversationByTarget = conversationStore.getConversationByTarget(conversationFragment4.brandId);
                                    // CSAT is marked shown on the brand's conversation only when
                                    // its id matches the closed one, so a newer conversation for
                                    // the brand is not marked.
                                    if (conversationByTarget != null && stringExtra7.equals(conversationByTarget.conversationId)) {
                                        conversationByTarget.setCsatStatus(CsatState.SHOWN);
                                    }
                                    // ConversationTask in mode 2 runs through App.runTask for the
                                    // closed conversation's id.
                                    App.runTask(new ConversationTask(conversationStore, stringExtra7, 2));
                                    // The handler is set before start() so it is in place when the
                                    // query for the closed conversation runs. It also carries the
                                    // assigned agent from the broadcast.
                                    Deferred deferredRequestCsat = appContext3.dialogStore.queryByConversation(stringExtra7);
                                    deferredRequestCsat.listener = new ConversationResponseHandler(conversationFragment4, stringExtra8, appContext3, stringExtra7);
                                    deferredRequestCsat.start();
                                }
                            } else {
                                conversationFragment4.hideFeedbackFragment();
                            }
                        }
                    }
                }
                return;
            case 4:
                int defaultZero5 = ConversationFragment.DEFAULT_VALUE;
                // Only asks the fragment to refresh its feedback state; the intent is not read.
                this.owner.refreshFeedbackState();
                return;
            case 5:
                int defaultZero6 = ConversationFragment.DEFAULT_VALUE;
                ConversationFragment conversationFragment5 = this.owner;
                Objects.requireNonNull(conversationFragment5);
                // The current activity is set on App first; requireActivity() throws if the
                // fragment is detached.
                if (intent != null) {
                    App.setActivity(conversationFragment5.requireActivity());
                    String stringExtra9 = intent.getStringExtra("dialogId");
                    String stringExtra10 = intent.getStringExtra("url");
                    String stringExtra11 = intent.getStringExtra("action");
                    // join=true starts co-browse through the media permission request, but only
                    // with a non-empty URL; otherwise only a debug line is logged.
                    if (intent.getBooleanExtra("join", false)) {
                        if (stringExtra10 == null || stringExtra10.isEmpty()) {
                            Logger.instance.debug("ConversationFragment", "CoBrowseLogic url is NULL");
                        } else {
                            conversationFragment5.requestMediaPermissions(stringExtra9, stringExtra10);
                        }
                    } else {
                        // join=false sends the action as JSON, {"action": <action>}, to the URL
                        // with the brand's bearer token. The result goes to DownloadResultCallback
                        // in mode 2.
                        String str4 = conversationFragment5.brandId;
                        try {
                            String token = ((AppContext) ChatDispatcher.getInstance().owner).accountsManager.getToken(str4);
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("action", stringExtra11);
                            HttpRequest urlRequest = new AuthRequest(stringExtra10);
                            urlRequest.body = new JsonPayload(jSONObject, 1);
                            urlRequest.addHeader("authorization", "bearer " + token);
                            urlRequest.callback = new DownloadResultCallback(conversationFragment5, 2);
                            TaskScheduler.scheduleImmediately(urlRequest);
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
                return;
            case 6:
                int defaultZero7 = ConversationFragment.DEFAULT_VALUE;
                ConversationFragment conversationFragment6 = this.owner;
                Objects.requireNonNull(conversationFragment6);
                String stringExtra12 = intent.getStringExtra("KEY_FILE_UPLOAD_ERROR");
                try {
                    // Only the "Unsupported file size" error shows a dialog; other errors are
                    // ignored. A missing extra makes equals throw, and that lands in the catch
                    // below, like any failure to build or show the dialog.
                    if (stringExtra12.equals("Unsupported file size")) {
                        String string = conversationFragment6.getResources().getString(StringRes.lp_not_supported_file_size);
                        String string2 = conversationFragment6.getResources().getString(StringRes.lp_file_size_exceeds);
                        // The dialog cannot be cancelled; only the OK button, which has no
                        // listener, closes it.
                        new AlertDialog.Builder(conversationFragment6.requireContext(), StyleRes.LpAlertDialogCustom).setTitle(string).setMessage(string2).setCancelable(false).setPositiveButton("OK", null).show();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    Logger.instance.error("ConversationFragment", 242, "Failed to display error dialog.", e2);
                    return;
                }
            case 8:
                int defaultZero8 = ConversationFragment.DEFAULT_VALUE;
                ConversationFragment conversationFragment7 = this.owner;
                Objects.requireNonNull(conversationFragment7);
                String stringExtra13 = intent.getStringExtra("BROADCAST_KEY_BRAND_ID");
                // Each action is matched on its own. Socket-ready and AMS updates apply only to
                // this brand, while the auth-completed and socket-open actions apply to any brand.
                if ("BROADCAST_KEY_SOCKET_READY_ACTION".equals(intent.getAction())) {
                    if (conversationFragment7.brandId.equals(stringExtra13)) {
                        boolean booleanExtra = intent.getBooleanExtra("BROADCAST_KEY_SOCKET_READY_EXTRA", false);
                        Logger.instance.info("ConversationFragment", "Connection changed! new status: " + booleanExtra + " last status: " + conversationFragment7.conversationActive);
                        // onConnectionChanged runs only when the status flips. For example, last
                        // true and new true does nothing, while last true and new false calls it
                        // with false.
                        if (conversationFragment7.conversationActive != booleanExtra) {
                            conversationFragment7.conversationActive = booleanExtra;
                            conversationFragment7.onConnectionChanged(booleanExtra);
                        }
                    }
                } else if ("BROADCAST_AMS_CONNECTION_UPDATE_ACTION".equals(intent.getAction())) {
                    if (conversationFragment7.brandId.equals(stringExtra13)) {
                        boolean booleanExtra2 = intent.getBooleanExtra("BROADCAST_AMS_CONNECTION_UPDATE_EXTRA", false);
                        // enterMessageView must exist here; it takes the new AMS status and then
                        // refreshes itself.
                        BaseEnterMessage baseEnterMessage = conversationFragment7.enterMessageView;
                        baseEnterMessage.amsConnected = booleanExtra2;
                        baseEnterMessage.refreshState();
                    }
                } else if ("BROADCAST_KEY_AUTH_COMPLETED_ACTION".equals(intent.getAction())) {
                    ChatMessageListRecyclerView chatMessageListRecyclerView = conversationFragment7.chatMessageList;
                    if (chatMessageListRecyclerView != null) {
                        chatMessageListRecyclerView.onAuthCompleted();
                    }
                    // authLoadingVisible and hideUntilAuthPending record the two events. The
                    // loading view is hidden only after both have happened, in either order, and
                    // only with lp_hide_ui_until_auth on. For example, if the socket opens first
                    // it sets hideUntilAuthPending, and auth completion then sees it and hides the
                    // view.
                    conversationFragment7.authLoadingVisible = true;
                    if (conversationFragment7.hideUntilAuthPending && ViewFinder.isFlagEnabled(BoolRes.lp_hide_ui_until_auth)) {
                        conversationFragment7.loadingView.setVisibility(View.GONE);
                    }
                } else if ("BROADCAST_SOCKET_OPEN_ACTION".equals(intent.getAction())) {
                    // Counterpart of the auth branch: hides the loading view right away if
                    // authentication has already completed.
                    conversationFragment7.hideUntilAuthPending = true;
                    if (conversationFragment7.authLoadingVisible && ViewFinder.isFlagEnabled(BoolRes.lp_hide_ui_until_auth)) {
                        conversationFragment7.loadingView.setVisibility(View.GONE);
                    }
                }
                return;
            case 9:
                int defaultZero9 = ConversationFragment.DEFAULT_VALUE;
                ConversationFragment conversationFragment8 = this.owner;
                Objects.requireNonNull(conversationFragment8);

                Logger.instance.debug("ConversationFragment", "Got PCI update onBroadcastReceived");
                if (intent != null) {
                    String stringExtra14 = intent.getStringExtra("url");
                    String stringExtra15 = intent.getStringExtra("invitation_id");
                    String stringExtra16 = intent.getStringExtra("form_title");
                    // The url extra must be present; an empty one is ignored.
                    if (!stringExtra14.isEmpty()) {
                        Fragment secureFormFragment = conversationFragment8.getSecuredFormFragment();
                        // A new form is added only if none is added yet, so a second invitation
                        // while a form is showing is dropped. A leftover fragment that is not
                        // added is removed first.
                        if (secureFormFragment == null || !secureFormFragment.isAdded()) {
                          conversationFragment8.removeFragment(secureFormFragment);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", stringExtra14);
                            bundle.putString("invitation_id", stringExtra15);
                            bundle.putString("form_title", stringExtra16);
                            SecuredFormFragment securedFormFragment = new SecuredFormFragment();
                            securedFormFragment.setArguments(bundle);

                            FragmentManager childFragmentManager = conversationFragment8.getChildFragmentManager();
                            // Adds the form to the child container with slide animations and puts
                            // it on the back stack under its tag, so Back pops it.
                            BackStackRecord backStackRecord = new BackStackRecord(childFragmentManager);
                            backStackRecord.setCustomAnimations(AnimRes.lpmessaging_ui_slide_in, AnimRes.lpmessaging_ui_slide_out, AnimRes.lpmessaging_ui_slide_in, AnimRes.lpmessaging_ui_slide_out);
                            backStackRecord.doAddOp(IdRes.lpui_fragment_child_container, securedFormFragment, "SecuredFormFragment", 1);
                            backStackRecord.addToBackStack("SecuredFormFragment");
                            conversationFragment8.setAccessibilityImportant(false);
                            backStackRecord.commit();
                        }
                    }
                }
                return;

            default:
                int defaultZero10 = ConversationFragment.DEFAULT_VALUE;
                ConversationFragment conversationFragment9 = this.owner;
                Objects.requireNonNull(conversationFragment9);
                boolean booleanExtra3 = intent.getBooleanExtra("is_typing", false);
                String stringExtra17 = intent.getStringExtra("originator_id");
                // A typing start is ignored when view params are missing or in CLOSE mode. A
                // typing stop always reaches setAgentTyping, so the indicator can still be
                // cleared.
                if (booleanExtra3) {
                    ConversationViewParams conversationViewParams2 = conversationFragment9.viewParams;
                    if (conversationViewParams2 == null || conversationViewParams2.k == StateMode.CLOSE) {
                        return;
                    }
                }
                conversationFragment9.setAgentTyping(booleanExtra3, stringExtra17);
                return;
        }
    }
}
