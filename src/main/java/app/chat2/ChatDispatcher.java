/*
 * Routes callbacks from chat, registration, file-transfer, background-service and font code to one
 * collaborator held in owner, whose real type depends on how the instance was built. Each method
 * casts owner to the type it needs, such as MessagesAsListLoader, RegistrationZAActivity,
 * RegistrationZaFragment, BackgroundActionsService, FileDownloadTask, Messenger, TextView or
 * ChatActions, so an instance may only receive the callbacks that match its owner. Most chat
 * events are not handled inline but posted as tagged runnables, either to the loader's
 * postRunnable or through InfraManager. Separately, a lazily created singleton's owner is read as
 * AppContext for client settings, the dialog store and file sharing. The static font helpers score
 * candidate fonts against a style and build Typefaces from URIs, streams or resources, caching
 * native handles in a map owner.
 */
package app.chat2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import ams.core.ActiveDialog;
import ams.core.AmsConnection;
import ams.core.AttachmentInfo;
import ams.core.ChatMessage;
import ams.core.DialogLoadTask;
import ams.core.DialogStore;
import ams.core.FullMessageRow;
import ams.core.HistoryRequest;
import ams.core.ConversationRepository;
import ams.core.MessagingEventListener;
import ams.core.UserProfile2;

import app.dispatch2.DispatchTask;
import app.filesharing.FileDownloadTask;
import app.filesharing.ServiceActionQueue;
import app.messages.list.ConditionalLoadRunnable;
import app.messages.list.DeferredActionRunnable;
import app.messages.list.HistoryFetchTask;
import app.messages.list.HistoryLoadState;
import app.messages.list.LoaderCallback;
import app.messages.list.LoadingIndicatorRunnable;
import app.messages.list.MessageListTask;
import app.messages.list.MessageStateTask;
import app.messages.list.MessageTask;
import app.messages.list.MessagesAsListLoader;
import app.ui.color.ActionRunnable;
import app.ui.color.ResourceFontFamily;
import app.ui.color.ResourceFontInfo;
import app.ui3.IntentCallback;
import app.dialog.listeners.DialogCallback;
import app.config3.CountryConfig;
import appointments.EngagementDetailsParser;
import infra.InfraManager;
import infra.StateMode;

import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.model.LPWelcomeMessage;
import com.evdedex.messaging.background.BackgroundActionsService;
import com.evdedex.messaging.model.AgentData;
import com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZAActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZaFragment;

import badge.ClearBadgeTask;
import callbacks.ChatActions;
import permissions.PermissionType;
import app.callback.Database;
import app.callback.Deferred;
import app.callback.ResultListener;
import enums.EnumValues;
import events.ChatEvent;
import files.FileUtils;
import fontprovider.FontInfo;
import logging.Logger;
import messagingpush.ConfigRes;
import messagingui.BoolRes;
import executors.SocketPoolFactory;
import registration.RegistrationViewModel;
import text.StringUtils;
import typeface.SelectionCriteria;
import typeface.TypefaceBuilder;
import urls.UrlCallback;
import urls.UrlReadyEvent;
import views.ViewFinder;
import evdedex.tasks.BackgroundTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

public class ChatDispatcher implements ChatActions, IntentCallback, DialogCallback, Provider, MessagingEventListener, ResultListener, UrlCallback, fonts.FontRequestCallback {

    /**
     * Created by getInstance; many methods read its owner as AppContext, so that field has to be
     * set before any of them runs.
     */
    public static ChatDispatcher sInstance;
    /**
     * The single collaborator every callback casts and uses; a mismatched type fails with
     * ClassCastException at the first cast.
     */
    public Object owner;

    /**
     * Only mode 2 creates an owner, a SocketPoolFactory built with 11; any other mode, including
     * the 0 that getInstance passes, leaves owner null.
     */
    public ChatDispatcher(int mode) {
        if (mode != 2) {
            return;
        }
        this.owner = new SocketPoolFactory(11);
    }

    public ChatDispatcher(Object owner) {
        this.owner = owner;
    }

    /**
     * The map owner lets createTypefaceFromFamily record native typeface handles against their
     * font family.
     */
    public ChatDispatcher() {
        this.owner = new ConcurrentHashMap<>();
    }

    // Picks the candidate whose weight and italic flag are closest to the requested style.
    public static Object selectBestMatch(Object[] candidates, int style, SelectionCriteria criteria) {
        // Bit 0 of style picks the target weight and bit 1 the italic flag, so style 3 (bold
        // italic) targets weight 700 with italic true, and style 0 targets 400, upright.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean targetItalic = (style & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object candidate : candidates) {
            // The criteria's type says how to read each candidate: type 0 reads it as FontInfo,
            // any other value as ResourceFontInfo; a candidate of the other class throws
            // ClassCastException.
            EngagementDetailsParser parser = (EngagementDetailsParser) criteria;
            int weight;
            switch (parser.type) {
                case 0:
                    weight = ((FontInfo) candidate).weight;
                    break;
                default:
                    weight = ((ResourceFontInfo) candidate).weight;
                    break;
            }
            // Doubling the weight gap keeps any weight mismatch of at least one unit worth more
            // than the single point an italic mismatch costs. Target 700 upright: a 600 upright
            // font scores 200, a 700 italic font scores 1, so the italic one wins.
            int weightScore = Math.abs(weight - targetWeight) * 2;
            boolean italic;
            switch (parser.type) {
                case 0:
                    italic = ((FontInfo) candidate).italic;
                    break;
                default:
                    italic = ((ResourceFontInfo) candidate).italic;
                    break;
            }
            int score = weightScore + (italic == targetItalic ? 0 : 1);
            // The strict comparison keeps the earlier candidate on a tie; an empty array returns
            // null.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Double-checked locking so concurrent first calls build only one instance; later calls skip
     * the lock.
     */
    public static ChatDispatcher getInstance() {
        if (sInstance == null) {
            synchronized (ChatDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new ChatDispatcher(0);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns 0 for a null typeface and when the native_instance field is missing or not
     * accessible; callers treat 0 as "no handle".
     */
    public static long getTypefaceNativeHandle(Typeface typeface) {
        if (typeface == null) {
            return 0L;
        }
        try {
            Field declaredField = Typeface.class.getDeclaredField("native_instance");
            declaredField.setAccessible(true);
            // Going through Number lets the field's integral value convert to long whatever its
            // boxed type.
            return ((Number) declaredField.get(typeface)).longValue();
        } catch (NoSuchFieldException e) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            return 0L;
        } catch (IllegalAccessException e) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            return 0L;
        }
    }

    @Override
    public void onTaskFailed(TaskErrorType type, String message) {
        // Hands type and message to a runnable tagged 6 on InfraManager's handler instead of
        // acting on the calling thread; onErrorReported uses tag 5 the same way.
        InfraManager.instance.handler.post(new androidx.emoji2.text.n_2(this, type, message, 6));
    }

    @Override
    public void onYes() {
        String page;
        // Maps the pager's current page to an analytics step name, e.g. page 3 gives
        // "step3_mobilenumber"; any page outside 0 to 7 logs an empty name. The leave_register
        // event is logged before the activity finishes.
        switch (((RegistrationZAActivity) this.owner).binding.pager.getCurrentItem()) {
            case 0:
                page = "initial_step";
                break;
            case 1:
                page = "step1_typeID";
                break;
            case 2:
                page = "step2_IDnumber";
                break;
            case 3:
                page = "step3_mobilenumber";
                break;
            case 4:
                page = "step4_password";
                break;
            case 5:
                page = "step5_acceptterms";
                break;
            case 6:
                page = "step6_verifyaccount";
                break;
            case 7:
                page = "step7_verifyID";
                break;
            default:
                page = "";
                break;
        }
        RegistrationViewModel viewModel = ((RegistrationZAActivity) this.owner).viewModel;
        Bundle bundle = new Bundle();
        bundle.putString("from_page", page);
        viewModel.analytics.logEvent("leave_register", bundle);
        ((RegistrationZAActivity) this.owner).finish();
    }

    @Override
    public void onErrorReported(ErrorReason reason, String message) {
        InfraManager.instance.handler.post(new androidx.emoji2.text.n_2(this, reason, message, 5));
    }

    @Override
    public void onConversationDataReceived(LPConversationData data) {
        // Posted through the handler with tag 0, while onConversationDataChanged goes through
        // postOnMainThread with tag 1.
        InfraManager.instance.handler.post(new ConversationDataRunnable(this, data, 0));
    }

    /**
     * Clearing historyFinished first lets loadMoreIfNeeded, starting from the adapter's last
     * position, try to fetch more even after history was marked finished.
     */
    public void checkLoadMoreAfterQuery() {
        Logger.instance.debug("MessagesAsListLoader", "checkLoadMoreAfterQuery");
        MessagesAsListLoader loader = (MessagesAsListLoader) this.owner;
        loader.historyFinished = false;
        loader.loadMoreIfNeeded(loader.adapter.getLastPosition());
    }

    @Override
    public void onConversationLoaded(String brandId) {
        // Events for another brand are ignored. The welcome flag is inverted, so when the
        // hide-on-clear setting is true the state task gets false. A full reload with -1 for both
        // bounds follows.
        if (brandId.equals(((MessagesAsListLoader) this.owner).brandId)) {
            boolean hideWelcomeMsg = ViewFinder.getBoolean(BoolRes.lp_hide_welcome_message_on_clear_history);
            Logger.instance.debug("MessagesAsListLoader", "removeAllClosedConversations -> hideWelcomeMsg = " + hideWelcomeMsg);
            MessagesAsListLoader loader = (MessagesAsListLoader) this.owner;
            loader.postRunnable(new MessageStateTask(loader, !hideWelcomeMsg, 0));
            loadCurrentOrNewMessages(-1L, -1L, false);
        }
    }

    /**
     * Returns null when the family has no font to choose. A handle of 0 is not cached, and the
     * cast needs an instance built with the no-arg constructor.
     */
    public Typeface createTypefaceFromFamily(Context context, ResourceFontFamily resourceFontFamily, Resources resources, int style) {
        ResourceFontInfo resourceFontInfo = (ResourceFontInfo) selectBestMatch(resourceFontFamily.fonts, style, new EngagementDetailsParser(1));
        if (resourceFontInfo == null) {
            return null;
        }
        Typeface typeface = TypefaceBuilder.create(context, resources, resourceFontInfo.resourceId, resourceFontInfo.path, 0, style);
        long typefaceNativeHandle = getTypefaceNativeHandle(typeface);
        if (typefaceNativeHandle != 0L) {
            ((ConcurrentHashMap) this.owner).put(typefaceNativeHandle, resourceFontFamily);
        }
        return typeface;
    }

    @Override
    public void setConnected(boolean emptyNotification) {
        // The singleton's owner supplies connection settings and conversation state for the
        // welcome and loading decisions below.
        AppContext controller = (AppContext) getInstance().owner;
        if (emptyNotification) {
            Logger logger = Logger.instance;
            logger.debug("MessagesAsListLoader_LOAD",
                    "onExConversationHandled - emptyNotification. removing loading new messages indicator ");
            MessagesAsListLoader loader = (MessagesAsListLoader) this.owner;
            // The list counts as empty when it has no items or only system items. While still
            // waiting for a conversation, a closed one shows its closed state and an open one only
            // drops the loading indicator.
            if (loader.isWaitingForConversation(controller) && (loader.items.isEmpty() || loader.hasOnlySystemItems())) {
                if (loader.isConversationClosed(controller)) {
                    loader.showClosedConversationState();
                } else {
                    loader.hideLoadingIndicator();
                }
            } else if (controller.clientSettings.isReady(loader.brandId) && !loader.oldMessagesAdded && !loader.initialLoadPending
                    && loader.shouldShowWelcomeMessage(controller)
                    && (loader.items.isEmpty() || loader.hasOnlySystemItems())) {
                // Reached only when settings are ready, no older messages were added, the first
                // load has finished and a welcome message is allowed on an empty list.
                loader.hideLoadingIndicator();
                loader.addWelcomeMessage();
                logger.debug("MessagesAsListLoader_LOAD", "onExConversationHandled. no data! add welcome msg");
            } else if (loader.getWelcomeFrequency() == 2 && !controller.isConversationClosed(loader.brandId)
                    && !loader.isLastItemWelcome()) {
                // With welcome frequency 2 and an open conversation, the welcome message is
                // refreshed unless it is already the last item.
                loader.refreshWelcomeMessage();
            }
        } else {
            Logger.instance.debug("MessagesAsListLoader_LOAD",
                    "onExConversationHandled - not emptyNotification. removing loading new messages indicator ");
        }
        // Runs on every path, including when emptyNotification is false, so history loading never
        // stays active after this callback.
        HistoryLoadState.cancelLoading(((MessagesAsListLoader) this.owner).historyState);
    }

    /**
     * An empty array returns null before any selection. Once a font is chosen, an IOException from
     * opening or reading its URI gives null, and the stream goes to closeQuietly in every case.
     */
    public Typeface createTypefaceFromUris(Context context, FontInfo[] fontInfos, int style) {
        InputStream inputStream = null;
        if (fontInfos.length < 1) {
            return null;
        }
        FontInfo bestFontInfo = selectBestFontFile(fontInfos, style);
        try {
            inputStream = context.getContentResolver().openInputStream(bestFontInfo.uri);
            return createTypefaceFromStream(context, inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            FileUtils.closeQuietly(inputStream);
        }
    }

    @Override
    public void onDialogAdded(FullMessageRow message) {
        MessagesAsListLoader loader = (MessagesAsListLoader) this.owner;
        // The loader itself and tag 8 go to the posted task; onDialogReopened passes this
        // dispatcher with tag 9.
        loader.postRunnable(new DispatchTask(loader, message, 8));
    }

    /**
     * The font is staged in a cache file because Typeface is built from a file path; the file is
     * deleted in finally whether creation worked or not. Null comes back when there is no cache
     * file, when the write reports failure, or on a RuntimeException.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        File cacheFile = FileUtils.getCacheFile(context);
        if (cacheFile == null) {
            return null;
        }
        try {
            try {
                if (FileUtils.writeStream(cacheFile, inputStream)) {
                    return Typeface.createFromFile(cacheFile.getPath());
                }
                return null;
            } catch (RuntimeException e) {
                return null;
            }
        } finally {
            cacheFile.delete();
        }
    }

    /**
     * Same staging as createTypefaceFromStream, but the cache file is filled from the resource id.
     */
    public Typeface createTypefaceFromResources(Context context, Resources resources, int resourceId, String path, int style) {
        File cacheFile = FileUtils.getCacheFile(context);
        if (cacheFile == null) {
            return null;
        }
        try {
            try {
                if (FileUtils.writeResource(cacheFile, resources, resourceId)) {
                    return Typeface.createFromFile(cacheFile.getPath());
                }
                return null;
            } catch (RuntimeException e) {
                return null;
            }
        } finally {
            cacheFile.delete();
        }
    }

    @Override
    public void onResult(Object result) {
        ArrayList list = (ArrayList) result;
        HistoryLoadState historyState = ((MessagesAsListLoader) this.owner).historyState;
        MessagesAsListLoader stateLoader = historyState.owner;
        // The loading-indicator task is posted before any branch, so it runs whatever the outcome
        // of the load.
        stateLoader.postRunnable(new LoadingIndicatorRunnable(historyState, 0));
        // A non-empty page of results is added and nothing else happens; the rest handles an empty
        // or null result.
        if (list != null && !list.isEmpty()) {
            Logger.instance.debug("MessagesAsListLoader",
                    StringUtils.builder("loadMessages : ").append(list.size()).append(" messages to load!").toString());
            MessagesAsListLoader.addMessages((MessagesAsListLoader) this.owner, list);
        } else if (!((AppContext) getInstance().owner).clientSettings.isConnected(((MessagesAsListLoader) this.owner).brandId)) {
            // Empty result while disconnected: the loader handles the disconnect and no history
            // check happens.
            Logger.instance.debug("MessagesAsListLoader", "onScroll - no more messages to load, but we are not connected!!");
            ((MessagesAsListLoader) this.owner).onNotConnected();
        } else {
            if (((AppContext) getInstance().owner).clientSettings.getConnection(((MessagesAsListLoader) this.owner).brandId) != null) {
                AmsConnection connection = ((AppContext) getInstance().owner).clientSettings.getConnection(((MessagesAsListLoader) this.owner).brandId);
                // A stored last-update time of 0 means the first conversations notification never
                // came, so the method returns without scheduling any LoaderCallback.
                if (connection.config.getLong("KEY_PREF_LAST_UPDATE_TIME", connection.brandId, 0L) == 0L) {
                    Logger.instance.debug("MessagesAsListLoader",
                            "onScroll - no more messages to load, connected but never got the first ExConversationsNotification. waiting...");
                    return;
                }
            }
            boolean brandEnabled = ((AppContext) getInstance().owner).isBrandRegistered(((MessagesAsListLoader) this.owner).brandId);
            Logger logger = Logger.instance;
            logger.debug("MessagesAsListLoader", "onScroll - no more messages to load!");
            DialogStore dialogStore = ((AppContext) getInstance().owner).dialogStore;
            String brandId = ((MessagesAsListLoader) this.owner).brandId;
            ConversationViewParams viewParams = dialogStore.messaging.viewParams;
            boolean hasMoreHistory = false;
            // Previous history is looked for only when the view state is not OPEN, through the
            // newest dialog of this brand whose last_server_sequence is -1.
            if (viewParams.k != StateMode.OPEN) {
                Cursor cursor = ((Database) dialogStore.database)
                        .rawQuery("select * from dialogs where target_id = ? and last_server_sequence = -1 order by start_timestamp DESC limit 1",
                                brandId);
                if (cursor != null) {
                    // Only a single row that can be read counts; the cursor is closed on both
                    // branches.
                    if (cursor.getCount() == 1 && cursor.moveToFirst()) {
                        ActiveDialog dialog = dialogStore.dialogFromCursor(cursor);
                        cursor.close();
                        // The temporary dialog placeholder never counts as history.
                        if (!dialog.dialogId.equals("TEMP_DIALOG")) {
                            if (viewParams.a()) {
                                // Only dialogs newer than the configured number of days count as history
                                long maxAge = viewParams.m * 86400000L;
                                // maxAge is m days in milliseconds, so m = 7 gives 604,800,000.
                                // Ordinal 0 checks the start time, ordinal 1 needs both start and
                                // end within the window, and any other ordinal accepts the dialog.
                                // Under ordinal 1 a dialog started 10 days ago and ended 2 days
                                // ago, with m = 7, gives false.
                                int retention = EnumValues.ordinal(viewParams.l);
                                if (retention == 0) {
                                    hasMoreHistory = dialog.startTimestamp >= System.currentTimeMillis() - maxAge;
                                } else if (retention == 1) {
                                    hasMoreHistory = dialog.endTimestamp >= System.currentTimeMillis() - maxAge;
                                    if (dialog.startTimestamp < System.currentTimeMillis() - maxAge) {
                                        hasMoreHistory = false;
                                    }
                                } else {
                                    hasMoreHistory = true;
                                }
                            } else {
                                hasMoreHistory = true;
                            }
                        }
                    } else {
                        cursor.close();
                    }
                }
            }
            // The previous dialog is loaded synchronously by calling the task on the current
            // thread, not through an executor.
            if (hasMoreHistory) {
                logger.debug("MessagesAsListLoader_LOAD", "More conversation to fetch - showing loading history..");
                HistoryLoadState.showHistoryLoading(((MessagesAsListLoader) this.owner).historyState);
                ActiveDialog previousDialog;
                try {
                    DialogStore store = ((AppContext) getInstance().owner).dialogStore;
                    String targetId = ((MessagesAsListLoader) this.owner).brandId;
                    DialogLoadTask task = new DialogLoadTask(store, targetId, 4);
                    new Handler(Looper.getMainLooper());
                    previousDialog = (ActiveDialog) task.call();
                } catch (Throwable t) {
                    Logger.instance.error("MessagesAsListLoader_LOAD", "Could not load previous dialog", t);
                    previousDialog = null;
                }
                // No previous dialog schedules callback variant 0; a previous dialog equal to the
                // active one schedules variant 1; a different previous dialog schedules nothing.
                // All variants wait until history is idle.
                if (previousDialog == null) {
                    MessagesAsListLoader.runWhenHistoryIdle((MessagesAsListLoader) this.owner, new LoaderCallback(this, brandEnabled, 0));
                } else {
                    ActiveDialog currentDialog = ((AppContext) getInstance().owner).dialogStore.getActiveDialog();
                    if (currentDialog != null && TextUtils.equals(currentDialog.dialogId, previousDialog.dialogId)) {
                        MessagesAsListLoader.runWhenHistoryIdle((MessagesAsListLoader) this.owner, new LoaderCallback(this, brandEnabled, 1));
                    }
                }
            } else {
                // No further history to show schedules variant 2.
                MessagesAsListLoader.runWhenHistoryIdle((MessagesAsListLoader) this.owner, new LoaderCallback(this, brandEnabled, 2));
            }
        }
    }

    @Override
    public void onDialogsLoaded(ArrayList list) {
        // Logs the size, or "null" when the list is null.
        Logger logger = Logger.instance;
        StringUtils.appendAndLog(StringUtils.builder("initMessages num of items:"),
                list == null ? "null" : StringUtils.builder("size = ").append(list.size()).toString(), logger, "MessagesAsListLoader");
        ((MessagesAsListLoader) this.owner).initialLoadPending = false;
        if (((AppContext) getInstance().owner).clientSettings.isConnected(((MessagesAsListLoader) this.owner).brandId)) {
            ((MessagesAsListLoader) this.owner).onConnectionAvailable();
        }
        // Called even for a null or empty list; the badge is cleared only for a non-empty list
        // when the config flag is on.
        MessagesAsListLoader.addMessages((MessagesAsListLoader) this.owner, list);
        if (list != null && list.size() > 0) {
            MessagesAsListLoader loader = (MessagesAsListLoader) this.owner;
            ConversationRepository messageStore = loader.messageStore;
            String brandId = loader.brandId;
            if (ViewFinder.getBoolean(ConfigRes.lp_pusher_clear_badge_count)) {
                new ClearBadgeTask(messageStore.conversations, brandId).execute();
            }
        }
    }

    @Override
    public void onAgentChanged(UserProfile2 profile) {
        MessagesAsListLoader loader = (MessagesAsListLoader) this.owner;
        String userId = profile.originatorId;
        String displayName = profile.nickname;
        // Name and originator id go into a runnable tagged 3 on the loader.
        loader.postRunnable(new androidx.emoji2.text.n_2(loader, displayName, userId, 3));
    }

    @Override
    public void onTtrUpdated(long oldestMsgTime, long newestMsgTime) {
        Logger.instance.debug("MessagesAsListLoader", "onUpdateMessages oldestMsgTime = " + oldestMsgTime + " newestMsgTime = " + newestMsgTime);
        // Query results from this callback never count as new messages; onOffHoursUpdated passes
        // true for the same handling.
        handleQueryResults(oldestMsgTime, newestMsgTime, false);
    }

    public int getMessageCount() {
        return ((MessagesAsListLoader) this.owner).adapter.getItemCount();
    }

    @Override
    public void onRefresh() {
        ((MessagesAsListLoader) this.owner).addWelcomeMessage();
    }

    @Override
    public void onFileMessageInserted(String eventId, long timestamp, AttachmentInfo attachmentInfo) {
        // Event id, attachment and timestamp reach the loader through a deferred runnable tagged
        // 0.
        DeferredActionRunnable task = new DeferredActionRunnable(this, eventId, attachmentInfo, timestamp, 0);
        ((MessagesAsListLoader) this.owner).postRunnable(task);
    }

    /**
     * Callers pass -1 for both bounds after conversation or target changes. The request receives
     * the bounds as to then from, and the caller's flag reaches ConditionalLoadRunnable, which
     * runs as the Deferred's callback.
     */
    public void loadCurrentOrNewMessages(long from, long to, boolean containsNewMessages) {
        Logger.instance.debug("MessagesAsListLoader",
                "loadCurrentOrNewMessages - containsNewMessages = " + containsNewMessages + " from: " + from + ", to : " + to);
        MessagesAsListLoader loader = (MessagesAsListLoader) this.owner;
        ConversationRepository messageStore = loader.messageStore;
        String brandId = loader.brandId;
        Deferred deferred = new Deferred(new HistoryRequest(messageStore, brandId, -1, to, from));
        deferred.callback = new ConditionalLoadRunnable(this, containsNewMessages, 0);
        deferred.execute();
    }

    @Override
    public void onMessagesLoaded(List list) {
        // The list must be an ArrayList or the cast throws; an empty one is ignored.
        if (((ArrayList) list).isEmpty()) {
            return;
        }
        MessagesAsListLoader loader = (MessagesAsListLoader) this.owner;
        // The posted task gets its own copy, so later changes to the caller's list do not reach
        // it.
        ArrayList oldMessages = new ArrayList<>(list);
        if (oldMessages.isEmpty()) {
            Logger.instance.debug("MessagesAsListLoader", "MessagesAsListLoader addOldMultiItem no messages.");
        } else {
            // The loading row and indicator go before the old messages are posted, and
            // oldMessagesAdded then blocks setConnected from adding a welcome message.
            loader.removeLoadingItem();
            loader.hideLoadingIndicator();
            loader.oldMessagesAdded = true;
            loader.postRunnable(new MessageListTask(loader, oldMessages, 0));
        }
    }

    /**
     * The ZA request-code dialog closed (RequestCodeDialogFragment): submitted, its ID and phone
     * go into the registration's fields and the resend countdown (20 s) starts. The ID number is
     * filled in only when ID verification is enabled. The loader is hidden either way.
     */
    public void showVerificationPrompt(boolean received, String idNumber, String phone) {
        RegistrationZaFragment fragment = (RegistrationZaFragment) this.owner;
        if (received) {
            fragment.binding.phoneInput.showError(false);
            fragment.binding.phoneInput.setText(phone);
            if (CountryConfig.isIdVerificationEnabled()) {
                fragment.binding.idNumberInput.showError(false);
                fragment.binding.idNumberInput.setText(idNumber);
            }
            fragment.updatePhoneFieldState();
            fragment.startResendCountdown();
        }
        fragment.setProgressVisible(false);
    }

    @Override
    public void onDialogUpdated(String eventId, FullMessageRow message) {
        MessagesAsListLoader loader = (MessagesAsListLoader) this.owner;
        ChatMessage chatMessage = message.messagingChatMessage;
        // Event id and chat message go to the loader in a runnable tagged 2.
        loader.postRunnable(new androidx.emoji2.text.n_2(loader, eventId, chatMessage, 2));
    }

    public void onFail(String actionId) {
        // A null queue makes this a no-op. The service stops only when no action is pending, and
        // the id is then passed to BackgroundActionsService.a; onSuccess follows the same steps
        // and differs only in its log text.
        ServiceActionQueue actionQueue = ((BackgroundActionsService) this.owner).b;
        if (actionQueue != null) {
            if (!actionQueue.hasPendingActions()) {
                Logger.instance.debug("BackgroundActionsService", "onFail: all service actions are done. Stop service");
                ((BackgroundActionsService) this.owner).stopSelf();
                BackgroundActionsService.a((BackgroundActionsService) this.owner, actionId);
            } else {
                Logger.instance.debug("BackgroundActionsService",
                        "onFail: there are still pending service actions. Service still running...");
            }
        }
    }

    public void onSuccess(String actionId) {
        ServiceActionQueue actionQueue = ((BackgroundActionsService) this.owner).b;
        if (actionQueue != null) {
            if (!actionQueue.hasPendingActions()) {
                Logger.instance.debug("BackgroundActionsService", "onSuccess: all service actions are done. Stop service");
                ((BackgroundActionsService) this.owner).stopSelf();
                BackgroundActionsService.a((BackgroundActionsService) this.owner, actionId);
            } else {
                Logger.instance.debug("BackgroundActionsService",
                        "onSuccess: there are still pending service actions. Service still running...");
            }
        }
    }

    @Override
    public void onOffHoursUpdated(long oldestMsgTime, long newestMsgTime) {
        Logger.instance.debug("MessagesAsListLoader", "onQueryMessagesResult oldestMsgTime = " + oldestMsgTime + " newestMsgTime = " + newestMsgTime);
        handleQueryResults(oldestMsgTime, newestMsgTime, true);
    }

    public void sendMessage(int what, Bundle bundle) throws RemoteException {
        // Takes a Message from the pool, with what from the caller, arg1 always 2 and the bundle
        // as data; send throws RemoteException when the remote side is gone.
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 2;
        message.setData(bundle);
        ((Messenger) this.owner).send(message);
    }

    @Override
    public void onResult(Intent intent) {
        RegistrationZaFragment fragment = (RegistrationZaFragment) this.owner;
        // The launcher runs only when both receiver and client are present. Afterwards both are
        // always cleared and the fields restyled, so at most one intent result is handled.
        if (fragment.smsReceiver != null && fragment.smsClient != null) {
            fragment.activityLauncher.launch(intent);
            ViewFinder.clearFocus(((RegistrationZaFragment) this.owner).parentLayout);
            ViewFinder.hideKeyboard(((RegistrationZaFragment) this.owner).parentLayout);
        }
        RegistrationZaFragment currentFragment = (RegistrationZaFragment) this.owner;
        currentFragment.smsReceiver = null;
        currentFragment.smsClient = null;
        currentFragment.onStepDone();
    }

    /** A file transfer (by request id) failed: it is forgotten, and the service stops once none is left. */
    public void stopServiceIfIdle(String requestId) {
        ((AppContext) getInstance().owner).fileSharingManager.finishTransfer(requestId, false);
    }

    /** A file transfer (by request id) succeeded: it is forgotten, and the service stops once none is left. */
    public void stopServiceIfIdleAfterSuccess(String requestId) {
        ((AppContext) getInstance().owner).fileSharingManager.finishTransfer(requestId, true);
    }

    @Override
    public void onUrlReady(UrlReadyEvent event) {
        Logger logger = Logger.instance;
        String tag = StringUtils.builder("DownloadFileTask").append(Thread.currentThread()).toString();
        StringUtils.appendAndLog(StringUtils.builder("URL ready!!"), event.url, logger, tag);
        ((FileDownloadTask) this.owner).fileInfo.url = event.url;
        ((AppContext) getInstance().owner).fileSharingManager.updateFileUrl(((FileDownloadTask) this.owner).fileInfo.fileId, event.url);
        if (FileDownloadTask.isFailed((FileDownloadTask) this.owner)) {
            return;
        }
        FileDownloadTask.startSwiftDownload((FileDownloadTask) this.owner, null);
    }

    @Override
    public void onDialogClosed(FullMessageRow message) {
        ((MessagesAsListLoader) this.owner).postRunnable(new com.google.android.material.textfield.h_2(this, message, 4));
    }

    @Override
    public void onDialogReopened(FullMessageRow message) {
        // A null message is dropped. Otherwise it is wrapped in a one-item list for a task tagged
        // 9.
        if (message == null) {
            return;
        }
        Logger.instance.debug("MessagesAsListLoader", "onUpdateMessage");
        ArrayList list = new ArrayList<>();
        list.add(message);
        ((MessagesAsListLoader) this.owner).postRunnable(new DispatchTask(this, list, 9));
    }

    @Override
    public void onClear() {
        ((MessagesAsListLoader) this.owner).postRunnable(new HistoryFetchTask(this, 1));
    }

    @Override
    public void onTargetChanged(String targetId) {
        // Same as onConversationLoaded for a matching brand, except the state task always gets
        // false whatever the welcome setting.
        if (targetId.equals(((MessagesAsListLoader) this.owner).brandId)) {
            MessagesAsListLoader loader = (MessagesAsListLoader) this.owner;
            loader.postRunnable(new MessageStateTask(loader, false, 0));
            loadCurrentOrNewMessages(-1L, -1L, false);
        }
    }

    @Override
    public void onUnreadCountChanged(int count) {
        ((MessagesAsListLoader) this.owner).postRunnable(new ActionRunnable(this, count, 1));
    }

    @Override
    public void onWelcomeMessage(FullMessageRow message, LPWelcomeMessage welcomeMessage, android.support.v4.media.session.j_2 listener) {
        ((MessagesAsListLoader) this.owner).postRunnable(new BackgroundTask(this, message, listener, welcomeMessage, 1));
    }

    @Override
    public void onNetworkLost() {
        ((MessagesAsListLoader) this.owner).postRunnable(new HistoryFetchTask(this, 0));
    }

    @Override
    public void onUrlFailed(String reason) {
        // Skipping a task that has already failed keeps the failure from being reported twice.
        if (FileDownloadTask.isFailed((FileDownloadTask) this.owner)) {
            return;
        }
        ((FileDownloadTask) this.owner).onDownloadFailed(new Exception(StringUtils.concat("failed to generate url.", reason)));
    }

    /**
     * Chooses which range to reload by comparing the query result with the oldest loaded time.
     * With currentOldestMsgTime 1000, a result of 500–1500 reloads 1000–1500 with
     * containsNewMessages false. A result of 1200–1800 reloads 1200–1800 with the caller's flag. A
     * result ending before 1000 counts as history and only re-checks load-more.
     */
    public void handleQueryResults(long oldestMsgTime, long newestMsgTime, boolean containsNewMessages) {
        // Oldest time held by the loader; newestInDataSet below is read from the last item under
        // the loader's lock and stays 0 when the list is empty or that item is null.
        long currentOldestMsgTime = ((MessagesAsListLoader) this.owner).getOldestMessageTime();
        MessagesAsListLoader loader = (MessagesAsListLoader) this.owner;
        long newestInDataSet;
        synchronized (loader) {
            int lastIndex = loader.items.size() - 1;
            int size = loader.items.size();
            newestInDataSet = 0L;
            if (lastIndex >= 0 && lastIndex < size) {
                FullMessageRow lastRow = (FullMessageRow) loader.items.get(lastIndex);
                if (lastRow != null) {
                    newestInDataSet = lastRow.messagingChatMessage.timeStamp;
                }
            }
        }
        Logger logger = Logger.instance;
        logger.debug("MessagesAsListLoader",
                "Got query results: currentOldestMsgTime = " + currentOldestMsgTime + " oldestMsgTime = " + oldestMsgTime + " newestMsgTime = " + newestMsgTime);
        // A result that ends at or after the oldest loaded time overlaps or follows the loaded
        // range; one that ends earlier is history only.
        if (newestMsgTime >= currentOldestMsgTime) {
            if (oldestMsgTime < currentOldestMsgTime) {
                logger.debug("MessagesAsListLoader",
                        "Got query results that *starts before our range time* and ending after our newest message or within dataSet range.");
                // Only the part from the current oldest time onward is reloaded, as not new, and
                // this path also drops the indicator, cancels history loading and re-checks
                // load-more.
                loadCurrentOrNewMessages(currentOldestMsgTime, newestMsgTime, false);
                ((MessagesAsListLoader) this.owner).hideLoadingIndicator();
                HistoryLoadState.cancelLoading(((MessagesAsListLoader) this.owner).historyState);
                checkLoadMoreAfterQuery();
            } else if (oldestMsgTime >= currentOldestMsgTime) {
                HistoryLoadState.cancelLoading(((MessagesAsListLoader) this.owner).historyState);
                // Both branches issue the same reload with the caller's flag; newestInDataSet only
                // changes the log line.
                if (newestMsgTime > newestInDataSet) {
                    logger.debug("MessagesAsListLoader",
                            "Got query results that are *new or starts in our range time* and ending after our newest message.");
                    loadCurrentOrNewMessages(oldestMsgTime, newestMsgTime, containsNewMessages);
                } else {
                    logger.debug("MessagesAsListLoader",
                            "Got query results that are *new or starts in our range time* and ending within dataSet range.");
                    loadCurrentOrNewMessages(oldestMsgTime, newestMsgTime, containsNewMessages);
                }
            }
        } else {
            logger.debug("MessagesAsListLoader", "Got query results that are from history");
            ((MessagesAsListLoader) this.owner).hideLoadingIndicator();
            checkLoadMoreAfterQuery();
        }
    }

    @Override
    public void onAuthenticationExpired() {
        ((ChatActions) this.owner).onAuthenticationExpired();
    }

    @Override
    public void onConversationDataChanged(LPConversationData data) {
        InfraManager.instance.postOnMainThread(new ConversationDataRunnable(this, data, 1));
    }

    @Override
    public void onUserSessionExpired() {
        ((ChatActions) this.owner).onUserSessionExpired();
    }

    @Override
    public void onMarkedUrgent() {
        // EventRunnable tags tell the events apart: 0 avatar click, 1 normal, 2 urgent, 3 feedback
        // shown, 4 dismissed, 5 skipped, 6 screen opened, 7 screen closed.
        InfraManager.instance.postOnMainThread(new EventRunnable(this, 2));
    }

    @Override
    public void onChatEvent(ChatEvent event) {
        ((ChatActions) this.owner).onChatEvent(event);
    }

    @Override
    public void onMarkedNormal() {
        InfraManager.instance.postOnMainThread(new EventRunnable(this, 1));
    }

    @Override
    public void onFeedbackSubmitted(String value) {
        // DispatchTask tag 17 carries feedback values and tag 16 permission requests.
        InfraManager.instance.postOnMainThread(new DispatchTask(this, value, 17));
    }

    @Override
    public void onAgentDetailsReceived(AgentData data) {
        // AgentDataRunnable tag 1 is for agent details and tag 0 for agent changes.
        InfraManager.instance.postOnMainThread(new AgentDataRunnable(this, data, 1));
    }

    @Override
    public void onFeedbackDismissed() {
        InfraManager.instance.postOnMainThread(new EventRunnable(this, 4));
    }

    @Override
    public void onFeedbackShown() {
        InfraManager.instance.postOnMainThread(new EventRunnable(this, 3));
    }

    @Override
    public void onAgentAvatarClicked() {
        InfraManager.instance.postOnMainThread(new EventRunnable(this, 0));
    }

    @Override
    public void onAgentChanged(AgentData data) {
        InfraManager.instance.postOnMainThread(new AgentDataRunnable(this, data, 0));
    }

    @Override
    public void onFeedbackSkipped() {
        InfraManager.instance.postOnMainThread(new EventRunnable(this, 5));
    }

    @Override
    public void onPermissionResult(PermissionType info, boolean flag) {
        // The permission and flag go to a MessageTask tagged 2.
        InfraManager.instance.postOnMainThread(new MessageTask(this, info, flag, 2));
    }

    @Override
    public void onBadgeUpdated(String value, int count) {
        // The badge value and count go to a MessageCountRunnable tagged 0.
        InfraManager.instance.postOnMainThread(new MessageCountRunnable(this, value, count, 0));
    }

    @Override
    public void onChatScreenClosed() {
        InfraManager.instance.postOnMainThread(new EventRunnable(this, 7));
    }

    @Override
    public void onPermissionRequested(PermissionType info) {
        InfraManager.instance.postOnMainThread(new DispatchTask(this, info, 16));
    }

    @Override
    public void onAgentTypingChanged(boolean typing) {
        // FlagRunnable tags: 0 offline hours, 1 connection state, 2 agent typing.
        InfraManager.instance.postOnMainThread(new FlagRunnable(this, typing, 2));
    }

    @Override
    public void onConnectionStateChanged(boolean connected) {
        InfraManager.instance.postOnMainThread(new FlagRunnable(this, connected, 1));
    }

    @Override
    public void onCancel() {
        ((RegistrationZAActivity) this.owner).hideLoader();
    }

    @Override
    public void onChatScreenOpened() {
        InfraManager.instance.postOnMainThread(new EventRunnable(this, 6));
    }

    @Override
    public void onLinkOpened(String url) {
        ((ChatActions) this.owner).onLinkOpened(url);
    }

    /**
     * Declining does nothing, so the user stays in registration; only onYes logs and finishes.
     */
    @Override
    public void onNo() {}

    public FontInfo selectBestFontFile(FontInfo[] fontInfos, int style) {
        // Type 0 makes selectBestMatch read the candidates as FontInfo.
        return (FontInfo) selectBestMatch(fontInfos, style, new EngagementDetailsParser(0));
    }

    @Override
    public Object get() {
        // The provided value is the owner itself, whatever its type.
        return this.owner;
    }

    @Override
    public void onPermissionDenied(PermissionType permission, boolean doNotShowAgain) {
        ((ChatActions) this.owner).onPermissionDenied(permission, doNotShowAgain);
    }

    @Override
    public void onUserActionOnPreventedPermission(PermissionType permission) {
        ((ChatActions) this.owner).onUserActionOnPreventedPermission(permission);
    }

    @Override
    public void onStructuredContentLinkClicked(String link) {
        ((ChatActions) this.owner).onStructuredContentLinkClicked(link);
    }

    @Override
    public void onFormSubmitted(String formId, int status) {
        ((ChatActions) this.owner).onFormSubmitted(formId, status);
    }

    public IBinder getBinder() {
        // The owner must be a Messenger, as sendMessage also needs.
        return ((Messenger) this.owner).getBinder();
    }

    @Override
    public void onOfflineHoursChanged(boolean offline) {
        InfraManager.instance.postOnMainThread(new FlagRunnable(this, offline, 0));
    }

    /** A font requested for a text view (the owner) came in: the view shows it. */
    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        ((android.widget.TextView) this.owner).setTypeface(typeface);
    }

    /** No font came: the text view keeps the one it has. */
    @Override
    public void onTypefaceRequestFailed(int reason) {
        // Only the reason code is logged; no retry is made.
        Logger.instance.warn("ChatDispatcher", "font request failed, reason " + reason);
    }
}
