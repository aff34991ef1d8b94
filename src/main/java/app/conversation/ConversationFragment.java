/*
 * Runs the conversation screen of a messaging SDK. It reads brand, auth and view settings from its
 * arguments and sets up the message list, input bar and connection status view. Taps on files,
 * links, images and attachments go to system activities or to child fragments for image view,
 * caption preview, cobrowse, feedback and appointments. onResume registers local broadcast
 * receivers, reconnects the brand and restores the typed draft; onPause undoes the registrations,
 * closes the socket or schedules its closing, and saves the scroll position and the encrypted
 * draft. The flags externalActivityLaunched, datePickerShowing and permissionRequestPending are
 * set before the screen is left and are read in onPause, onStop and onResume to tell a short trip
 * to another screen from really leaving.
 */
package app.conversation;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import accessibility.Announcer;
import actions.ClickActionResolver;
import ams.core.AmsAccount;
import ams.core.ActiveDialog;
import ams.core.AmsConnection;
import ams.core.ConversationRepository;
import ams.core.ConversationStore;
import ams.core.ConversationStoreTask;
import ams.core.DialogStore;
import ams.core.FullMessageRow;
import ams.core.WelcomeMessageTask;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.chat2.FormSubmitEvent;
import app.chat2.ShowDialog;
import app.connection.EventHandler;
import app.connection.ConnectingState;
import app.events.ServiceStateEvent;
import app.messages.list.CoBrowseMessageTask;
import app.messages.list.MessageWindowAttachListener;
import app.messages.list.MessagesAsListAdapter;
import app.messages.list.MessagesAsListLoader;
import app.messages.list.ViewStateTask;
import appointmentlog.AppointmentLog;
import brand.BrandConfig;
import appointments.AppointmentSchedulerFragment;
import appointments.AppointmentSettings;
import appointments.AppointmentSettingsCompanion;
import platform.App;
import app.callback.Deferred;
import api.client.IidComponent;
import checks.Preconditions2;
import collections.DelegateSet;
import compat.ColorUtils;
import compat.ConnectionStatusListener;
import format.DateFormatUtils;
import config.ViewFinder;
import contextual.ChatCallbacks;
import contextual.DefaultContextualBehavior;
import events.ItemEventListener;
import contextual.ToolbarContextualBehavior;
import crypto.Encryptor;
import detection.MarkdownDetector;
import messaging.ui.DialogClickListener;
import encryption.DbEncryptionService;
import encryption.EncryptionAndroidInterface;
import executors.SocketPoolFactory;
import app.task.ConversationRefresher;
import files.FileSharingType;
import host.ConversationsHost;
import images.ImageLoader;
import infra.InfraManager;
import infra.LocalReceiverRegistration;
import infra.Registry;
import infra.StringIds;
import infrares.InfraBoolRes;
import lifecycle.AppForeground;
import logging.Logger;
import messagingui.AnimRes;
import messagingui.BoolRes;
import messagingui.ColorRes;
import messagingui.DrawableRes;
import messagingui.IdRes;
import messagingui.IntegerRes;
import messagingui.LayoutRes;
import messagingui.SdkState;
import messagingui.StringRes;
import messagingui.StyleRes;
import notifications.NotificationCache;
import graphics.DrawableUtils;
import payload.JsonPayload;
import permissions.PermissionType;
import messaging.requests.CsatRequest;
import messaging.logging.AppLogger;
import scroll.ScrollDownIndicatorNone;
import scrolling.ScrollIndicatorListener;
import socket.SocketManager;
import model.ChatState;
import statemachine.StateMachine;
import storage.AuthState;
import storage.ConsumerManager;
import prefs.Preferences;
import text.StringUtils;
import crypto.EncryptionVersion;
import common.LanguageProvider;
import tasks.UnregisterPusherCommand;
import timers.ConversationTimerTask;
import timers.ConversationTimers;
import welcome.WelcomeMessageCallback;
import welcome.WelcomeMessageStore;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.messaging_ui.fragment.ConnectionStatusController;
import com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage;
import com.evdedex.infra.messaging_ui.uicomponents.AttachmentMenu;
import com.evdedex.infra.messaging_ui.uicomponents.ScrollDownIndicator;
import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;
import com.evdedex.infra.messaging_ui.utils.ConversationInBackgroundService;
import com.evdedex.infra.ui.view.uicomponents.BaseEnterMessage;
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo;
import com.evdedex.lpdatepicker.CalendarInitInfo;
import com.evdedex.messaging.wm.WelcomeMessageBroadcastReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversationFragment extends Fragment implements ActionCallbacks, ChatCallbacks, ConversationCallback, ResultAction, Announcer, WelcomeMessageCallback {

    /**
     * Set to 0 in the static initializer; within this class it is only assigned.
     */
    public static final int DEFAULT_VALUE;
    public String brandId;
    /**
     * Authentication settings from the "auth_key" argument; onResume passes them to connectBrand
     * and also reads them for the outbound-message check.
     */
    public LPAuthenticationParams authParams;
    /**
     * View settings from the "view_params" argument. When present they decide readOnly in
     * onCreate; onActivityCreated applies them to the SDK context and onResume passes them to
     * connectBrand.
     */
    public ConversationViewParams viewParams;
    /**
     * Created in onCreate around this fragment; onPause and onResume read the brand id through its
     * fragment field, and the input bar uses it as its brand id provider.
     */
    public VoicePermissionListener conversationProvider;
    public String conversationId;
    /**
     * Either the toolbar or the default contextual behavior, chosen in onCreate from a config flag
     * and seeded with the saved selection; while it is in contextual mode, taps on local files are
     * ignored.
     */
    public ItemEventListener contextualBehavior;
    public AttachmentMenu attachmentMenu;
    public ConnectionStatusController connectionStatusController;
    /**
     * Mirrors the connected state that onResume computes for the brand.
     */
    public boolean conversationActive;
    /**
     * Both are read from config in onActivityCreated; setAgentTyping uses the first to choose
     * between a bubble in the list and the listener's progress indicator, and the second to decide
     * whether typing is announced.
     */
    public boolean showAgentTypingInBubble;
    public boolean announceAgentTyping;
    /**
     * From the "SDKMode" argument; when true, onCreateView leaves the root view's background
     * untouched.
     */
    public boolean sdkMode;
    /**
     * Layout manager state read back from the saved bundle in onActivityCreated.
     */
    public Parcelable recyclerViewState;
    /**
     * Integer list and flag read from the saved bundle in onCreate and passed into the contextual
     * behavior, so a selection survives recreation.
     */
    public ArrayList contextualState;
    public boolean contextualStateFile;
    /**
     * When true, checkStoragePermission reports document sharing instead of photo sharing, and a
     * storage result under request code 1 opens the document picker or reports document sharing;
     * onRequestPermissionsResult clears it in both cases.
     */
    public boolean documentSharingPending;
    /**
     * Set just before the camera, gallery, document picker, create-document screen or file chooser
     * is launched. While set, onPause skips clearing history and onStop starts the background
     * service; onResume clears it unless a permission request is pending.
     */
    public boolean externalActivityLaunched;
    /**
     * Cleared in onResume and whenever request code 7 returns; onPause and onStop read it together
     * with externalActivityLaunched.
     */
    public boolean datePickerShowing;
    /**
     * Set before each requestPermissions call in requestMediaPermissions and cleared first in
     * onRequestPermissionsResult. While it is set, onPause leaves the socket and history alone and
     * onResume keeps externalActivityLaunched. The storage request in checkStoragePermission does
     * not set it.
     */
    public boolean permissionRequestPending;
    /**
     * The dialog id and URL are held across the camera and microphone permission round trips so
     * that onRequestPermissionsResult can call requestMediaPermissions again; showCobrowseFragment
     * clears both when it adds a new fragment.
     */
    public String pendingDialogId;
    public String pendingUrl;
    /**
     * Set to the brand name string in onActivityCreated and replaced by setAgentName; when it is
     * empty or null, the typing announcement uses the generic text.
     */
    public String agentName;
    /**
     * Both flags are reset to false when refreshLoadingViewOption shows the loading view.
     */
    public boolean hideUntilAuthPending;
    public boolean authLoadingVisible;
    public View loadingView;
    public ChatMessageListRecyclerView chatMessageList;
    public View liveRegionView;
    public TextView emptyView;
    public AmsEnterMessage enterMessageView;
    public RelativeLayout enterMessageContainer;
    /**
     * Each registration is created on the first onResume with its list of broadcast actions and a
     * ConversationReceiver, and is unregistered in onPause.
     */
    public LocalReceiverRegistration connectionReceiver;
    public LocalReceiverRegistration csatConversationReceiver;
    public LocalReceiverRegistration csatDialogReceiver;
    public LocalReceiverRegistration formUrlReceiver;
    public LocalReceiverRegistration cobrowseWebviewReceiver;
    public LocalReceiverRegistration cobrowseReceivedReceiver;
    public LocalReceiverRegistration agentChangedReceiver;
    public LocalReceiverRegistration agentTypingReceiver;
    public LocalReceiverRegistration unauthenticatedExpiredReceiver;
    public LocalReceiverRegistration fileUploadFailedReceiver;
    /**
     * Platform receiver registered with the activity in onResume and unregistered in onPause and
     * onDestroy; onDestroy also drops the reference.
     */
    public WelcomeMessageBroadcastReceiver welcomeMessageReceiver;
    /**
     * The host activity when it implements ConversationListener, otherwise an
     * EmptyConversationListener; set in onActivityCreated. Many methods call it without a null
     * check, so they rely on onActivityCreated having run first.
     */
    public ConversationListener callback;
    /**
     * Built in onActivityCreated once the view exists, and cancelled and set to null in
     * onDestroyView, so every use checks it for null.
     */
    public ConversationTimers conversationTimers;
    /**
     * True hides the input bar in onViewCreated. It is saved and restored with the instance state,
     * and the view params replace it when they are present.
     */
    public boolean readOnly = false;

    static {
        DEFAULT_VALUE = 0;
        DelegateSet delegates = androidx.appcompat.app.q_2.b;
        androidx.appcompat.widget.t3_2.a = true;
    }

    /**
     * Reports whether the app's manifest lists the CAMERA permission among its requested
     * permissions, not whether the user has granted it. The 4096 flag is
     * PackageManager.GET_PERMISSIONS, which fills requestedPermissions. An unknown package, or a
     * manifest that requests nothing, gives false. requestMediaPermissions uses this to skip the
     * camera prompt when the app never asks for the camera.
     */
    public static boolean hasCameraPermission(Context context) {
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 4096);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            if (requestedPermissions != null) {
                for (String permission : requestedPermissions) {
                    if (permission.equals("android.permission.CAMERA")) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    @Override
    public final void sendFeedback(int thumbs, int selectedRate) {
        AppContext sdkContext = (AppContext) ChatDispatcher.getInstance().owner;
        String brand = brandId;
        String conversationId = this.conversationId;
        // The brand's socket is looked up at send time.
        String socketUrl = sdkContext.accountsManager.getConnectionUrl(brand);
        // The request holds the socket URL, conversation id, thumbs and rate; SocketManager sends
        // it, and this method handles no reply.
        CsatRequest csatRequest = new CsatRequest(socketUrl, conversationId, thumbs, selectedRate);
        SocketManager.getInstance().sendRequest(csatRequest);
    }

    /**
     * Records the conversation id, stops the timers' dialog refresher when timers exist, and then
     * calls App.openActivity with the host activity.
     */
    public final void setConversationId(String conversationId) {
        this.conversationId = conversationId;
        ConversationTimers timers = this.conversationTimers;
        if (timers != null) {
            timers.dialogRefresher.stop();
        }
        App.openActivity(getActivity());
    }

    @Override
    public final void announceAccessibility(CharSequence message) {
        if (ViewFinder.getBoolean(BoolRes.lp_announce_events_sequentially)) {
            if (liveRegionView != null) {
                CharSequence currentMsg = liveRegionView.getContentDescription();
                if (TextUtils.equals(message, currentMsg)) {
                    liveRegionView.setContentDescription("");
                }
                liveRegionView.setContentDescription(message);
            }
        } else if (liveRegionView != null) {
            liveRegionView.announceForAccessibility(message);
        }
    }

    /**
     * Handles a tap on a file row. An empty path means the file is not local yet, so the download
     * is handed to the SDK context with the brand id in both id slots. A local file is ignored
     * while the list is in contextual mode. Otherwise ClickActionResolver maps the event type: 1
     * opens the file in a viewer through openFile with action type 2, 0 shows it full screen in a
     * child fragment, and any other value does nothing.
     */
    public final void handleAttachmentSelected(FileSharingType actionType, String filePath, String fileName, long fileSize, long duration, String mimeType) {
        if (TextUtils.isEmpty(filePath)) {
            AppContext sdkContext = (AppContext) ChatDispatcher.getInstance().owner;
            String brandId = this.brandId;
            sdkContext.downloadFile(actionType, brandId, brandId, fileName, fileSize, duration, mimeType);
            return;
        }
        if (contextualBehavior.isInContextualMode()) {
            return;
        }
        int actionId = ClickActionResolver.resolve(actionType.eventType);
        switch (actionId) {
            case 1:
                openFile(filePath, 2);
                break;
            case 0: { // image handling
                // An existing image fragment is looked up by class simple name; a new one gets the
                // path as its "imageUri" argument. Either one is added under FullImageFragment.TAG
                // to the child container and the back stack.
                FullImageFragment imageFragment = (FullImageFragment) getChildFragmentManager().J(FullImageFragment.class.getSimpleName());
                if (imageFragment == null) {
                    String imageTag = FullImageFragment.TAG;
                    Bundle args = new Bundle();
                    args.putString("imageUri", filePath);
                    imageFragment = new FullImageFragment();
                    imageFragment.setArguments(args);
                }
                // On tablets the input area is kept from accessibility services while the image
                // covers the list; the close paths of other child fragments call
                // setAccessibilityImportant(true) again.
                setAccessibilityImportant(false);
                FragmentManager childFragmentManager = getChildFragmentManager();
                BackStackRecord transaction = new BackStackRecord(childFragmentManager);
                String tag = FullImageFragment.TAG;
                transaction.addToBackStack(tag);
                transaction.doAddOp(IdRes.lpui_fragment_child_container, imageFragment, tag, 1);
                transaction.f();
                break;
            }
            default:
                break;
        }
    }

    public final void openDocumentPicker() {
        final String[] documentTypes = new String[]{"pdf", "docx", "pptx", "xlsx", "jpg", "jpeg", "png", "gif"};
        ArrayList<String> mimetypes = new ArrayList<>();
        // The bound 8 matches the length of documentTypes, so adding an extension to the array
        // also needs the bound raised.
        for (int i = 0; i < 8; i++) {
            String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(documentTypes[i]);
            mimetypes.add(mimetype);
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes.toArray(new String[0]));
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
        // Set before launch so that onPause does not clear history and onStop keeps the
        // conversation in the background service while the picker is open.
        externalActivityLaunched = true;
        startActivityForResult(intent, 1547);
    }

    /**
     * Replaces the primary clip with the text under an empty label, using the application context
     * held by InfraManager.
     */
    public final void copyToClipboard(String message) {
        ClipboardManager clipboardManager = (ClipboardManager) InfraManager.instance.appContext.getSystemService("clipboard");
        ClipData copiedMessage = ClipData.newPlainText("", message);
        clipboardManager.setPrimaryClip(copiedMessage);
    }

    /**
     * Shares or opens a local file through another app. The file is exposed as a FileProvider
     * content URI whose authority is a fixed prefix plus the app's package name. Its MIME type
     * comes from the lowercased extension, so "Report.PDF" gives "pdf" and then the PDF type.
     * Action type 1 sends it with ACTION_SEND and the share title; 2 views it with ACTION_VIEW and
     * the open title. Flag 1 on the intent and mode 1 in grantUriPermission grant read access.
     */
    public final void openFile(String filePath, int actionType) {
        if (TextUtils.isEmpty(filePath)) {
            Logger.instance.debug("ConversationFragment", StringUtils.builder("invalid filepath = ", filePath, " cannot perform action ").append(DateFormatUtils.actionName(actionType)).toString());
            return;
        }
        String toastMsg = null;
        File currentFile = new File(filePath);
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath).toLowerCase();
        MimeTypeMap map = MimeTypeMap.getSingleton();
        String mimetype = map.getMimeTypeFromExtension(fileExtension);
        FragmentActivity activity = getActivity();
        InfraManager infraManager = InfraManager.instance;
        Uri localFileProvider = FileProvider.b(activity, "com.evdedex.infra.provider." + getActivity().getApplicationInfo().packageName, currentFile);
        Intent intent = new Intent();
        // action types are 1-based; 0 is not a valid value
        if (actionType == 0) {
            throw null;
        }
        int actionIndex = actionType - 1;
        if (actionIndex == 0) {
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, localFileProvider);
            intent.setDataAndType(localFileProvider, mimetype);
            intent.setFlags(1);
            toastMsg = getResources().getString(StringRes.lp_file_share);
        } else if (actionIndex == 1) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(localFileProvider, mimetype);
            intent.setFlags(1);
            toastMsg = getResources().getString(StringRes.lp_file_open);
        }
        // Read access is granted to each package that can handle the intent, since any of them may
        // be picked from the chooser.
        PackageManager packageManager = getActivity().getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfos != null && !resolveInfos.isEmpty()) {
            for (ResolveInfo info : resolveInfos) {
                String packageName = info.activityInfo.packageName;
                getActivity().grantUriPermission(packageName, localFileProvider, 1);
            }
        }
        externalActivityLaunched = true;
        // The chooser title is the share or open text; for an action type other than 1 or 2 the
        // intent has no action and the title is null.
        getActivity().startActivity(Intent.createChooser(intent, toastMsg));
    }

    @Override
    public final void onFormStateChanged(boolean formIsOpen, String formTitle) {
        if (!formIsOpen) {
            setAccessibilityImportant(true);
        }
        callback.onFormStateChanged(formIsOpen, formTitle);
    }

    @Override
    public final void onFeedbackSlideOut() {
        Logger logger = Logger.instance;
        logger.debug("ConversationFragment", "CSAT_FLOW: slideOutFragment, popping back stack");
        callback.showFragment(false, null);
        if (getActivity() != null) {
            getChildFragmentManager().Z();
        }
        // The log reads getFeedbackFragment again, showing whether a feedback fragment is still
        // found under its tag afterwards.
        logger.debug("ConversationFragment", StringUtils.builder("CSAT_FLOW: slideOutFragment, popping back stack completed. getFeedbackFragment() = ").append(getFeedbackFragment()).toString());
        ChatDispatcher dispatcher = ((AppContext) ChatDispatcher.getInstance().owner).dispatcher;
        Objects.requireNonNull(dispatcher);
        InfraManager.instance.post(new ShowDialog(dispatcher, 4));
        if (ViewFinder.isTablet(getActivity())) {
            setAccessibilityImportant(true);
            chatMessageList.requestFocus();
            chatMessageList.z0();
        }
    }

    public final void openLink(String link, int linkType) {
        Intent intent = null;
        Uri uri = null;
        try {
            // link types are 1-based; 0 is not a valid value
            if (linkType == 0) {
                throw null;
            }
            int linkIndex = linkType - 1;
            if (linkIndex == 0) {
                intent = new Intent(Intent.ACTION_VIEW);
                String scheme = null;
                try {
                    scheme = Uri.parse(link).getScheme();
                } catch (Exception e) {
                }
                if (scheme == null) {
                    uri = Uri.parse("http://" + link);
                } else {
                    uri = Uri.parse(link);
                }
            } else if (linkIndex == 1) {
                intent = new Intent(Intent.ACTION_DIAL);
                uri = Uri.parse("tel:" + link);
            } else if (linkIndex == 2) {
                intent = new Intent(Intent.ACTION_SENDTO);
                uri = Uri.parse("mailto:" + link);
            } else if (linkIndex == 3) {
                uri = Uri.parse(link);
                intent = new Intent(Intent.ACTION_VIEW);
            }
            if ((intent != null) && (uri != null)) {
                intent.setData(uri);
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        } catch (Exception ex) {
            Logger.instance.error("ConversationFragment", 240, "Failed to open a link.", ex);
        }
    }

    /**
     * True only when at least one result came back and every result is 0, the granted value. An
     * empty array, which the platform returns when the request is interrupted, gives false. For
     * example, {0, -1} gives false at its second entry.
     */
    public final boolean allGranted(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Saves a chat file to a location the user picks. The source path is stored in preferences
     * first, because the permission prompt and the create-document screen both come back later
     * through callbacks that read it. On API 23 and up, a missing storage permission sets
     * "pref_save_file_with_permissions" so that a grant under request code 1 goes on to
     * createNewFile. With the permission granted, or on older versions, the create-document screen
     * opens at once.
     */
    public final void saveFile(String fileSrc) {
        if (TextUtils.isEmpty(fileSrc)) {
            Logger.instance.debug("ConversationFragment", "invalid filepath = " + fileSrc + " cannot save file ");
            return;
        }
        Preferences.getInstance().putString("pref_save_file_path", brandId, fileSrc);
        if (Build.VERSION.SDK_INT >= 23) {
            boolean permissionGranted = checkStoragePermission(getActivity());
            if (permissionGranted) {
                createNewFile(fileSrc);
                Preferences.getInstance().putBoolean("pref_save_file_with_permissions", brandId, false);
                return;
            }
            Preferences.getInstance().putBoolean("pref_save_file_with_permissions", brandId, true);
        } else {
            createNewFile(fileSrc);
        }
    }

    /**
     * Drops the brand's local conversation data. The hide-closed-conversations preference, the
     * last update time and the account are cleared, and then a task built with the app's files
     * directory runs through Encryptor.runAsync. onPause calls this when the account is active and
     * the user did not leave for an external activity or the date picker; onCreate calls it after
     * an SDK version change.
     */
    public final void clearConversationHistory() {
        Logger.instance.debug("ConversationFragment", "clearDBToReFetchHistoryFromTheServer");
        Preferences.getInstance().remove("hide_closed_conversations", brandId);
        ((AppContext) ChatDispatcher.getInstance().owner).clientSettings.clearLastUpdateTime(brandId);
        ((AppContext) ChatDispatcher.getInstance().owner).clearAccount(brandId);

        File filesDir = getActivity().getApplicationContext().getFilesDir();
        Preconditions2.checkNotNullParameter(filesDir, "root");
        Encryptor.runAsync(new androidx.activity.d_2(filesDir, 29));
    }

    /**
     * Opens the create-document screen, titled with the source file's name and typed by its
     * extension, under request code 4. onActivityResult then copies the file stored at
     * "pref_save_file_path" into the chosen URI. A failure to launch is only logged.
     */
    public final void createNewFile(String src) {
        try {
            String fileName = new File(src).getName();
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(src).toLowerCase();
            String destMimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(destMimetype);
            intent.putExtra(Intent.EXTRA_TITLE, fileName);
            externalActivityLaunched = true;
            startActivityForResult(intent, 4);
        } catch (Exception e) {
            Logger.instance.error("ConversationFragment", 239, "createNewFile: Failed to send request to create new file ", e);
        }
    }

    /**
     * Acts only on tablets. Value 1 marks the input container as important for accessibility, and
     * 4 hides it together with its descendants while a child fragment covers the list. Phones are
     * left unchanged.
     */
    public final void setAccessibilityImportant(boolean visible) {
        if (ViewFinder.isTablet(getActivity())) {
            if (visible) {
                enterMessageContainer.setImportantForAccessibility(1);
            } else {
                enterMessageContainer.setImportantForAccessibility(4);
            }
        }
    }

    /**
     * Shows agent typing either in a bubble inside the message list or as the listener's progress
     * indicator, depending on the config flag read in onActivityCreated. Only the start of typing
     * is announced, and only when announcing is enabled. The text names the agent when agentName
     * is set and falls back to a generic string when it is empty or null.
     */
    public final void setAgentTyping(boolean isTyping, String typingText) {
        if (showAgentTypingInBubble) {
            chatMessageList.setAgentIsTyping(isTyping, typingText);
        } else {
            callback.setProgressVisible(isTyping);
        }

        if (announceAgentTyping && isTyping) {
            String textToBeAnnounced = TextUtils.isEmpty(agentName) ? getString(StringRes.lp_accessibility_agent_is_typing) : getString(StringRes.lp_accessibility_is_typing, agentName);
            announceAccessibility(textToBeAnnounced);
        }
    }

    /**
     * Stores, per brand, the flag that onRequestPermissionsResult reads to choose between
     * recording a denial and showing the settings dialog. Request code 1 is storage, 2 camera and
     * 3 microphone. Codes 5 and 6 from the media permission flow fall to the default and store
     * nothing.
     */
    public final void savePermissionDialogStatus(int requestCode, boolean wasShown) {
        switch (requestCode) {
            case 1:
                Preferences.getInstance().putBoolean("pref_storage_permission_dialog_status", brandId, wasShown);
                return;
            case 2:
                Preferences.getInstance().putBoolean("pref_camera_permission_dialog_status", brandId, wasShown);
                return;
            case 3:
                Preferences.getInstance().putBoolean("pref_record_permission_dialog_status", brandId, wasShown);
                return;
            default:
        }
    }

    /**
     * Gets camera and then microphone permission before showing the cobrowse fragment. The dialog
     * id and URL are kept in fields because each missing permission ends this call with a request,
     * code 5 for the camera and 6 for the microphone, and a grant in onRequestPermissionsResult
     * calls back in with them. With nothing granted at the start, a full run is: request 5, grant,
     * re-enter, request 6, grant, re-enter, show. Below API 23 the fragment is shown at once.
     */
    public final void requestMediaPermissions(String dialogId, String url) {
        pendingDialogId = dialogId;
        pendingUrl = url;
        if (Build.VERSION.SDK_INT >= 23) {
            FragmentActivity activity = getActivity();
            boolean cameraExists = hasCameraPermission(activity);
            // 0 is the granted value; when the manifest does not request the camera at all, 0 is
            // used directly, so no camera prompt is made.
            int hasPermission = !cameraExists ? 0 : ColorUtils.checkSelfPermission(activity, "android.permission.CAMERA");
            boolean cameraPermissionGranted;
            if (hasPermission == 0) {
                cameraPermissionGranted = true;
            } else {
                String[] permissions = new String[]{"android.permission.CAMERA"};
                permissionRequestPending = true;
                requestPermissions(permissions, 5);
                cameraPermissionGranted = false;
            }

            if (cameraPermissionGranted) {
                boolean audioPermissionGranted = false;
                if (ColorUtils.checkSelfPermission(getActivity(), "android.permission.RECORD_AUDIO") == 0) {
                    audioPermissionGranted = true;
                } else {
                    String[] permissions = new String[]{"android.permission.RECORD_AUDIO"};
                    permissionRequestPending = true;
                    requestPermissions(permissions, 6);
                }

                if (audioPermissionGranted) {
                    showCobrowseFragment(dialogId, url);
                }
            }
        } else {
            showCobrowseFragment(dialogId, url);
        }
    }

    /**
     * Shows a non-cancelable dialog that points the user to the app settings, for request codes 1
     * (storage), 2 (camera) or 3 (microphone); any other code returns without showing anything.
     * The title fills the permission name into the general title format. The message joins the
     * permission's own text with the go-to-settings text, filled with the same name. The positive
     * button uses DialogClickListener with code 1, and the negative button has no listener, so it
     * only dismisses the dialog.
     */
    public final void showPermissionSettingsDialog(int permission) {
        String rationale = getResources().getString(StringRes.lp_enable_permission_dialog_title);
        String description = getResources().getString(StringRes.lp_permission_dialog_go_to_settings_message);
        String title;
        String message;
        int icon;
        switch (permission) {
            case 1: {
                String permissionName = getResources().getString(StringRes.lp_storage_permission_dialog_title);
                title = String.format(rationale, permissionName);
                message = getResources().getString(StringRes.lp_enable_storage_permission_dialog_message) + " " + String.format(description, permissionName);
                icon = DrawableRes.lpmessaging_ui_ic_document;
                break;
            }
            case 2: {
                String permissionName = getResources().getString(StringRes.lp_camera_permission_dialog_title);
                title = String.format(rationale, permissionName);
                message = getResources().getString(StringRes.lp_enable_camera_permission_dialog_message) + " " + String.format(description, permissionName);
                icon = DrawableRes.lpmessaging_ui_ic_camera;
                break;
            }
            case 3: {
                String permissionName = getResources().getString(StringRes.lp_microphone_permission_dialog_title);
                title = String.format(rationale, permissionName);
                message = getResources().getString(StringRes.lp_enable_microphone_permission_dialog_message) + " " + String.format(description, permissionName);
                icon = DrawableRes.lpinfra_ui_ic_mic;
                break;
            }
            default:
                return;
        }
        try {
            ImageView iconImage = new ImageView(getActivity());
            iconImage.setImageResource(icon);
            // The icon is tinted with the lp_blue color using SRC_IN, which keeps the icon's shape
            // and replaces its colors.
            iconImage.setColorFilter(ColorUtils.getColor(requireContext(), ColorRes.lp_blue), PorterDuff.Mode.SRC_IN);

            TextView textMessage = new TextView(getActivity());
            textMessage.setText(message);
            textMessage.setTextColor(ColorUtils.getColor(requireContext(), ColorRes.lp_alert_dialog_title_description_color));
            // The message gets 50 pixels of padding on the left, top and right and none at the
            // bottom; gravity 17 centers the text.
            int textPadding = 50;
            textMessage.setPadding(textPadding, textPadding, textPadding, 0);
            textMessage.setGravity(17);
            int dialogStyle = StyleRes.LpAlertDialogCustom;

            new AlertDialog.Builder(requireContext(), dialogStyle)
                    .setIcon(iconImage.getDrawable())
                    .setTitle(title)
                    .setView(textMessage)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(StringRes.lp_permission_dialog_settings_button), new DialogClickListener(this, 1))
                    .setNegativeButton(getResources().getString(StringRes.lp_permission_dialog_cancel_button), null)
                    .show();
        } catch (Exception e) {
            Logger.instance.error("ConversationFragment", 241, "Failed to display permission dialog.", e);
        }
    }

    /**
     * Launches the camera to take a photo into a URI made by App.createPhotoUri. The URI is saved
     * in "pref_lp_photo" because onActivityResult for request code 1546 reads it from there, not
     * from the result intent. When no camera activity resolves, only a warning is logged.
     */
    public final void startCamera() {
        try {
            Intent imageCaptureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (imageCaptureIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                Uri imageUri = App.createPhotoUri(requireContext(), brandId);
                imageCaptureIntent.putExtra("output", imageUri);
                Preferences.getInstance().putString("pref_lp_photo", brandId, imageUri.toString());
                Logger logger = Logger.instance;
                logger.debug("ConversationFragment", "startCamera: starting camera");
                logger.debug("ConversationFragment", "startCamera: imageUri = " + imageUri);
                externalActivityLaunched = true;
                startActivityForResult(imageCaptureIntent, 1546);
            } else {
                Logger.instance.warning("ConversationFragment", 344, "Failed to resolve Activity when starting camera");
            }
        } catch (Exception e) {
            Logger.instance.error("ConversationFragment", 235, "IOException launching camera Intent", e);
        }
    }

    /**
     * Opens the caption preview for a picked or captured file whose type is known, and shows the
     * lp_failed_file_type_not_supported toast otherwise. A preview that is already added is left
     * alone. A preview that is found but not added is removed, and then a new one is added with
     * the brand id, URI, rotation and camera flag as its arguments.
     */
    public final void showCaptionPreview(Uri image, int rotation, boolean isCameraImage) {
        if (App.getFileType(image.toString(), getContext()) != FileSharingType.UNKNOWN) {
            CaptionPreviewFragment captionPreviewFragment = (CaptionPreviewFragment) getChildFragmentManager().J("CaptionPreviewFragment");
            if (captionPreviewFragment == null || !captionPreviewFragment.isAdded()) {
                removeFragment(captionPreviewFragment);
                String brandId = this.brandId;
                String imageUriString = image.toString();
                Bundle args = new Bundle();
                args.putString("BRAND_ID", brandId);
                args.putString("IMAGE_URI", imageUriString);
                args.putInt("IMAGE_ORIENTATION", rotation);
                args.putBoolean("IMAGE_FROM_CAMERA", isCameraImage);
                Fragment newCaptionFragment = new CaptionPreviewFragment();
                newCaptionFragment.setArguments(args);
                FragmentManager childFragmentManager = getChildFragmentManager();
                BackStackRecord transaction = new BackStackRecord(childFragmentManager);
                transaction.doAddOp(IdRes.lpui_fragment_child_container, newCaptionFragment, "CaptionPreviewFragment", 1);
                transaction.addToBackStack("CaptionPreviewFragment");
                setAccessibilityImportant(false);
                transaction.f();
            }
        } else {
            Toast.makeText(getContext(), StringRes.lp_failed_file_type_not_supported, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the gallery picker for images under request code 1545; onActivityResult passes the
     * chosen URI to the caption preview.
     */
    public final void startGallery() {
        Intent chooseImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        chooseImageIntent.setType("image/*");
        Logger.instance.debug("ConversationFragment", "startGallery: starting gallery");
        externalActivityLaunched = true;
        startActivityForResult(chooseImageIntent, 1545);
    }

    /**
     * Called when a conversation closes. If the dialog store holds an active dialog id, the
     * cobrowse fragment is told that its host detached, and a CoBrowseMessageTask with code 2 for
     * that dialog is posted on the message list. The stored id is then cleared, so a second call
     * does nothing.
     */
    public final void handleConversationClosed(AppContext context) {
        DialogStore dialogStore = context.dialogStore;
        String dialog = dialogStore.activeDialogId;
        if (dialog != null) {
            Logger.instance.debug("ConversationFragment", "handleConversationClosed: hiding CoBrows fragment and removing from view");
            hideCobrowseFragment();
            ChatMessageListRecyclerView messageList = chatMessageList;
            Objects.requireNonNull(messageList);
            // View.post runs the task on the list's UI thread in a later pass of the message loop.
            messageList.post(new CoBrowseMessageTask(messageList, dialog, 2));
            dialogStore.activeDialogId = null;
        }
    }

    /**
     * Null entries are skipped; they are receivers that onResume has not created yet.
     */
    public final void unregisterReceivers(LocalReceiverRegistration... receivers) {
        for (LocalReceiverRegistration receiver : receivers) {
            if (receiver != null) {
                receiver.unregister();
            }
        }
    }

    /**
     * agentName is kept for the typing announcements, and the listener gets both the name and the
     * image URL.
     */
    public final void setAgentName(String agentName, String agentImageURL) {
        this.agentName = agentName;
        callback.setAgentDetails(agentName, agentImageURL);
    }

    /**
     * Loads agent details when there is an active dialog and the brand's consumer is authenticated
     * with a token. The deferred result for that dialog id goes to a ContactFragment listener.
     * With no active dialog, no account or no authentication, the agent name and details are
     * cleared instead.
     */
    public final void refreshFeedbackState() {
        AppContext context = (AppContext) ChatDispatcher.getInstance().owner;
        ActiveDialog activeDialog = context.dialogStore.getActiveDialog();
        AmsAccount account = context.accountsManager.getAccount(brandId);
        boolean isUserAuthenticated = false;
        if (account != null) {
            ConsumerManager consumerManager = account.consumerManager;
            synchronized (consumerManager) {
                // Being authenticated needs both the AUTHENTICATED state and a non-null token;
                // both are read under the consumer manager's lock, so they come from the same
                // moment.
                isUserAuthenticated = consumerManager.authState == AuthState.AUTHENTICATED && consumerManager.token != null;
            }
        }
        if (activeDialog != null && isUserAuthenticated) {
            String dialogId = activeDialog.dialogId;
            Deferred deferred = context.deferredLoader.createDeferred(dialogId);
            deferred.listener = new ContactFragment(this, dialogId, 0);
            deferred.execute();
            return;
        }
        setAgentName(null, null);
        callback.onAgentDetailsChanged(null);
    }

    /**
     * Checks the storage permission that matches the OS version: READ_MEDIA_IMAGES from API 33,
     * WRITE_EXTERNAL_STORAGE before that. When it is missing, the dispatcher is told which sharing
     * type asked, the request is made under code 1, and false is returned. The caller then waits
     * for onRequestPermissionsResult, which goes on with saving, the document picker or the
     * gallery. Below API 33, write and read storage are requested together.
     */
    public final boolean checkStoragePermission(Activity context) {
        int versionValue = Build.VERSION.SDK_INT;
        String permissionToCheck = versionValue >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE";
        if (ColorUtils.checkSelfPermission(context, permissionToCheck) == 0) {
            return true;
        }
        PermissionType photoSharingPermission = PermissionType.PHOTO_SHARING;
        // The reported type depends only on documentSharingPending: document sharing when it is
        // set, photo sharing otherwise.
        PermissionType pendingPermission = documentSharingPending ? PermissionType.DOCUMENT_SHARING : photoSharingPermission;
        ((AppContext) ChatDispatcher.getInstance().owner).dispatcher.onPermissionRequested(pendingPermission);
        String[] permissions;
        if (versionValue >= 33) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        }
        requestPermissions(permissions, 1);
        return false;
    }

    /**
     * Acts only on a fragment that exists but is not added; null or added fragments are left
     * alone. Called before a fresh child fragment is added under the same tag.
     */
    public final void removeFragment(Fragment fragment) {
        if (fragment != null && !fragment.isAdded()) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            BackStackRecord transaction = new BackStackRecord(childFragmentManager);
            transaction.r(fragment);
            transaction.f();
            getChildFragmentManager().F();
        }
    }

    @Override
    public final void onCsatClosed() {
        callback.setInputEnabled(false);

        if (getActivity() != null) {
            getChildFragmentManager().Z();
        }
        if (ViewFinder.isTablet(getActivity())) {
            setAccessibilityImportant(true);
            chatMessageList.requestFocus();
            chatMessageList.z0();
        } else {
            enterMessageView.requestFocus();
        }
    }

    /**
     * Looks up the appointment scheduler child fragment by its tag; returns null when none has
     * been added.
     */
    public final AppointmentSchedulerFragment getAppointmentFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        SocketPoolFactory tagConstants = AppointmentSchedulerFragment.constants;
        SocketPoolFactory fragmentConstants = AppointmentSchedulerFragment.constants;
        return (AppointmentSchedulerFragment) childFragmentManager.J("AppointmentSchedulerFragment");
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        Logger logger = Logger.instance;
        logger.debug("ConversationFragment", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof ConversationListener) {
            callback = (ConversationListener) activity;
        } else {
            callback = new EmptyConversationListener();
        }

        boolean isInitialized = SdkState.getInstance().isInitialized();
        logger.debug("ConversationFragment", "onActivityCreated isInitialized = " + isInitialized);
        if (!isInitialized) {
            logger.debug("ConversationFragment", "onActivityCreated removing fragment! ");
            try {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.r(this);
                transaction.f();
            } catch (Exception e) {
                String className = getActivity() != null ? getActivity().getClass().getName() : "";
                Logger.instance.error("ConversationFragment", 337, StringUtils.concat("onActivityCreated: Failed to remove attached fragment from activity: ", className), e);
            }
            return;
        }

        AppContext context = (AppContext) ChatDispatcher.getInstance().owner;
        String clearBrand = brandId;
        Objects.requireNonNull(context);
        // The clear-history marker is removed for this brand on every setup.
        Preferences.getInstance().remove("KEY_DID_CLEAR_HISTORY", clearBrand);
        ((AppContext) ChatDispatcher.getInstance().owner).applyViewParams(viewParams);
        // When a key is stored under CONSUMER_UNREGISTER_PUSHER_PREFERENCE_KEY for the brand,
        // UnregisterPusherCommand runs with the SDK context, the brand and that key.
        if (!TextUtils.isEmpty(Preferences.getInstance().getString("CONSUMER_UNREGISTER_PUSHER_PREFERENCE_KEY", brandId, ""))) {
            AppContext sdkContext = (AppContext) ChatDispatcher.getInstance().owner;
            String unregisterBrand = brandId;
            String unregisterKey = Preferences.getInstance().getString("CONSUMER_UNREGISTER_PUSHER_PREFERENCE_KEY", brandId, "");
            Objects.requireNonNull(sdkContext);
            new UnregisterPusherCommand(sdkContext, unregisterBrand, unregisterKey).execute();
        }

        if (savedInstanceState != null) {
            recyclerViewState = savedInstanceState.getParcelable("chat_messaging_list_recycler_view_state");
            // After recreation, a feedback fragment still held by the child manager is shown again
            // through the listener.
            FeedbackFragment fragment = getFeedbackFragment();
            if (fragment != null) {
                callback.showFragment(true, fragment);
            }
        }

        ScrollIndicatorListener listener;
        // When enabled in config, the scroll-down indicator is used and gets this fragment as its
        // announcer; otherwise a ScrollDownIndicatorNone serves as the scroll listener.
        if (ViewFinder.getBoolean(BoolRes.scroll_down_indicator_enabled)) {
            ScrollDownIndicator indicator = (ScrollDownIndicator) getView().findViewById(IdRes.lpui_scroll_down_indicator);
            listener = indicator;
            indicator.setAnnouncer(this);
        } else {
            listener = new ScrollDownIndicatorNone();
        }
        ChatMessageListRecyclerView messageList = chatMessageList;
        AppContext listContext = (AppContext) ChatDispatcher.getInstance().owner;
        String providerBrandId = conversationProvider.fragment.brandId;
        ItemEventListener eventListener = contextualBehavior;
        Objects.requireNonNull(messageList);
        logger.debug("ChatMessageListRecyclerView", "isAttachedToWindow = " + messageList.isAttachedToWindow());
        // The list is started only once it is attached to a window. Until then, a
        // MessageWindowAttachListener holds the brand id, scroll listener, contextual behavior and
        // context, and starts the list when attachment happens.
        if (!messageList.isAttachedToWindow()) {
            messageList.getViewTreeObserver().addOnWindowAttachListener(new MessageWindowAttachListener(messageList, providerBrandId, listener, eventListener, listContext));
        } else {
            messageList.A0(providerBrandId, listener, eventListener);
        }

        chatMessageList.setConversationViewCallback(this);
        agentName = getString(StringRes.brand_name);
        announceAgentTyping = ViewFinder.getBoolean(BoolRes.announce_agent_typing);
        showAgentTypingInBubble = ViewFinder.getBoolean(BoolRes.show_agent_typing_in_message_bubble);
        // The timers need the view and resources, so they are built here, after onCreateView and
        // onViewCreated; refreshFeedbackState then loads the agent details.
        conversationTimers = new ConversationTimers(getActivity(), getResources(), getView(), conversationProvider);
        refreshFeedbackState();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Logger logger = Logger.instance;
        logger.debug("ConversationFragment", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, intent);
        DateFormatUtils.logWithValue("onActivityResult: resultCode = ", resultCode, logger, "ConversationFragment");
        boolean isFileSaved = false;
        // A gallery result without a data URI is logged and dropped.
        if (requestCode == 1545 && resultCode == -1) {
            if (intent == null || intent.getData() == null) {
                logger.warning("ConversationFragment", 236, "onActivityResult: image URI selected from Gallery is null");
                return;
            }
            int orientation = App.getOrientation(App.resolveImageFile(getActivity(), intent.getData()), false);
            showCaptionPreview(intent.getData(), orientation, false);
        } else if (requestCode == 1546 && resultCode == -1) {
            // The camera wrote to the URI that startCamera stored, so it is read back from
            // preferences; when it is absent nothing is shown.
            String imageUriString = Preferences.getInstance().getString("pref_lp_photo", brandId, null);
            if (imageUriString == null) {
                logger.warning("ConversationFragment", 237, "onActivityResult: image URI from preferences is null");
                return;
            }
            Uri imageUri = Uri.parse(imageUriString);
            int orientation = App.getOrientation(App.resolveImageFile(getActivity(), imageUri), true);
            showCaptionPreview(Uri.parse(imageUriString), orientation, true);
        } else if (requestCode == 1547 && resultCode == -1) {
            // Only image types have their rotation read; every other document gets rotation 0.
            if (intent != null && intent.getData() != null) {
                int orientation = App.isImageType(App.getFileType(intent.getData().toString(), getActivity()))
                        ? App.getOrientation(App.resolveImageFile(getActivity(), intent.getData()), false) : 0;
                showCaptionPreview(intent.getData(), orientation, false);
            }
        } else if (requestCode == 4 && resultCode == -1 && intent != null) {
            Uri uri = intent.getData();
            // The source path was stored by saveFile; when it is absent or empty nothing is
            // copied.
            String srcFilePath = Preferences.getInstance().getString("pref_save_file_path", brandId, null);
            if (!TextUtils.isEmpty(srcFilePath)) {
                File srcFile = new File(srcFilePath);
                Context context = requireActivity().getApplicationContext();
                Preconditions2.checkNotNullParameter(context, "context");
                FileInputStream inputStream = null;
                ParcelFileDescriptor parcelFileDescriptor = null;
                FileOutputStream fileOutputStream = null;
                try {
                    inputStream = new FileInputStream(srcFile);
                    if (uri != null) {
                        // The destination is opened for writing through the content resolver as a
                        // file descriptor.
                        parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "w");
                    }
                    fileOutputStream = new FileOutputStream(parcelFileDescriptor != null ? parcelFileDescriptor.getFileDescriptor() : null);
                    // Copies in 5120-byte chunks until read returns 0 or -1. isFileSaved becomes
                    // true only when the whole loop finishes without an exception.
                    byte[] buffer = new byte[5120];
                    int byteRead;
                    while ((byteRead = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, byteRead);
                    }
                    isFileSaved = true;
                } catch (Exception e) {
                    Logger.instance.error("FileUtils", 19, "Failed to copy file from privateDir to publicDir. ", e);
                } finally {
                    // All three are closed in this order whether or not the copy succeeded; a
                    // failure while closing is logged and does not change isFileSaved.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        if (parcelFileDescriptor != null) {
                            parcelFileDescriptor.close();
                        }
                    } catch (IOException e2) {
                        Logger.instance.error("FileUtils", 20, "Failed to close fileOutputStream/parcelFileDescriptor ", e2);
                    }
                }

                // Only a completed copy shows the saved toast.
                if (isFileSaved) {
                    String toastMsg = getResources().getString(StringRes.lp_file_saved_to_toast);
                    Toast.makeText(getActivity(), toastMsg, Toast.LENGTH_LONG).show();
                }

                Logger.instance.debug("ConversationFragment", StringUtils.builder("Saving file from: srcPath = [").append(srcFile.getPath())
                        .append("] to dstPath [").append(uri.getPath()).append("] isFileSaved = ").append(isFileSaved).toString());
            }
        } else if (requestCode == 7) {
            // The date picker flag is cleared for every result, including a cancel.
            datePickerShowing = false;
            if (resultCode == -1 && intent != null) {
                // Start and end arrive in seconds, and each defaults to 0 when absent.
                long startDate = intent.getLongExtra("RESULT_START_DATE_IN_SECONDS", 0L);
                long endDate = intent.getLongExtra("RESULT_END_DATE_IN_SECONDS", 0L);
                int pickerType;
                String dateFormat;
                // Without CALENDAR_INIT_INFO, the picker type is 0 and the date format is empty.
                if (intent.hasExtra("CALENDAR_INIT_INFO")) {
                    CalendarInitInfo initInfo = (CalendarInitInfo) intent.getParcelableExtra("CALENDAR_INIT_INFO");
                    pickerType = initInfo.type;
                    dateFormat = initInfo.dateFormat;
                } else {
                    dateFormat = "";
                    pickerType = 0;
                }

                logger.info("ConversationFragment", "REQUEST_DATE_PICKER - RESULT_OK: StartDate = " + startDate + " - EndDate = " + endDate
                        + " - pickerType = " + DateFormatUtils.pickerName(pickerType) + " - dateFormat = " + dateFormat);
                Locale locale = LanguageProvider.getInstance().locale;
                logger.info("ConversationFragment", "locale = " + locale);
                // The metadata sent with the message holds the type "datePickerResponse" and the
                // start; the end is added only for picker type 1. A JSON error shows the general
                // error toast, but the message is still sent with whatever was put.
                JSONObject metadataObject = new JSONObject();
                try {
                    metadataObject.put("type", "datePickerResponse");
                    metadataObject.put("start", startDate);
                    if (pickerType == 1) {
                        metadataObject.put("end", endDate);
                    }
                } catch (JSONException e) {
                    Toast.makeText(requireContext(), StringRes.lpmessaging_general_error_message, Toast.LENGTH_SHORT).show();
                    Logger.instance.error("ConversationFragment", 351, e.getMessage(), e);
                }

                Logger resultLogger = Logger.instance;
                resultLogger.info("ConversationFragment", StringUtils.builder("REQUEST_DATE_PICKER - RESULT_OK: metadata = ").append(metadataObject.toString()).toString());
                String formattedMessage;
                // Picker type 2 sends one formatted date; every other type, including 0, sends a
                // range built with "%1$s - %2$s". For example, type 1 with start S and end E sends
                // "<S formatted> - <E formatted>" with metadata
                // {"type":"datePickerResponse","start":S,"end":E}. Type 0 sends the same range
                // text, but its metadata has no end.
                if (pickerType == 2) {
                    formattedMessage = MarkdownDetector.formatDate(startDate, dateFormat, locale);
                } else {
                    Preconditions2.checkNotNullParameter(dateFormat, "dateFormat");
                    Preconditions2.checkNotNullParameter(locale, "locale");
                    Object[] args = new Object[]{MarkdownDetector.formatDate(startDate, dateFormat, locale), MarkdownDetector.formatDate(endDate, dateFormat, locale)};
                    formattedMessage = String.format("%1$s - %2$s", Arrays.copyOf(args, 2));
                    Preconditions2.checkNotNullExpressionValue(formattedMessage, "java.lang.String.format(format, *args)");
                }
                resultLogger.info("ConversationFragment", "REQUEST_DATE_PICKER - RESULT_OK: formatted message = " + formattedMessage);

                // The text and a one-element metadata array go out as one message through the SDK
                // context, with the brand id in both id slots and a JsonPayload built with 21.
                AppContext sdkContext = (AppContext) ChatDispatcher.getInstance().owner;
                String dateBrand = brandId;
                sdkContext.sendMessage(dateBrand, dateBrand, formattedMessage, new JsonPayload(new JSONArray().put(metadataObject), 21));
            } else if (resultCode == 0) {
                logger.info("ConversationFragment", "REQUEST_DATE_PICKER - RESULT_CANCELED: no date selected");
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        LanguageProvider.getInstance().setContext(context);
        if ((AppContext) ChatDispatcher.getInstance().owner != null) {
            AppContext sdkContext = (AppContext) ChatDispatcher.getInstance().owner;
            Objects.requireNonNull(sdkContext);
            sdkContext.realTimeMaskedMessage = context.getString(StringIds.lp_system_message_real_time_masked);
            sdkContext.clientOnlyMaskedMessage = context.getString(StringIds.lp_system_message_client_only_masked);
            sdkContext.cachedMaskedMessage = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean keepWelcome;
        if (savedInstanceState != null) {
            // Both stay at their defaults on a fresh start, so the contextual behavior then starts
            // without a saved selection.
            contextualState = savedInstanceState.getIntegerArrayList("bundle_contextual_behavior_state");
            contextualStateFile = savedInstanceState.getBoolean("bundle_contextual_behavior_state_file", false);
            keepWelcome = savedInstanceState.getBoolean("keep_welcome_message", false);
        } else {
            keepWelcome = false;
        }

        AppContext sdkContext = (AppContext) ChatDispatcher.getInstance().owner;
        if (keepWelcome) {
            Logger.instance.debug("ConversationFragment", "SDK keeps the previous set welcome message");
        } else if (sdkContext != null) {
            WelcomeMessageStore welcomeStore = sdkContext.welcomeMessageStore;
            if (welcomeStore != null) {
                // commit writes the cleared welcome preferences synchronously, before the load
                // task below is queued.
                welcomeStore.preferences.edit().clear().commit();
            }
        }

        if (sdkContext != null) {
            ConversationRepository messageStore = sdkContext.messageStore;
            Objects.requireNonNull(messageStore);
            new Deferred(new WelcomeMessageTask(messageStore, 0)).execute();
        }

        brandId = getArguments().getString("brand_id");
        authParams = (LPAuthenticationParams) getArguments().getParcelable("auth_key");
        readOnly = getArguments().getBoolean("read_only");
        ConversationViewParams params = (ConversationViewParams) getArguments().getParcelable("view_params");
        viewParams = params;
        if (params != null) {
            // View params, when present, replace the read_only argument with their own value.
            readOnly = params.b;
        }

        sdkMode = getArguments().getBoolean("SDKMode");

        if (Preferences.getInstance().getBoolean("SDK_VERSION_CHANGED_CLEAR_DATABASE_KEY", "appLevelPreferences", false)) {
            Logger logger = Logger.instance;
            logger.debug("ConversationFragment", "Doing tasks when upgrading sdk version");
            if (Preferences.getInstance().getBoolean("RESET_DB_ENCRYPTION_SERVICE_KEY", "appLevelPreferences", false)) {
                logger.debug("ConversationFragment", "Need to reset DBEncryptionService");
                Objects.requireNonNull((AppContext) ChatDispatcher.getInstance().owner);
                DbEncryptionService encryptionService = InfraManager.instance.getEncryptionService();
                Objects.requireNonNull(encryptionService);
                logger.debug("DBEncryptionService", "resetDBEncryptionService");
                // The service is marked for reset and loses its key and init vector; then the
                // stored key, vector and reset request are removed from preferences. An unset
                // androidInterface ends in a throw.
                encryptionService.needsReset = true;
                encryptionService.key = null;
                encryptionService.initVector = null;
                EncryptionAndroidInterface androidInterface = encryptionService.androidInterface;
                if (androidInterface == null) {
                    Preconditions2.throwUninitializedProperty("androidInterface");
                    throw null;
                }
                androidInterface.reset();
                Preferences.getInstance().remove("dbEncryptionKey", "appLevelPreferences");
                Preferences.getInstance().remove("initializationVector", "appLevelPreferences");
                Preferences.getInstance().remove("RESET_DB_ENCRYPTION_SERVICE_KEY", "appLevelPreferences");
            }
            // History is cleared after any encryption reset and before the flag is turned off, so
            // if this is interrupted the work runs again on the next creation.
            clearConversationHistory();
            Preferences.getInstance().putBoolean("SDK_VERSION_CHANGED_CLEAR_DATABASE_KEY", "appLevelPreferences", false);
        }

        Logger.instance.debug("ConversationFragment", "initConversationProvider");
        brandId = getArguments().getString("brand_id");
        // The provider wraps this fragment, so other parts read the brand id through its fragment
        // field.
        conversationProvider = new VoicePermissionListener(this);
        contextualBehavior = new ToolbarContextualBehavior(contextualState, contextualStateFile);
        // The config flag chooses the toolbar or the default contextual behavior. Both get the
        // saved selection, and this fragment is the behavior's callback until onDestroy clears it.
        if (ViewFinder.getBoolean(BoolRes.contextual_menu_on_toolbar)) {
            contextualBehavior = new ToolbarContextualBehavior(contextualState, contextualStateFile);
        } else {
            contextualBehavior = new DefaultContextualBehavior(contextualState, contextualStateFile);
        }
        contextualBehavior.callback = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger logger = Logger.instance;
        StringUtils.appendAndLogDebug(StringUtils.builder("onCreateView = "), brandId, logger, "ConversationFragment");
        View rootView = inflater.inflate(LayoutRes.lpmessaging_ui_fragment_conversation, container, false);
        if (savedInstanceState != null) {
            conversationId = savedInstanceState.getString("bundle_conversation_id");
            readOnly = savedInstanceState.getBoolean("read_only");
        }

        if (!sdkMode) {
            Resources resources = getResources();
            int resourceId = DrawableRes.conversation_background;
            if (BitmapFactory.decodeResource(resources, resourceId) != null) {
                rootView.setBackground(getResources().getDrawable(resourceId));
            } else {
                rootView.setBackgroundColor(ColorUtils.getColor(requireContext(), ColorRes.conversation_background));
            }
        }

        return rootView;
    }

    @Override
    public final void onDestroy() {
        ImageLoader.getInstance().cancelTag("picasso_lp");
        ItemEventListener itemEventListener = contextualBehavior;
        if (itemEventListener != null) {
            itemEventListener.callback = null;
        }

        ConversationTimers timers = this.conversationTimers;
        if (timers != null) {
            timers.timer.cancel();
            timers.dialogRefresher.stop();
        }

        if (welcomeMessageReceiver != null) {
            try {
                // unregisterReceiver throws when the receiver is not registered, for example after
                // onPause has already unregistered it; that exception is ignored here.
                requireActivity().unregisterReceiver(welcomeMessageReceiver);
                welcomeMessageReceiver = null;
            } catch (Exception ignored) {
            }
        }

        Logger logger = Logger.instance;
        logger.debug("ConversationFragment", "onDestroy");
        super.onDestroy();
        boolean wasConversationHidden = AppForeground.conversationHidden;
        if ((AppContext) ChatDispatcher.getInstance().owner != null) {
            ConsumerManager consumerManager = InfraManager.instance.consumerManager;
            if (consumerManager != null) {
                synchronized (consumerManager) {
                    // Only the auth state changes; the consumer manager's token is left as it is.
                    consumerManager.authState = AuthState.NOT_AUTHENTICATED;
                }
            } else {
                logger.warn("Messaging", "onConversationDestroyed: Consumer manager is not initialized");
            }
        } else {
            logger.warn("ConversationFragment", "onDestroy: Messaging is not initialized");
        }
    }

    @Override
    public final void onDestroyView() {
        ChatMessageListRecyclerView messageList = chatMessageList;
        if (messageList != null) {
            messageList.setAnnouncer(null);
            chatMessageList.setConversationViewCallback(null);
            if (conversationTimers != null) {
                conversationTimers.timer.cancel();
                conversationTimers.dialogRefresher.stop();
            }
            conversationTimers = null;
        }

        AmsEnterMessage enterMessage = enterMessageView;
        if (enterMessage != null) {
            enterMessage.setAnnouncer(null);
        }

        ConnectionStatusController controller = connectionStatusController;
        if (controller != null) {
            controller.setAnnouncer(null);
        }

        View rootView = getView();
        if (rootView != null) {
            ScrollDownIndicator scrollDownIndicator = (ScrollDownIndicator) rootView.findViewById(IdRes.lpui_scroll_down_indicator);
            if (scrollDownIndicator != null) {
                scrollDownIndicator.setAnnouncer(null);
            }
        }

        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger logger = Logger.instance;
        logger.debug("ConversationFragment", "onPause: ");
        Registry registry = Registry.getInstance();
        String targetBrand = conversationProvider.fragment.brandId;
        Objects.requireNonNull(registry);
        logger.info("ForegroundService", "unregister with brand " + targetBrand);
        // The broadcast goes out only when the brand was in the registry, so a second pause in a
        // row sends nothing.
        if (!TextUtils.isEmpty(targetBrand) && registry.names.contains(targetBrand)) {
            registry.names.remove(targetBrand);
            Bundle bundle = new Bundle();
            bundle.putString("brand_id", targetBrand);
            bundle.putBoolean("is_foreground", false);
            App.sendBroadcastWithBundle("SCREEN_FOREGROUND_ACTION", bundle);
        }

        Registry targetRegistry = Registry.getInstance();
        String targetId = conversationProvider.fragment.brandId;
        Objects.requireNonNull(targetRegistry);
        logger.info("ForegroundService", "unregister with target " + targetId);
        if (!TextUtils.isEmpty(targetId)) {
            targetRegistry.pendingNames.remove(targetId);
        }

        unregisterReceivers(connectionReceiver, csatConversationReceiver);
        unregisterReceivers(cobrowseWebviewReceiver, cobrowseReceivedReceiver);
        unregisterReceivers(csatDialogReceiver, formUrlReceiver);
        // The timer registrations and the connection status registration below are unregistered as
        // well.
        unregisterReceivers(agentTypingReceiver, agentChangedReceiver, unauthenticatedExpiredReceiver, fileUploadFailedReceiver);
        if (welcomeMessageReceiver != null) {
            try {
                requireActivity().unregisterReceiver(welcomeMessageReceiver);
            } catch (Exception ignored) {
            }
        }

        ConversationTimers timers = this.conversationTimers;
        if (timers != null) {
            LocalReceiverRegistration offHoursRegistration = timers.offHoursRegistration;
            if (offHoursRegistration != null) {
                offHoursRegistration.unregister();
            }
            LocalReceiverRegistration ttrRegistration = timers.ttrRegistration;
            if (ttrRegistration != null) {
                ttrRegistration.unregister();
            }
        }

        ConnectionStatusController controller = connectionStatusController;
        if (controller != null) {
            controller.q = null;
            LocalReceiverRegistration statusRegistration = controller.p;
            if (statusRegistration != null) {
                statusRegistration.unregister();
                controller.p = null;
                controller.removeCallbacks(controller.r);
                controller.removeCallbacks(controller.s);
            }
        }

        try {
            // While a permission prompt is up, the socket stays open. For an active account,
            // history is cleared only when the user did not leave for an external activity or the
            // date picker, and the socket closes at once. Otherwise the socket closes after the
            // short background timeout from config.
            if (!permissionRequestPending) {
                if (((AppContext) ChatDispatcher.getInstance().owner).accountsManager.isAccountActive(brandId)) {
                    if (!externalActivityLaunched && !datePickerShowing) {
                        clearConversationHistory();
                    }
                    ((AppContext) ChatDispatcher.getInstance().owner).closeSocket(brandId, 0L);
                } else {
                    ((AppContext) ChatDispatcher.getInstance().owner).closeSocket(brandId, ViewFinder.getInteger(IntegerRes.background_timeout_short_ms));
                }
            }
        } catch (Exception e) {
            Logger.instance.warning("ConversationFragment", 238, "Failed to clear database or to close socket.");
        }

        AppForeground.setForeground(true);
        AmsEnterMessage enterMessage = enterMessageView;
        if (enterMessage != null) {
            String typedText = enterMessage.getText();
            // The draft is stored encrypted under the brand, together with the encryption
            // version's ordinal, which onResume uses to choose the matching decryption.
            String typedBrand = ((VoicePermissionListener) enterMessage.o).fragment.brandId;
            EncryptionVersion encryptVersion = DbEncryptionService.instance.getVersion();
            String encryptedText = Encryptor.encrypt(encryptVersion, typedText);
            Preferences.getInstance().putString("KEY_TYPED_TEXT", typedBrand, encryptedText);
            Preferences.getInstance().putInt("KEY_TYPED_TEXT_ENCRYPT_VERSION", typedBrand, encryptVersion.ordinal());
            if (enterMessage.v()) {
                enterMessage.w();
            }
        }

        ChatMessageListRecyclerView messageList = chatMessageList;
        if (messageList != null) {
            messageList.setAgentIsTyping(false, "");
            MessagesAsListAdapter adapter = messageList.S0;
            if (adapter != null) {
                // The adapter is marked inactive, stops listening to appointment log events, and
                // queues a ViewStateTask with code 3 on its loader.
                adapter.isActive = false;
                BrandConfig brandConfig = adapter.brandConfig;
                Objects.requireNonNull(brandConfig);
                Logger.instance.info(brandConfig.tag, "unSubscribeToAppointmentLogs");
                AppointmentSettingsCompanion settingsCompanion = AppointmentSettings.companion;
                AppointmentLog appointmentLog = brandConfig.appointmentLog;
                Preconditions2.checkNotNullParameter(appointmentLog, "appointmentSchedulerLog");
                AppLogger appLogger = AppLogger.instance;
                AppLogger.listeners.remove(appointmentLog);
                MessagesAsListLoader messages = adapter.messages;
                Objects.requireNonNull(messages);
                messages.postRunnable(new ViewStateTask(messages, 3));
                // Saves where the list was scrolled. Counting stops once more than
                // first-visible-plus-100 server messages (serverSequence ≥ 0) have been seen, and
                // chatItemsSearchNum is the count beyond the first visible position. Example with
                // 250 server messages: first visible 200 counts all 250 and gives 50, so the
                // offset is 100 - 50 = 50, or 51 with an unread marker. First visible 10 stops at
                // 111 and gives 101, so the offset is -1 and the item count 0.
                int topMessageScroll = adapter.getFirstVisiblePosition();
                int totalMessageSearchNum = topMessageScroll + 100;
                int visibleMessagesCount = 0;
                for (FullMessageRow item : (ArrayList<FullMessageRow>) adapter.messages.items) {
                    if (item.messagingChatMessage.serverSequence >= 0) {
                        visibleMessagesCount++;
                    }
                    if (visibleMessagesCount > totalMessageSearchNum) {
                        break;
                    }
                }
                int chatItemsSearchNum = visibleMessagesCount - topMessageScroll;
                int offsetScroll;
                // With fewer than 100 items, the plain first visible position is kept.
                if (adapter.messages.getItemCount2() < 100) {
                    offsetScroll = adapter.getFirstVisiblePosition();
                } else if (chatItemsSearchNum < 100) {
                    offsetScroll = 100 - chatItemsSearchNum;
                    if (adapter.messages.unreadIndex != -1) {
                        offsetScroll++;
                    }
                } else {
                    offsetScroll = -1;
                    chatItemsSearchNum = 0;
                }
                // When the last item is visible, the saved item offset is 0.
                int chatItemVisibleItems = adapter.getLastVisiblePosition() == adapter.messages.getItemCount2() - 1 ? 0 : chatItemsSearchNum;
                Preferences.getInstance().putInt("scrolling_items_offser", adapter.brandId, chatItemVisibleItems);
                Preferences.getInstance().putInt("last_scrolled_first_visible_item_position", adapter.brandId, offsetScroll);
                // All pending callbacks and messages on the adapter's handler are dropped.
                adapter.handler.removeCallbacksAndMessages(null);
            }
        }
        // Turns off the bubble or progress indicator, whichever mode is in use, so it does not
        // show stale on return.
        setAgentTyping(false, null);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionType failedPermission = PermissionType.VOICE_RECORDING;
        PermissionType photoSharingPermission = PermissionType.PHOTO_SHARING;
        // Cleared first, so onPause and onResume behave normally again whatever the result.
        permissionRequestPending = false;
        String permission = "android.permission.RECORD_AUDIO";
        boolean showPermissionDialog;

        if (requestCode == 1) {
            Logger.instance.debug("ConversationFragment", StringUtils.builder("permission result = ").append(grantResults.length > 0 ? (Object) Integer.valueOf(grantResults[0]) : "empty").toString());
            showPermissionDialog = Preferences.getInstance().getBoolean("pref_storage_permission_dialog_status", brandId, false);
            if (allGranted(grantResults)) {
                // The save flow, flagged by saveFile, comes before the document flow, which comes
                // before the gallery.
                if (Preferences.getInstance().getBoolean("pref_save_file_with_permissions", brandId, false)) {
                    createNewFile(Preferences.getInstance().getString("pref_save_file_path", brandId, null));
                } else if (documentSharingPending) {
                    openDocumentPicker();
                    documentSharingPending = false;
                } else {
                    startGallery();
                }
                return;
            }
            // A refused storage request from the document flow is reported as document sharing,
            // and the flag is cleared so the next storage request is for photos again.
            if (documentSharingPending) {
                photoSharingPermission = PermissionType.DOCUMENT_SHARING;
                documentSharingPending = false;
            }
            permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.WRITE_EXTERNAL_STORAGE";
            failedPermission = photoSharingPermission;
        } else if (requestCode == 2) {
            showPermissionDialog = Preferences.getInstance().getBoolean("pref_camera_permission_dialog_status", brandId, false);
            if (allGranted(grantResults)) {
                startCamera();
                return;
            }
            permission = "android.permission.CAMERA";
            failedPermission = photoSharingPermission;
        } else if (requestCode == 3) {
            showPermissionDialog = Preferences.getInstance().getBoolean("pref_record_permission_dialog_status", brandId, false);
            if (allGranted(grantResults)) {
                return;
            }
        } else if (requestCode == 5) {
            showPermissionDialog = Preferences.getInstance().getBoolean("pref_camera_permission_dialog_status", brandId, false);
            if (allGranted(grantResults)) {
                requestMediaPermissions(pendingDialogId, pendingUrl);
                return;
            }
            permission = "android.permission.CAMERA";
            failedPermission = photoSharingPermission;
        } else if (requestCode == 6) {
            showPermissionDialog = Preferences.getInstance().getBoolean("pref_record_permission_dialog_status", brandId, false);
            if (allGranted(grantResults)) {
                requestMediaPermissions(pendingDialogId, pendingUrl);
                return;
            }
        } else {
            // Unknown codes set no type and return after the warning below.
            failedPermission = null;
            permission = null;
            showPermissionDialog = false;
        }

        if (failedPermission == null) {
            Logger.instance.warn("ConversationFragment", "onRequestPermissionsResult: permissionType was not set");
            return;
        }
        try {
            // If the system would still show a rationale, the user denied without "don't ask
            // again": the dispatcher gets false, and a set dialog flag is cleared. Otherwise a
            // denied first entry is reported with true; the first such denial sets the flag, and a
            // later one with the flag set shows the settings dialog. Example for the camera: a
            // denial with "don't ask again" stores true, and the next tap is refused at once and
            // opens the settings dialog. Codes 5 and 6 store nothing and show no dialog.
            if (ColorUtils.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                Logger.instance.debug("ConversationFragment", "User pressed deny button without checking 'Don't ask again' box");
                ((AppContext) ChatDispatcher.getInstance().owner).dispatcher.onPermissionResult(failedPermission, false);
                if (showPermissionDialog) {
                    savePermissionDialogStatus(requestCode, false);
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Logger logger = Logger.instance;
                logger.debug("ConversationFragment", "User pressed 'deny' with flag 'do not show this again' or just pressed to access the gallery anytime afterwards");
                ((AppContext) ChatDispatcher.getInstance().owner).dispatcher.onPermissionResult(failedPermission, true);
                if (!shouldShowRequestPermissionRationale(permissions[0]) && showPermissionDialog) {
                    logger.debug("ConversationFragment", "user also CHECKED never ask again");
                    showPermissionSettingsDialog(requestCode);
                } else if (!showPermissionDialog) {
                    savePermissionDialogStatus(requestCode, true);
                }
            }
        } catch (Exception e) {
            Logger.instance.error("ConversationFragment", 234, "onRequestPermissionsResult: Failed to validate permission states ", e);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger logger = Logger.instance;
        logger.debug("ConversationFragment", "onResume: ");
        AppContext sdkContext = (AppContext) ChatDispatcher.getInstance().owner;
        if (sdkContext == null) {
            logger.warn("ConversationFragment", "onResume: Messaging is not initialized");
            return;
        }
        AppForeground.setForeground(false);
        try {
            boolean isConversationInBackgroundRunning = false;
            ActivityManager activityManager = (ActivityManager) getActivity().getSystemService("activity");
            // All running services are scanned for ConversationInBackgroundService by class name;
            // a failure here is logged and does not stop the resume.
            Iterator<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE).iterator();
            while (services.hasNext()) {
                ActivityManager.RunningServiceInfo service = services.next();
                if (ConversationInBackgroundService.class.getName().equals(service.service.getClassName())) {
                    isConversationInBackgroundRunning = true;
                    break;
                }
            }
            if (isConversationInBackgroundRunning) {
                getActivity().stopService(new Intent(getActivity().getBaseContext(), ConversationInBackgroundService.class));
            }
        } catch (Exception e) {
            Logger.instance.error("ConversationFragment", 233, "Failed to stop ConversationInBackground service: ", e);
        }

        // The flag is kept while a permission request is pending.
        if (!permissionRequestPending) {
            externalActivityLaunched = false;
        }
        datePickerShowing = false;
        boolean isConversationHidden = AppForeground.conversationHidden;
        // The hidden flag is used only once: it is cleared, the fragment removes itself, and none
        // of the registrations below happen.
        if (isConversationHidden) {
            Logger.instance.info("ConversationFragment", "Hiding the conversation screen");
            AppForeground.conversationHidden = false;
            try {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.r(this);
                transaction.f();
            } catch (Exception e) {
                String className = getActivity() != null ? getActivity().getClass().getName() : "";
                Logger.instance.error("ConversationFragment", 337, StringUtils.concat("onResume: Failed to remove attached fragment from activity: ", className), e);
            }
            return;
        }

        refreshLoadingViewOption((AppContext) ChatDispatcher.getInstance().owner);
        // The welcome receiver is created once and registered again on every resume.
        if (this.welcomeMessageReceiver == null) {
            IidComponent receiverCompanion = WelcomeMessageBroadcastReceiver.b;
            this.welcomeMessageReceiver = new WelcomeMessageBroadcastReceiver(this);
        }
        WelcomeMessageBroadcastReceiver welcomeReceiver = this.welcomeMessageReceiver;
        Context receiverContext = requireActivity();
        String welcomeBrand = brandId;
        IidComponent companion = WelcomeMessageBroadcastReceiver.b;
        Preconditions2.checkNotNullParameter(welcomeReceiver, "$this$registerWelcomeMessageActions");
        Preconditions2.checkNotNullParameter(receiverContext, "context");
        Preconditions2.checkNotNullParameter(welcomeBrand, "brandId");
        // It listens for the brand's response action, which is "welcome.message.response" with the
        // brand id appended, and for the general changed action.
        IntentFilter filter = new IntentFilter(StringUtils.concat("welcome.message.response", welcomeBrand));
        filter.addAction("action.welcome.message.changed");
        receiverContext.registerReceiver(welcomeReceiver, filter);

        if (connectionReceiver == null) {
            JsonPayload payload = new JsonPayload(22, null);
            payload.add("BROADCAST_KEY_SOCKET_READY_ACTION");
            payload.add("BROADCAST_AMS_CONNECTION_UPDATE_ACTION");
            payload.add("BROADCAST_KEY_AUTH_COMPLETED_ACTION");
            StringBuilder builder = StringUtils.builder("registerConnectionReceiver - lp_hide_ui_until_auth:");
            int hideUntilAuth = BoolRes.lp_hide_ui_until_auth;
            Logger.instance.debug("ConversationFragment", builder.append(ViewFinder.getBoolean(hideUntilAuth)).toString());
            // With hide-until-auth on, the socket-open action is also added to the connection
            // receiver's actions.
            if (ViewFinder.getBoolean(hideUntilAuth)) {
                payload.add("BROADCAST_SOCKET_OPEN_ACTION");
            }
            ConversationReceiver conversationReceiver = new ConversationReceiver(this, 8);
            connectionReceiver = new LocalReceiverRegistration(payload, conversationReceiver);
        }
        // Registered on every resume, whether just created or reused.
        connectionReceiver.register();

        LocalReceiverRegistration csatReceiver = this.csatConversationReceiver;
        if (csatReceiver == null) {
            JsonPayload payload = new JsonPayload(22, null);
            payload.add("BROADCAST_UPDATE_CSAT_CONVERSATION");
            payload.add("BROADCAST_UPDATE_CONVERSATION_CLOSED");
            ConversationReceiver conversationReceiver = new ConversationReceiver(this, 3);
            this.csatConversationReceiver = new LocalReceiverRegistration(payload, conversationReceiver);
        } else {
            csatReceiver.register();
        }

        LocalReceiverRegistration dialogReceiver = this.csatDialogReceiver;
        if (dialogReceiver == null) {
            JsonPayload payload = new JsonPayload(22, null);
            payload.add("BROADCAST_UPDATE_CSAT_DIALOG");
            payload.add("BROADCAST_UPDATE_DIALOG_CLOSED");
            ConversationReceiver conversationReceiver = new ConversationReceiver(this, 0);
            this.csatDialogReceiver = new LocalReceiverRegistration(payload, conversationReceiver);
        } else {
            dialogReceiver.register();
        }

        LocalReceiverRegistration formReceiver = this.formUrlReceiver;
        if (formReceiver == null) {
            JsonPayload payload = new JsonPayload(22, null);
            payload.add("BROADCAST_UPDATE_FORM_URL");
            ConversationReceiver conversationReceiver = new ConversationReceiver(this, 9);
            this.formUrlReceiver = new LocalReceiverRegistration(payload, conversationReceiver);
        } else {
            formReceiver.register();
        }

        LocalReceiverRegistration webviewReceiver = this.cobrowseWebviewReceiver;
        if (webviewReceiver == null) {
            JsonPayload payload = new JsonPayload(22, null);
            payload.add("BROADCAST_COBROWSE_WEBVIEW");
            ConversationReceiver conversationReceiver = new ConversationReceiver(this, 5);
            this.cobrowseWebviewReceiver = new LocalReceiverRegistration(payload, conversationReceiver);
        } else {
            webviewReceiver.register();
        }

        LocalReceiverRegistration receivedReceiver = this.cobrowseReceivedReceiver;
        if (receivedReceiver == null) {
            JsonPayload payload = new JsonPayload(22, null);
            payload.add("BROADCAST_COBROWSE_RECEIVED");
            ConversationReceiver conversationReceiver = new ConversationReceiver(this, 2);
            this.cobrowseReceivedReceiver = new LocalReceiverRegistration(payload, conversationReceiver);
        } else {
            receivedReceiver.register();
        }

        ConnectionStatusController controller = connectionStatusController;
        controller.q = this;
        LocalReceiverRegistration statusRegistration = controller.p;
        if (statusRegistration != null) {
            statusRegistration.register();
        } else {
            JsonPayload payload = new JsonPayload(22, null);
            payload.add("BROADCAST_START_CONNECTING");
            payload.add("BROADCAST_KEY_SOCKET_READY_ACTION");
            payload.add("CONNECTION_DISCONNECTED");
            payload.add("BROADCAST_CONNECTING_TO_SERVER_ERROR");
            payload.add("BROADCAST_SOCKET_OPEN_ACTION");
            ConnectionStatusListener statusListener = new ConnectionStatusListener(controller, 9);
            controller.p = new LocalReceiverRegistration(payload, statusListener);
        }

        LocalReceiverRegistration typingReceiver = this.agentTypingReceiver;
        if (typingReceiver == null) {
            JsonPayload payload = new JsonPayload(22, null);
            payload.add("agent_typing");
            ConversationReceiver conversationReceiver = new ConversationReceiver(this, 10);
            this.agentTypingReceiver = new LocalReceiverRegistration(payload, conversationReceiver);
        } else {
            typingReceiver.register();
        }

        LocalReceiverRegistration expiredReceiver = this.unauthenticatedExpiredReceiver;
        if (expiredReceiver == null) {
            JsonPayload payload = new JsonPayload(22, null);
            payload.add("LP_ON_UNAUTHENTICATED_USER_EXPIRED_INTENT_ACTION");
            ConversationReceiver conversationReceiver = new ConversationReceiver(this, 1);
            this.unauthenticatedExpiredReceiver = new LocalReceiverRegistration(payload, conversationReceiver);
        } else {
            expiredReceiver.register();
        }

        LocalReceiverRegistration uploadFailedReceiver = this.fileUploadFailedReceiver;
        if (uploadFailedReceiver == null) {
            JsonPayload payload = new JsonPayload(22, null);
            payload.add("BROADCAST_FILE_UPLOAD_FAILED");
            ConversationReceiver conversationReceiver = new ConversationReceiver(this, 6);
            this.fileUploadFailedReceiver = new LocalReceiverRegistration(payload, conversationReceiver);
        } else {
            uploadFailedReceiver.register();
        }

        LocalReceiverRegistration agentRegistration = this.agentChangedReceiver;
        if (agentRegistration == null) {
            JsonPayload payload = new JsonPayload(22, null);
            payload.add("BROADCAST_AGENT_CHANGED");
            payload.add("BROADCAST_KEY_AUTH_COMPLETED_ACTION");
            ConversationReceiver conversationReceiver = new ConversationReceiver(this, 4);
            this.agentChangedReceiver = new LocalReceiverRegistration(payload, conversationReceiver);
        } else {
            agentRegistration.register();
        }

        Registry registry = Registry.getInstance();
        String pendingBrand = brandId;
        String pendingTarget = conversationProvider.fragment.brandId;
        Objects.requireNonNull(registry);
        logger.info("ForegroundService", "register with brand " + pendingBrand);
        boolean needNotifyServices;
        // The target and brand are added to the registry. If either one was new, the brand's time
        // is cached and a foreground broadcast carries both ids. Example: the first resume adds
        // both and broadcasts; a second resume with no pause in between adds neither and sends
        // nothing.
        if (!TextUtils.isEmpty(pendingTarget) && !registry.pendingNames.contains(pendingTarget)) {
            registry.pendingNames.add(pendingTarget);
            needNotifyServices = true;
        } else {
            needNotifyServices = false;
        }
        if (!TextUtils.isEmpty(pendingBrand) && !registry.names.contains(pendingBrand)) {
            registry.names.add(pendingBrand);
            needNotifyServices = true;
        }
        if (needNotifyServices) {
            registry.cache.put(pendingBrand, System.currentTimeMillis());
            Bundle bundle = new Bundle();
            bundle.putString("brand_id", pendingBrand);
            bundle.putString("target_id", pendingTarget);
            bundle.putBoolean("is_foreground", true);
            App.sendBroadcastWithBundle("SCREEN_FOREGROUND_ACTION", bundle);
        }

        AppContext appContext = (AppContext) ChatDispatcher.getInstance().owner;
        String foregroundBrand = brandId;
        LPAuthenticationParams authParams = this.authParams;
        ConversationViewParams viewParams = this.viewParams;
        Objects.requireNonNull(appContext);
        logger.debug("Messaging", "moveToForeground: brandId = " + foregroundBrand);
        // connectBrand uses the stored auth and view params; if a connection exists, a
        // ServiceStateEvent with code 3 is then posted to its state machine.
        appContext.connectBrand(foregroundBrand, authParams, viewParams);
        AmsConnection connection = appContext.clientSettings.getConnection(foregroundBrand);
        if (connection != null) {
            logger.debugFlow("AmsConnection", 2, StringUtils.builder("moveToForeground for brand ").append(connection.brandId).toString());
            StateMachine stateMachine = connection.stateMachine;
            Objects.requireNonNull(stateMachine);
            stateMachine.post(new ServiceStateEvent(3));
        }
        // Outbound messages are updated only for a registered brand whose auth params carry
        // AuthState.AUTH. A default outbound message wins; next comes the brand's own message when
        // the config flag allows it; otherwise a load task runs on the message store.
        if (appContext.isBrandRegistered(foregroundBrand) && authParams.b == auth.AuthState.AUTH) {
            AppContext outboundContext = (AppContext) ChatDispatcher.getInstance().owner;
            ConversationRepository repository = outboundContext.messageStore;
            if (DrawableUtils.hasOutboundMessage()) {
                repository.update(foregroundBrand, DrawableUtils.getDefaultOutboundMessage());
            } else if (ViewFinder.getBoolean(InfraBoolRes.show_outbound_in_app_message)) {
                repository.update(foregroundBrand, DrawableUtils.getOutboundMessage(foregroundBrand));
            } else {
                logger.debug("ConversationUtils", "updateOutboundCampaignMessage: Removing existing outbound welcome message");
                outboundContext.messageStore.createLoadTask().execute();
            }
        }

        NotificationCache notificationCache = NotificationCache.instance;
        Context activity = getActivity();
        String notificationBrand = brandId;
        Objects.requireNonNull(notificationCache);
        // The brand's unread counts and cached notifications are dropped, an unread count of 0 is
        // broadcast, and the brand's notification is cancelled by its tag and fixed id.
        logger.info(NotificationCache.TAG, "Clearing notification messages for brand " + notificationBrand);
        notificationCache.unreadCounts.remove(notificationBrand);
        notificationCache.notificationsByBrand.remove(notificationBrand);
        Intent unreadIntent = new Intent("ACTION_LP_UPDATE_NUM_UNREAD_MESSAGES_ACTION");
        unreadIntent.putExtra("ACTION_LP_UPDATE_NUM_UNREAD_MESSAGES_EXTRA", 0);
        activity.sendBroadcast(unreadIntent);
        ((NotificationManager) activity.getSystemService("notification")).cancel(notificationBrand, 1212322);

        boolean isInitialized = sdkContext.isInitialized();
        logger.info("ConversationFragment", "onResume: Is messaging initialized? " + isInitialized);
        // Connected and ready both need the SDK to be initialized. The connected state sets
        // conversationActive and drives onConnectionChanged, and the ready state goes to the input
        // bar.
        boolean isConnected = isInitialized && sdkContext.clientSettings.isConnected(brandId);
        conversationActive = isConnected;
        onConnectionChanged(isConnected);
        boolean isConnectionReady = isInitialized && sdkContext.clientSettings.isReady(brandId);
        BaseEnterMessage baseEnterMessage = enterMessageView;
        baseEnterMessage.t_3 = isConnectionReady;
        baseEnterMessage.m();
        boolean isFormWebSocketConnected = false;
        if (isInitialized) {
            AmsConnection activeConnection = sdkContext.clientSettings.getConnection(brandId);
            if (activeConnection != null) {
                EventHandler eventHandler = (EventHandler) activeConnection.stateMachine.currentHandler;
                Objects.requireNonNull(eventHandler);
                isFormWebSocketConnected = eventHandler instanceof ConnectingState;
            }
        }
        // isConnecting is true when the account is active or the connection's current handler is a
        // ConnectingState; the status controller is given it only when the brand is not connected.
        boolean isConnecting = (isInitialized && sdkContext.accountsManager.isAccountActive(brandId)) | isFormWebSocketConnected;
        ConnectionStatusController statusController = connectionStatusController;
        if (isConnected) {
            statusController.h();
        } else {
            statusController.i(isConnecting);
        }

        ConversationTimers timers = this.conversationTimers;
        if (timers != null) {
            String timersBrandId = brandId;
            // Each enabled timer's receiver is created on first use and registered again on later
            // resumes, matching the unregister in onPause; afterwards the brand's conversation is
            // indexed in the store.
            if (timers.ttrEnabled) {
                LocalReceiverRegistration ttrRegistration = timers.ttrRegistration;
                if (ttrRegistration == null) {
                    JsonPayload timerPayload = new JsonPayload(22, null);
                    timerPayload.add("BROADCAST_UPDATE_CONVERSATION_TTR");
                    ConversationTimerTask ttrTask = new ConversationTimerTask(timers, 0);
                    timers.ttrRegistration = new LocalReceiverRegistration(timerPayload, ttrTask);
                } else {
                    ttrRegistration.register();
                }
            }
            if (timers.offHoursEnabled) {
                LocalReceiverRegistration offHoursRegistration = timers.offHoursRegistration;
                if (offHoursRegistration == null) {
                    JsonPayload offHourPayload = new JsonPayload(22, null);
                    offHourPayload.add("BROADCAST_UPDATE_CONVERSATION_OFF_HOURS");
                    ConversationTimerTask offHourTask = new ConversationTimerTask(timers, 1);
                    timers.offHoursRegistration = new LocalReceiverRegistration(offHourPayload, offHourTask);
                } else {
                    offHoursRegistration.register();
                }
            }
            ((AppContext) ChatDispatcher.getInstance().owner).conversationStore.indexConversation(timersBrandId);
        }

        BaseEnterMessage typedMessageView = enterMessageView;
        String typedBrand = ((VoicePermissionListener) typedMessageView.o).fragment.brandId;
        String typedText = Preferences.getInstance().getString("KEY_TYPED_TEXT", typedBrand, "");
        // The draft is restored only when a version was stored with it, and only non-empty
        // decrypted text is put into the input's text view.
        if (Preferences.getInstance().contains("KEY_TYPED_TEXT_ENCRYPT_VERSION", typedBrand)) {
            int version = Preferences.getInstance().getInt("KEY_TYPED_TEXT_ENCRYPT_VERSION", typedBrand, 1);
            String decryptedText = Encryptor.decrypt(EncryptionVersion.fromValue(version), typedText);
            if (!TextUtils.isEmpty(decryptedText)) {
                TextView textView = typedMessageView.b;
                if (textView != null) {
                    textView.setText(decryptedText);
                }
            }
        }
        if (chatMessageList != null && !ActionDispatcher.isNetworkAvailable()) {
            logger.debug("ConversationFragment", "No internet connection. Adding message listener");
            chatMessageList.B0();
        }
    }

    /**
     * Shows the loading view while hide-until-auth is configured and the brand is not connected,
     * and clears both auth flags when it does; an uninitialized SDK counts as not connected. In
     * every other case the view is hidden. A null context is only logged.
     */
    private void refreshLoadingViewOption(AppContext sdkContext) {
        if (sdkContext == null) {
            Logger.instance.warn("ConversationFragment", "refreshLoadingViewOption: Messaging is not initialized");
        } else {
            boolean isConnected = sdkContext.isInitialized() ? sdkContext.clientSettings.isConnected(brandId) : false;
            if (ViewFinder.getBoolean(BoolRes.lp_hide_ui_until_auth) && !isConnected) {
                hideUntilAuthPending = false;
                authLoadingVisible = false;
                View lpLoadingView = loadingView;
                if (lpLoadingView != null) {
                    lpLoadingView.setVisibility(View.VISIBLE);
                }
            } else {
                View lpLoadingView = loadingView;
                if (lpLoadingView != null) {
                    lpLoadingView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("bundle_conversation_id", conversationId);
        outState.putBoolean("read_only", readOnly);
        outState.putBoolean("keep_welcome_message", true);
        RecyclerView recyclerView = chatMessageList;
        if (recyclerView != null && recyclerView.getLayoutManager() != null && contextualBehavior != null) {
            outState.putParcelable("chat_messaging_list_recycler_view_state", chatMessageList.getLayoutManager().onSaveInstanceState());
            outState.putIntegerArrayList("bundle_contextual_behavior_state", contextualBehavior.getContextualState());
            outState.putBoolean("bundle_contextual_behavior_state_file", contextualBehavior.isContextualStateFile());
        } else {
            Logger.instance.warning("ConversationFragment", 334, "onSaveInstanceState is called when ConversationFragment is not initialized");
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        boolean wasConversationHidden = AppForeground.conversationHidden;
        ConversationReceiver conversationReceiver = new ConversationReceiver(this, 7);
        contextualBehavior.statusListener = conversationReceiver;
        // So does the list's listener on the stored messages (onStop lets it go).
        if (chatMessageList != null && chatMessageList.S0 != null) {
            MessagesAsListLoader messages = chatMessageList.S0.messages;
            messages.messageStore.messagesListener = messages.dispatcher;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Logger.instance.debug("ConversationFragment", "onStop:");
        ChatMessageListRecyclerView messageList = chatMessageList;
        if (messageList != null) {
            MessagesAsListAdapter adapter = messageList.S0;
            if (adapter != null) {
                ConversationRepository store = adapter.messages.messageStore;
                if (store.messagesListener != null) {
                    store.messagesListener = null;
                }
            }
        }
        boolean isUserActive = ((AppContext) ChatDispatcher.getInstance().owner).accountsManager.isAccountActive(brandId);
        if ((externalActivityLaunched || datePickerShowing) && isUserActive) {
            try {
                Intent intent = new Intent(getActivity().getBaseContext(), ConversationInBackgroundService.class);
                intent.putExtra("bundle_brand_id", brandId);
                getActivity().startService(intent);
            } catch (Exception e) {
                Logger.instance.error("ConversationFragment", 232, "Failed to start ConversationInBackgroundService: ", e);
            }
        }
        contextualBehavior.statusListener = null;
        Objects.requireNonNull(((AppContext) ChatDispatcher.getInstance().owner).dialogStore);
        HashMap dialogRequests = ConversationRefresher.dialogRequests;
        Logger.instance.debug("FetchConversationManager", "clearDialogRequestStatusMap");
        // Request statuses tracked by the refresher are cleared on every stop.
        ConversationRefresher.requestStatusMap.clear();
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        enterMessageContainer = (RelativeLayout) rootView.findViewById(IdRes.lpui_list_enter_msg_container);
        attachmentMenu = (AttachmentMenu) rootView.findViewById(IdRes.attachment_menu);
        liveRegionView = rootView.findViewById(IdRes.lpui_live_region_view);
        chatMessageList = (ChatMessageListRecyclerView) rootView.findViewById(IdRes.lpui_recycler_view);
        chatMessageList.setAnnouncer(this);
        emptyView = (TextView) rootView.findViewById(IdRes.lpui_recycler_view_empty_view);
        loadingView = rootView.findViewById(IdRes.lpui_loading_view);
        int messagesListRecyclerViewCacheSize = ViewFinder.getInteger(IntegerRes.recycler_view_cache_size);
        chatMessageList.setItemViewCacheSize(messagesListRecyclerViewCacheSize);
        DateFormatUtils.logWithValue("onViewCreated: Set RecyclerView cache size to ", messagesListRecyclerViewCacheSize, Logger.instance, "ConversationFragment");
        enterMessageView = (AmsEnterMessage) rootView.findViewById(IdRes.lpui_enter);
        enterMessageView.setBrandIdProvider(conversationProvider);
        enterMessageView.setAnnouncer(this);
        enterMessageView.setEnterMessageListener(new VoicePermissionListener(this));
        enterMessageView.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        enterMessageView.setOverflowMenu(attachmentMenu);
        attachmentMenu.setListener(new JsonPayload(this, 24));
        connectionStatusController = (ConnectionStatusController) rootView.findViewById(IdRes.lpmessaging_ui_connection_status_view);
        connectionStatusController.setAnnouncer(this);
    }

    /** The brand's welcome message was set again: the list shows the new one. */
    @Override
    public final void onWelcomeMessageChanged() {
        ChatMessageListRecyclerView messageList = chatMessageList;
        // Nothing is refreshed until the list, its adapter and the adapter's loader all exist.
        if (messageList != null && messageList.S0 != null && messageList.S0.messages != null) {
            MessagesAsListLoader messages = messageList.S0.messages;
            messages.postRunnable(messages::refreshWelcomeMessage);
        }
    }

    /**
     * Closes the appointment scheduler only when one is found and then restores accessibility;
     * submit is disabled through the listener in every case.
     */
    public final void removeAppointmentSchedulerFragment() {
        if (getAppointmentFragment() != null) {
            getChildFragmentManager().Z();
            setAccessibilityImportant(true);
        }
        callback.setSubmitEnabled(false);
    }

    @Override
    public final void onDismissed() {
        callback.onFormResult(false, null);
        if (getActivity() != null) {
            getChildFragmentManager().Z();
        }
        // The rows are drawn again from their state: the form's invitation row drops the spinner
        // its tap showed and offers the form again.
        chatMessageList.S0.notifyDataSetChanged();

        if (ViewFinder.isTablet(getActivity())) {
            setAccessibilityImportant(true);
            chatMessageList.requestFocus();
            chatMessageList.z0();
        } else {
            enterMessageView.requestFocus();
        }
    }

    /**
     * Hides the Cobrowse fragment.
     */
    public final void hideCobrowseFragment() {
        CobrowseFragment fragment = getCobrowseFragment();
        Logger.instance.debug("ConversationFragment", "hideCobrowseFragment, fragment = " + fragment);
        // Only an added fragment is told; a missing or detached one is ignored.
        if (fragment != null && fragment.isAdded()) {
            fragment.notifyHostDetached();
        }
    }

    /**
     * Looks up the feedback fragment by its tag and asks it to hide when one is found.
     */
    public final void hideFeedbackFragment() {
        enterMessageView.u(true);
        FeedbackFragment fragment = getFeedbackFragment();
        Logger.instance.debug("ConversationFragment", "CSAT_FLOW: hideFeedBackFragment, fragment = " + fragment);
        if (fragment != null) {
            fragment.hide();
        }
    }

    /**
     * Adds the cobrowse fragment for a dialog and URL unless one is already added. The pending ids
     * are cleared because the permission chain ends here, and any found but detached instance is
     * removed first. The new fragment uses the slide animations for enter, exit and back-stack
     * pops, and the input is kept from accessibility while it shows.
     */
    public final void showCobrowseFragment(String dialogId, String url) {
        Fragment cobrowseFragment = getCobrowseFragment();
        if (cobrowseFragment == null || !cobrowseFragment.isAdded()) {
            pendingDialogId = null;
            pendingUrl = null;
            removeFragment(cobrowseFragment);
            Bundle dialogInfo = new Bundle();
            dialogInfo.putString("dialogId", dialogId);
            dialogInfo.putString("url", url);
            Fragment newCobrowseFragment = new CobrowseFragment();
            newCobrowseFragment.setArguments(dialogInfo);
            FragmentManager childFragmentManager = getChildFragmentManager();
            BackStackRecord transaction = new BackStackRecord(childFragmentManager);
            int enterAnim = AnimRes.lpmessaging_ui_slide_in;
            int exitAnim = AnimRes.lpmessaging_ui_slide_out;
            transaction.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim);
            transaction.doAddOp(IdRes.lpui_fragment_child_container, newCobrowseFragment, "CobrowseFragment", 1);
            transaction.addToBackStack("CobrowseFragment");
            setAccessibilityImportant(false);
            transaction.f();
        }
    }

    /**
     * Shows the appointment fragment.
     */
    public final void showAppointmentFragment(LPAppointmentInfo appointmentInfo) {
        Fragment appointmentFragment = getAppointmentFragment();
        // A scheduler that is already added is left alone. Otherwise any detached one is removed,
        // and a new one is added with the appointment info and the same slide animations as
        // cobrowse; submit is then enabled through the listener.
        if (appointmentFragment == null || !appointmentFragment.isAdded()) {
            removeFragment(appointmentFragment);
            Bundle appointmentInfoBundle = new Bundle();
            appointmentInfoBundle.putParcelable("LPAppointmentInitInfo", appointmentInfo);
            Fragment newAppointmentFragment = new AppointmentSchedulerFragment();
            newAppointmentFragment.setArguments(appointmentInfoBundle);
            FragmentManager childFragmentManager = getChildFragmentManager();
            BackStackRecord transaction = new BackStackRecord(childFragmentManager);
            int enterAnim = AnimRes.lpmessaging_ui_slide_in;
            int exitAnim = AnimRes.lpmessaging_ui_slide_out;
            transaction.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim);
            int containerId = IdRes.lpui_fragment_child_container;
            SocketPoolFactory tagConstants = AppointmentSchedulerFragment.constants;
            SocketPoolFactory fragmentConstants = AppointmentSchedulerFragment.constants;
            transaction.doAddOp(containerId, newAppointmentFragment, "AppointmentSchedulerFragment", 1);
            transaction.addToBackStack("AppointmentSchedulerFragment");
            setAccessibilityImportant(false);
            transaction.f();
            callback.setSubmitEnabled(true);
        }
    }

    /**
     * Pushes a connection change to the input bar, the list, the host activity when it is a
     * ConversationsHost, and the feedback fragment if one is found. On connect, the brand's
     * conversation state is set to ACTIVE and a ConversationStoreTask for the brand runs in the
     * background.
     */
    public final void onConnectionChanged(boolean isConnected) {
        Logger.instance.debug("ConversationFragment", "onConnectionChanged isConnected = " + isConnected);
        enterMessageView.z(isConnected);

        ChatMessageListRecyclerView messageList = chatMessageList;
        if (messageList != null) {
            messageList.z(isConnected);
        }

        if (isConnected) {
            AppContext context = (AppContext) ChatDispatcher.getInstance().owner;
            String brand = this.brandId;
            context.setConversationState(brand, brand, ChatState.ACTIVE);
            ConversationStore conversationStore = ((AppContext) ChatDispatcher.getInstance().owner).conversationStore;
            String storeBrandId = this.brandId;
            Objects.requireNonNull(conversationStore);
            App.runInBackground(new ConversationStoreTask(conversationStore, storeBrandId, 0));
        }

        if (getActivity() instanceof ConversationsHost) {
            ((ConversationsHost) getActivity()).onConnectionChanged(isConnected);
        }

        FeedbackFragment feedback = getFeedbackFragment();
        if (feedback != null) {
            feedback.onConnectionChanged(isConnected);
        }
    }

    @Override
    public final void onFormSubmitted(String formId, int status) {
        FeedbackFragment feedbackFragment = getFeedbackFragment();
        if (feedbackFragment != null) {
            callback.onFormReceived(feedbackFragment);
        }
        ChatDispatcher sdkDispatcher = ((AppContext) ChatDispatcher.getInstance().owner).dispatcher;
        Objects.requireNonNull(sdkDispatcher);
        InfraManager.instance.post(new FormSubmitEvent(sdkDispatcher, formId, status, 0));
    }

    /**
     * Broadcasts that the conversation fragment closed, and posts a ShowDialog event with code 2
     * for the dispatcher of the conversation store's services.
     */
    public final void notifyFragmentClosed() {
        ConversationStore conversationStore = ((AppContext) ChatDispatcher.getInstance().owner).conversationStore;
        Objects.requireNonNull(conversationStore);
        App.sendBroadcastAction("BROADCAST_CONVERSATION_FRAGMENT_CLOSED");
        ChatDispatcher sdkDispatcher = conversationStore.services.dispatcher;
        Objects.requireNonNull(sdkDispatcher);
        InfraManager.instance.post(new ShowDialog(sdkDispatcher, 2));
    }

    /**
     * Passes straight to the listener set in onActivityCreated, as do the two methods below, so
     * all three need that method to have run.
     */
    @Override
    public final void setInputEnabled(boolean enabled) {
        callback.setInputEnabled(enabled);
    }

    @Override
    public final void onTransferStateChanged(boolean state) {
        callback.onTransferStateChanged(state);
    }

    @Override
    public final void onFormResult(boolean form, String message) {
        callback.onFormResult(form, message);
    }

    /**
     * These lookups search the child fragment manager by tag and return null when no fragment with
     * that tag is there.
     */
    public final CobrowseFragment getCobrowseFragment() {
        return (CobrowseFragment) getChildFragmentManager().J("CobrowseFragment");
    }

    public final FeedbackFragment getFeedbackFragment() {
        return (FeedbackFragment) getChildFragmentManager().J("FeedbackFragment");
    }

    public final SecuredFormFragment getSecuredFormFragment() {
        return (SecuredFormFragment) getChildFragmentManager().J("SecuredFormFragment");
    }
}
