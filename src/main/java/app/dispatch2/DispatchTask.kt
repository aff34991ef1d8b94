/*
 * Packs a target, an argument and an integer opcode into a Runnable so one short action can be
 * handed to an executor or handler and performed later. run() switches on the opcode, casts the
 * two stored values to the types that branch expects and does one thing: UI work (view tags, call
 * buttons, soft keyboard, confetti), socket and session state changes, database writes for
 * conversations, messages and users, or passing results and errors on to listeners and local
 * broadcasts. No branch keeps state between runs; each uses only the three values given at
 * construction. Callers must pair each opcode with matching target and argument types, and any
 * opcode without its own branch falls into the final confetti branch.
 */
package app.dispatch2

import android.app.job.JobParameters
import android.content.ContentValues
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import ams.core.CallDialogInfo
import ams.core.ChatMessage
import ams.core.Conversation
import ams.core.ConversationData
import ams.core.ConversationStore
import ams.core.FullMessageRow
import ams.core.MessageStatus
import ams.core.ConversationRepository
import ams.core.UserProfile2
import ams.core.UserStore
import ams.core.UserTask

import registration.PasswordFragment
import registration.PhoneFragment

import broadcast.LocalBroadcastManager

import callbacks.ChatActions

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView
import com.evtario.sportpesa.authmodule.ui.rega.StartPlayingActivity
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText

import chat.command.QueryMessagesCommand

import components.ListenerHolder
import components.ProviderHolder

import config.ViewFinder

import nl.dionsegijn.konfetti.ParticleSystem as ConfettiBuilder

import nl.dionsegijn.konfetti.emitters.StreamEmitter as ConfettiEmitterConfig

import nl.dionsegijn.konfetti.models.Shape as ConfettiShape
import nl.dionsegijn.konfetti.models.Shape.Circle as ConfettiShapeCircle
import nl.dionsegijn.konfetti.models.Shape.Square as ConfettiShapeSquare
import nl.dionsegijn.konfetti.models.Size as ConfettiSize

import connection.CertificateErrorHandler
import connection.ErrorMessageHandler

import app.conversation.ConversationFragment

import app.callback.Database
import app.callback.Deferred

import errors.ExceptionTaskHandler

import images.ImageLoadTask

import infra.InfraManager

import logging.Logger

import app.messages.list.HistoryLoadState
import app.messages.list.MessagesAsListLoader

import app.chat2.CertificateErrorCode
import app.chat2.ChatDispatcher
import app.chat2.DataQueryType
import app.chat2.ErrorCode
import app.chat2.AppContext

import app.connection.ConnectionParams

import nl.dionsegijn.konfetti.KonfettiView

import permissions.PermissionType

import providers.ResultWrapper

import resources.BoolRes
import resources.ColorRes
import resources.DrawableRes
import resources.IntegerRes
import resources.StringRes

import platform.App

import session.ChatSession
import crypto.EncryptionVersion
import session.SessionListener
import session.SessionState

import socket.SocketHandler
import socket.SocketWrapper

import app.task.ConversationRefresher
import app.task.SubscriptionManager

import text.MarkdownDetector

import compat.ColorUtils
import format.DateFormatUtils
import chat.ams.view.AgentInvitationViewHolder

import java.util.ArrayList
import java.util.Locale
import java.util.Objects

import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Runs one of several deferred actions, selected by [opcode], on [target] with [argument].
 */
class DispatchTask(
    target: Any?,
    argument: Any?,
    opcode: Int
) : Runnable {

    /**
     * Both values are kept untyped and cast inside run(), so a target or argument of the wrong
     * type for the opcode fails with ClassCastException when the task runs, not when it is built.
     */
    val target: Any?
    val argument: Any?
    val opcode: Int

    /**
     * The assignments only copy the constructor values; the task never changes them, so running
     * the same instance twice repeats the same action.
     */
    init {
        this.target = target
        this.argument = argument
        this.opcode = opcode
    }

    override fun run() {
        // Fixed query type reported by the two error-forwarding branches (opcodes 18 and 26),
        // whatever actually failed.
        val queryType = DataQueryType.QUERY_MESSAGES
        when (opcode) {
            0 -> {
                // A tag key of -1 turns that step off; either, both or neither step may run on the
                // same views.
                val tagKeys = this.target as ViewTagKeys
                val views = this.argument as Array<View>?
                if (tagKeys.timestampTagKey != -1) {
                    for (view in views!!) {
                        view.setTag(tagKeys.timestampTagKey, System.nanoTime())
                    }
                }
                // Runs after the timestamp pass, so if both keys are equal the tag ends up null.
                if (tagKeys.clearTagKey != -1) {
                    for (i2 in views!!.indices) {
                        views[i2].setTag(tagKeys.clearTagKey, null)
                    }
                }
                return
            }
            1 -> {
                val markdownDetector = this.target as MarkdownDetector
                val typeface = this.argument as Typeface?
                markdownDetector.applyTypeface(typeface)
                return
            }
            2 -> {
                val jobInfoSchedulerService = this.target as JobInfoSchedulerService
                val jobParameters = this.argument as JobParameters
                val schedulerValue = JobInfoSchedulerService.b
                // The second argument false tells the job scheduler the job finished and does not
                // need to be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false)
                return
            }
            3 -> {
                val providerHolder = this.target as ProviderHolder
                val resultWrapper = this.argument as ResultWrapper?
                if (providerHolder.provider !== ProviderHolder.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking the pending handler, clearing it and publishing the provider happen under
                // the holder's lock so they are seen together by other threads using that lock.
                val handler = synchronized(providerHolder) {
                    val pendingHandler = providerHolder.handler
                    providerHolder.handler = null
                    providerHolder.provider = resultWrapper
                    pendingHandler
                }
                // The handler taken out is only checked here; if none was pending, requireNonNull
                // throws NullPointerException after the provider has already been stored.
                Objects.requireNonNull(handler)
                return
            }
            4 -> {
                val listenerHolder = this.target as ListenerHolder
                val resultWrapper2 = this.argument as ResultWrapper?
                synchronized(listenerHolder) {
                    // While values is null, results are still being gathered, so the wrapper
                    // itself is queued; once values exists the wrapper is resolved at once with
                    // get() and only its value is kept.
                    if (listenerHolder.values == null) {
                        listenerHolder.providers.add(resultWrapper2)
                    } else {
                        // In this path a null wrapper throws at the !! while the lock is held.
                        listenerHolder.values.add(resultWrapper2!!.get())
                    }
                }
                return
            }
            6 -> {
                val deferred = this.target as Deferred
                val obj = this.argument
                // The argument is passed through unchanged and may be null.
                deferred.listener.onResult(obj)
                return
            }
            7 -> {
                val conversationFragment = this.target as ConversationFragment
                val str = this.argument as String?
                val defaultZero = ConversationFragment.DEFAULT_VALUE
                // The string, null included, goes straight to the fragment.
                conversationFragment.setConversationId(str)
                return
            }
            8 -> {
                val messagesAsListLoader = this.target as MessagesAsListLoader
                val fullMessageRow = this.argument as FullMessageRow?
                // Replace the newest welcome dialog row (index 0 is not checked).
                for (i2 in messagesAsListLoader.items.size - 1 downTo 1) {
                    // Every item from index 1 upward is cast to FullMessageRow, so another row
                    // type there would throw ClassCastException.
                    val dialogConfig = (messagesAsListLoader.items.get(i2) as FullMessageRow).messagingChatMessage
                    // A row matches only if both hold: dialogId equals the literal welcome key and
                    // serverSequence is -4.
                    if (dialogConfig.dialogId.equals("KEY_WELCOME_DIALOG_ID") && dialogConfig.serverSequence == -4) {
                        // Example: with 5 items, indices 4, 3, 2, 1 are checked in that order; if
                        // 3 and 1 both match, only 3 is updated and the loop stops. A null
                        // replacement row throws at the !! only when a match is found.
                        messagesAsListLoader.updateItem(i2, fullMessageRow!!.messagingChatMessage, true)
                        break
                    }
                }
                return
            }
            9 -> {
                val chatDispatcher = this.target as ChatDispatcher
                val arrayList = this.argument as ArrayList<*>?
                (chatDispatcher.owner as MessagesAsListLoader).mergeHistory(arrayList, false)
                return
            }
            10 -> {
                val historyLoadState = this.target as HistoryLoadState
                val chatMessageListRecyclerView = this.argument as ChatMessageListRecyclerView?
                if (historyLoadState.newMessagesIndex > -1) {
                    Logger.instance.debug("MessagesAsListLoader_LOAD", "remove loading for NewMessages")
                    historyLoadState.activeNewMessageLoadings.remove()
                    // The row is removed from the owner's list before the adapter is told, and the
                    // accessibility announcement happens between the two only when a recycler view
                    // was supplied.
                    historyLoadState.owner.removeItem(historyLoadState.newMessagesIndex, "removeLoadingForNewMessages")
                    if (chatMessageListRecyclerView != null) {
                        MessagesAsListLoader.announceResource(
                            historyLoadState.owner,
                            chatMessageListRecyclerView,
                            StringRes.lp_accessibility_loaded_messages
                        )
                    }
                    historyLoadState.owner.adapter.onItemRemoved(historyLoadState.newMessagesIndex)
                    // Resetting to -1 makes a second run a no-op. Example: index 7 removes row 7,
                    // reports removal at 7 to the adapter, then sets -1.
                    historyLoadState.newMessagesIndex = -1
                }
                return
            }
            11 -> {
                val agentInvitationViewHolder = this.target as AgentInvitationViewHolder
                // The argument is used only for the tooltip text at the end, so a null record
                // still lets both buttons be restyled before the !! throws.
                val conversationVisitRecord = this.argument as CallDialogInfo?
                agentInvitationViewHolder.joinButton.setImageDrawable(
                    agentInvitationViewHolder.itemView.getResources()
                        .getDrawable(DrawableRes.lp_voice_video_join_call_button_image)
                )
                // The tint is applied only when the boolean resource asks not to render the
                // original image; otherwise the drawable keeps its own colours.
                if (!ViewFinder.getBoolean(BoolRes.lp_voice_video_accept_button_render_original_image)) {
                    agentInvitationViewHolder.joinButton.setColorFilter(
                        ColorUtils.getColor(
                            agentInvitationViewHolder.itemView.getContext(),
                            ColorRes.lp_voice_video_accept_button_tint
                        )
                    )
                }
                // The reject button is restyled only when the end-call button type integer is
                // non-zero; with 0 it keeps whatever image it already had.
                if (agentInvitationViewHolder.itemView.getResources()
                        .getInteger(IntegerRes.lp_voice_video_end_call_button_type) != 0
                ) {
                    agentInvitationViewHolder.rejectButton.setImageDrawable(
                        agentInvitationViewHolder.itemView.getResources()
                            .getDrawable(DrawableRes.lp_voice_video_end_call_button_image)
                    )
                    if (!ViewFinder.getBoolean(BoolRes.lp_voice_video_decline_button_render_original_image)) {
                        agentInvitationViewHolder.rejectButton.setColorFilter(
                            ColorUtils.getColor(
                                agentInvitationViewHolder.itemView.getContext(),
                                ColorRes.lp_voice_video_decline_button_tint
                            )
                        )
                    }
                }
                // The tooltip string is chosen by isVideoCall(): the video text when true, the
                // voice text otherwise.
                agentInvitationViewHolder.setMessageText(
                    if (conversationVisitRecord!!.isVideoCall()) agentInvitationViewHolder.getContainerView()
                        .getResources()
                        .getString(StringRes.video_cobrowseActiveCallTooltip) else agentInvitationViewHolder.getContainerView()
                        .getResources()
                        .getString(StringRes.voice_cobrowseActiveCallTooltip)
                )
                return
            }
            12 -> {
                val socketHandler = this.target as SocketHandler
                val connectionParams = this.argument as ConnectionParams?
                val stateHolder = socketHandler.stateHolder
                // A null state holder means the connection was closed, so the request is only
                // logged and dropped.
                if (stateHolder == null) {
                    Logger.instance.debug(
                        "SocketHandler",
                        "Can't handleConnect. Connection is closed."
                    )
                    return
                }
                // The state's enum ordinal picks the action below; reordering that enum would
                // change which states connect or disconnect.
                val state = stateHolder.j() as socket.SocketState
                Logger.instance.debug(
                    "SocketHandler", "handleConnect with state " + state + ". "
                )
                val ordinal = state.ordinal
                // A new connection is opened only from the states with ordinals 0, 4 and 5.
                if (ordinal == 0 || ordinal == 4 || ordinal == 5) {
                    Logger.instance.debug("SocketHandler", "openConnection")
                    // Throws NullPointerException before any wrapper is made when no client config
                    // is set.
                    Objects.requireNonNull(socketHandler.clientConfig)
                    val socketWrapper = SocketWrapper(socketHandler)
                    // The new wrapper is stored on the handler before connect() runs, so it stays
                    // stored even if connect throws.
                    socketHandler.wrapper = socketWrapper
                    try {
                        socketWrapper.connect(connectionParams)
                    } catch (e: IllegalArgumentException) {
                        // Only IllegalArgumentException is caught and logged; any other exception
                        // from connect leaves run() uncaught.
                        Logger.instance.error("SocketHandler", "Error: ", e)
                    }
                } else if (ordinal == 2) {
                    // State ordinal 2 disconnects; every other ordinal not listed above only logs
                    // the state and returns.
                    socketHandler.disconnect()
                }
                return
            }
            13 -> {
                val imageLoadTask = this.target as ImageLoadTask
                val imageView = this.argument as ImageView
                // The bitmap is read from the task's host at run time, not when the task was
                // built, and may be null.
                imageView.setImageBitmap(imageLoadTask.host.bitmap)
                // The view is shown only after its bitmap is set.
                imageView.setVisibility(View.VISIBLE)
                return
            }
            14 -> {
                val chatSession = this.target as ChatSession
                val sessionState = this.argument as SessionState?
                chatSession.state = sessionState
                return
            }
            15 -> {
                val sessionListener = this.target as SessionListener
                // The argument goes to the listener untouched, with the flag fixed at true.
                sessionListener.deliver(this.argument, true)
                return
            }
            16 -> {
                val chatDispatcher2 = this.target as ChatDispatcher
                val permissionType = this.argument as PermissionType?
                (chatDispatcher2.owner as ChatActions).onUserActionOnPreventedPermission(permissionType)
                // The owner's callback runs first; a null permission type reaches it and only then
                // throws at the !! below, so no broadcast is sent for null.
                val appContext = InfraManager.instance.appContext
                val intent = Intent("LP_ON_USER_ACTION_ON_PREVENTED_PERMISSION")
                // The extra carries the enum ordinal, not its name, so receivers must map it back
                // using the same enum order.
                intent.putExtra("LP_PERMISSION_TYPE_EXTRA", permissionType!!.ordinal)
                LocalBroadcastManager.getInstance(appContext.getApplicationContext()).sendBroadcast(intent)
                return
            }
            17 -> {
                val chatDispatcher3 = this.target as ChatDispatcher
                val linkUri = this.argument as String?
                (chatDispatcher3.owner as ChatActions).onStructuredContentLinkClicked(linkUri)
                // Unlike the permission branch, a null link URI is passed to the owner and also
                // broadcast, as a null extra.
                val appContext2 = InfraManager.instance.appContext
                val intent2 = Intent("LP_ON_STRUCTURED_CONTENT_LINK_CLICKED")
                intent2.putExtra("LP_LINK_URI_EXTRA", linkUri)
                LocalBroadcastManager.getInstance(appContext2.getApplicationContext()).sendBroadcast(intent2)
                return
            }
            18 -> {
                val queryMessagesCommand = this.target as QueryMessagesCommand
                val intent3 = this.argument as Intent
                Objects.requireNonNull(queryMessagesCommand)
                val defaultSettings = SubscriptionManager.defaultParser
                // A missing extra gives an Exception whose message is null.
                val stringExtra = intent3.getStringExtra("TASK_ERROR_MESSAGE")
                val exception = Exception(stringExtra)
                // The listener always receives the fixed QUERY_MESSAGES type, whatever command
                // failed.
                queryMessagesCommand.listener.onTaskError(queryType, exception)
                return
            }
            19 -> {
                val conversationData = this.target as ConversationData
                val arrayList2 = this.argument as ArrayList<Any?>?
                val controller = ChatDispatcher.getInstance().owner as AppContext
                // await() blocks the running thread until the dialog store answers; the list must
                // be non-null, and any items already in it stay ahead of the loaded dialogs.
                arrayList2!!.addAll(
                    controller.dialogStore.queryByConversation(conversationData.conversationId)
                        .await() as ArrayList<*>
                )
                // The same list instance that received the query results is handed to the
                // conversation data.
                conversationData.setDialogs(arrayList2)
                return
            }
            20 -> {
                val certificateErrorHandler = this.target as CertificateErrorHandler
                val exception = this.argument as Exception?
                Objects.requireNonNull(certificateErrorHandler)
                // A peer-verification failure is reported twice, under the general error code and
                // under the certificate error code, both with the exception message.
                if (exception is SSLPeerUnverifiedException) {
                    certificateErrorHandler.connectionManager.errorCallbacks.reportError(
                        ErrorCode.INVALID_CERTIFICATE,
                        exception.message
                    )
                    certificateErrorHandler.connectionManager.errorCallbacks.reportCertificateError(
                        CertificateErrorCode.INVALID_CERTIFICATE,
                        exception.message
                    )
                }
                // Every exception, and a null argument too, finally reaches the listener, whether
                // or not it was reported above.
                certificateErrorHandler.listener.onError(exception)
                return
            }
            21 -> {
                val errorMessageHandler = this.target as ErrorMessageHandler
                errorMessageHandler.handleMessage(this.argument as String?)
                return
            }
            22 -> {
                val conversationRefresher = this.target as ConversationRefresher
                val str2 = this.argument as String?
                val requestsMap = ConversationRefresher.missingDialogs
                Objects.requireNonNull(conversationRefresher)
                Logger.instance.debug(
                    "FetchConversationManager",
                    "Finished updating conversations in DB. waiting for query messages responses (if there is))"
                )
                // The connection is looked up by the string key twice; only a non-null result is
                // marked updated, and an unknown key does nothing beyond the log line.
                if (conversationRefresher.appContext.clientProperties.getConnection(str2) != null) {
                    val connection =
                        conversationRefresher.appContext.clientProperties.getConnection(str2)
                    val bool5 = true
                    connection.setIsUpdated(bool5)
                }
                return
            }
            23 -> {
                val conversationStore = this.target as ConversationStore
                val conversation = this.argument as Conversation
                Objects.requireNonNull(conversationStore)
                val contentValues3 = ContentValues()
                contentValues3.put("brand_id", conversation.brandId)
                contentValues3.put("target_id", conversation.targetId)
                contentValues3.put("conversation_id", conversation.conversationId)
                // State and time-to-respond type are stored as enum ordinals, so changing the
                // order of either enum changes the meaning of rows already saved.
                contentValues3.put("state", conversation.state.ordinal)
                contentValues3.put("ttr_type", conversation.ttrType.ordinal)
                contentValues3.put("request_id", conversation.requestId)
                val integer6 = -1
                // The new pending row starts with unread count -1 and a start timestamp of the
                // current wall-clock time in milliseconds.
                contentValues3.put("unread_msg_count", integer6)
                contentValues3.put(
                    "start_timestamp",
                    System.currentTimeMillis()
                )
                (conversationStore.database as Database).insert(contentValues3)
                Logger.instance.debug(
                    "AmsConversations",
                    "create New Pending Conversation - tempID = " + conversation.conversationId
                )
                // The broadcast goes out after the insert call returns, with the temporary
                // conversation id just logged.
                ConversationStore.broadcastConversationUpdate(conversation)
                return
            }
            24 -> {
                val messageStore = this.target as ConversationRepository
                var conversationId: String?
                conversationId = this.argument as String?
                Objects.requireNonNull(messageStore)
                var status1 = MessageStatus.ERROR
                val controller = ChatDispatcher.getInstance().owner as AppContext
                Objects.requireNonNull(controller)
                Logger.instance.debug(
                    "Messaging",
                    "getInProgressUploadMessageRowIdsString: direct call (no service)"
                )
                val inProgressRowIds = controller.inProgressUploadRowIds()
                // The conversation id, the in-progress upload row ids and the string "0" become
                // the selection arguments; the same where clause and arguments are used for both
                // the query and the update below.
                val buildArgs = messageStore.buildArgs(
                    conversationId,
                    inProgressRowIds,
                    0.toString()
                )
                val buildPendingMessagesWhere = messageStore.buildPendingMessagesWhere(inProgressRowIds)
                val messagesDb = messageStore.database as Database
                // A null cursor skips both the listener calls and the status update, so nothing
                // changes.
                var query = messagesDb.query(null, buildPendingMessagesWhere, buildArgs)

                if (query != null) {
                    try {
                        // Nothing pending: leave the stored statuses untouched.
                        if (query.count == 0) {
                            return
                        }
                        // The early return above still closes the cursor through the finally
                        // block.
                        if (query.moveToFirst()) {
                            var message: ChatMessage
                            while (true) {
                                message = ConversationRepository.messageFromCursor(query)
                                // Each pending message is marked ERROR in memory before the
                                // listener hears of it, with -1 passed as the last item value.
                                message.status = status1
                                val rowId = query.getLong(query.getColumnIndex("_id"))
                                // Example: 3 pending rows give three onDialogReopened calls, in
                                // cursor order.
                                messageStore.getListener()
                                    .onDialogReopened(messageStore.createMessageItem(rowId, message, -1L))
                                if (!query.moveToNext()) {
                                    break
                                }
                            }
                        }
                    } finally {
                        query.close()
                    }
                    // The update runs only after the cursor is closed and only when at least one
                    // row matched.
                    val contentValues2 = ContentValues()
                    // The status column is set to the fixed value 4 for every row that matches the
                    // pending where clause.
                    contentValues2.put("status", 4)
                    val f = (messageStore.database as Database).update(
                        contentValues2,
                        buildPendingMessagesWhere,
                        buildArgs
                    )
                    // Example: an update touching 3 rows logs "Updated 3 messages on DB with state
                    // ERROR".
                    Logger.instance.debug(
                        "AmsMessages",
                        String.format(Locale.ENGLISH, "Updated %d messages on DB with state %s", f, status1)
                    )
                }
                return
            }
            25 -> {
                val userStore = this.target as UserStore
                val userProfile2 = this.argument as UserProfile2
                Objects.requireNonNull(userStore)
                Logger.instance.debug(
                    "AmsUsers",
                    "updateUserProfile type:" + DateFormatUtils.userTypeName(userProfile2.userType) + ", id = " + userProfile2.originatorId
                )
                // The version is set on the profile object itself before conversion, so both the
                // saved row and the caller's object carry VERSION_1.
                userProfile2.encryptionVersion = EncryptionVersion.VERSION_1
                val contentValues = userStore.toContentValues(userProfile2)
                val usersDb = userStore.database as Database
                usersDb.replace(contentValues)
                // User type 1 is handled as the consumer: a user task is scheduled for its id and
                // a consumer-changed broadcast is sent; every other type is handled as an agent.
                if (userProfile2.userType == 1) {
                    val consumerId = userProfile2.originatorId
                    // The task is handed to the executor and runs later; the broadcast below does
                    // not wait for it.
                    App.execute(UserTask(userStore, consumerId, 1))
                    val bundle = Bundle()
                    bundle.putString("EXTRA_KEY_ID", userProfile2.originatorId)
                    bundle.putString("EXTRA_KEY_FULL_NAME", userProfile2.getFullName())
                    App.sendBroadcast("BROADCAST_CONSUMER_CHANGED", bundle)
                } else {
                    // Agent broadcasts add the nickname, which the consumer broadcast does not
                    // carry.
                    val bundle2 = Bundle()
                    bundle2.putString("EXTRA_KEY_AGENT_SERVER_ID", userProfile2.originatorId)
                    bundle2.putString("EXTRA_KEY_AGENT_FULL_NAME", userProfile2.getFullName())
                    bundle2.putString("EXTRA_KEY_AGENT_NICKNAME", userProfile2.nickname)
                    App.sendBroadcast("BROADCAST_AGENT_CHANGED", bundle2)
                }
                return
            }
            26 -> {
                val exceptionTaskHandler = this.target as ExceptionTaskHandler
                val exception2 = this.argument as Exception?
                exceptionTaskHandler.listener.onTaskError(queryType, exception2)
                return
            }
            27 -> {
                val passwordFragment = this.target as PasswordFragment
                val inputMethodManager = this.argument as InputMethodManager
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT; the keyboard is requested before the
                // field asks for focus.
                inputMethodManager.showSoftInput(passwordFragment.binding.passwordInput as SettingsEditText, 1)
                (passwordFragment.binding.passwordInput as SettingsEditText).requestFocus()
                return
            }
            28 -> {
                val phoneFragment = this.target as PhoneFragment
                val inputMethodManager2 = this.argument as InputMethodManager
                // Same order as the password branch: implicit keyboard request first, then focus,
                // then the touch events.
                inputMethodManager2.showSoftInput(phoneFragment.binding.editView as SettingsEditText, 1)
                (phoneFragment.binding.editView as SettingsEditText).requestFocus()
                // Simulated tap (down, then up) on the phone input.
                (phoneFragment.binding.editView as SettingsEditText).dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        0,
                        0.0f,
                        0.0f,
                        0
                    )
                )
                (phoneFragment.binding.editView as SettingsEditText).dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        1,
                        0.0f,
                        0.0f,
                        0
                    )
                )
                // Both events share one uptime for down time and event time, sit at (0, 0) in the
                // view's coordinates and carry no meta state; action 0 is ACTION_DOWN and 1 is
                // ACTION_UP.
                return
            }
            else -> {
                // Reached by any opcode without its own branch, including 5, so the target must
                // then be a StartPlayingActivity and the argument an IntArray.
                val startPlayingActivity = this.target as StartPlayingActivity
                val iArray = this.argument as IntArray
                val konfettiView = startPlayingActivity.binding.o as KonfettiView
                val builder = ConfettiBuilder(konfettiView)
                // Each int in the array is a colour for the pieces; an empty array adds no
                // colours.
                builder.addColors(*iArray)
                // Angles run from 0 to 359 degrees (the system converts them to radians), so
                // pieces fly in almost every direction.
                builder.setDirection(0.0, 359.0)
                // Pieces start at a random speed between 2 and 5, fade out and live for 3000 ms
                // each.
                builder.setSpeed(2.0f, 5.0f)
                builder.setFadeOutEnabled(true)
                val l3 = 3000L
                builder.setTimeToLive(l3)
                // The shape and size arrays are copied into lists by loops whose type checks
                // always pass, so every entry is kept: both shapes and the one size.
                val shapes = arrayOf<ConfettiShape>(
                    ConfettiShapeSquare,
                    ConfettiShapeCircle
                )
                val shapeList = ArrayList<ConfettiShape>()
                for (i3 in 0 until shapes.size) {
                    val shape = shapes[i3]
                    if (shape is ConfettiShape) {
                        shapeList.add(shape)
                    }
                }
                builder.addShapes(*shapeList.toTypedArray())
                // A single size entry is used, so all pieces share the same size and mass.
                val sizes: Array<ConfettiSize> = arrayOf(ConfettiSize(10, 4f))
                val sizeList: ArrayList<ConfettiSize>
                sizeList = ArrayList()
                for (i4 in 0 until sizes.size) {
                    val confettiSize = sizes[i4]
                    if (confettiSize is ConfettiSize) {
                        sizeList.add(confettiSize)
                    }
                }
                builder.addSizes(*sizeList.toTypedArray())
                val maxX = (startPlayingActivity.binding.o as KonfettiView).getWidth() + 50.0f
                val maxY = -50.0f
                builder.setPosition(-50.0f, maxX, -50.0f, maxY)
                // No particle cap (-1), 3500 ms of emission, 400 pieces a second.
                val emitterConfig = ConfettiEmitterConfig()
                emitterConfig.build(400, 3500L, -1)
                val targetView = konfettiView
                Objects.requireNonNull(targetView)
                // The render system is built from the builder's settings as they stand now, the
                // builder is added to the view's systems (its update listener hears of it) and
                // invalidate() requests the redraw that starts drawing.
                builder.emitter(emitterConfig)
                return
            }
        }
    }
}
