/*
 * Runs one step of a chain of initializers, and each step hands on to the next by calling
 * next.initialize() last. The second constructor sets mode 0, which prepares the InfraManager
 * singleton: its context, SDK version, core services and consumer state. The first constructor
 * sets mode 1, which builds the messaging layer's stores, managers and welcome-message source on
 * an AppContext, may clear encrypted data left by older versions, and wires up connection events
 * and the socket's dispatcher. Mode 1 reads InfraManager.instance.appContext, so InfraManager must
 * already hold an application context, as a mode 0 step provides.
 */
package infra;

import android.content.ContentResolver;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.l0_2;

import app.util.WelcomeResponseAction;
import cache.MessageCache;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import checks.Preconditions2;
import app.client.AccountsManager;
import app.client.ClientProperties;
import collections.ListUtils;
import components.ComponentProvider;
import config.InitConfig;
import connection.ConnectionCallback;
import contentsources.ContentMessageSource;
import app.conversation.ActionDispatcher;
import ams.core.ConversationStore;
import ams.core.DialogStore;
import ams.core.FileRepository;
import ams.core.ConversationRepository;
import ams.core.QuickRepliesData;
import ams.core.UserStore;
import encryption.DbEncryptionInterface;
import encryption.DeviceInfo;
import features.FeatureFlags;
import app.filesharing.FileSharingManager;
import graphics.DrawableUtils;
import logging.Logger;
import fenratec.FenratecManager;
import app.monitoring.AuthStateListener;
import app.monitoring.EventManagerService;
import payload.JsonPayload;
import resources.FeatureIds;
import resources.LimitIds;
import setup.InitData;
import socket.SocketManager;
import sources.CompositeMessageSource;
import storage.ConsumerManager;
import prefs.Preferences;
import app.task.SubscriptionManager;
import text.IntegerUtils;
import text.StringUtils;
import text.VersionPattern;
import versions.VersionUtils;
import views.ViewFinder;
import welcome.WelcomeMessageStore;
import welcome.WelcomeMessageUriBuilder;

import java.util.List;

public final class InitTask extends FeatureFlags {
    /**
     * 0 selects the InfraManager path in initialize, and any other value takes the AppContext
     * path. The constructors only ever set 0 or 1.
     */
    public final int mode;
    /**
     * Holds either the InfraManager or the AppContext, and initialize casts it back according to
     * mode.
     */
    public final Object target;
    public final Context appContext;
    /**
     * Holds InitData in mode 0 and InitConfig in mode 1. The first constructor's assignment shows
     * that InitConfig is an InitData.
     */
    public final InitData data;
    /**
     * The step run after this one. Both getComponent and the end of initialize call it, so it must
     * be set.
     */
    public final FeatureFlags next;

    public InitTask(AppContext appContext, FeatureFlags taskFeature, Context context, InitConfig initConfig) {
        this.mode = 1;
        this.target = appContext;
        this.next = taskFeature;
        this.appContext = context;
        this.data = initConfig;
    }

    public InitTask(InfraManager infraManager, Context context, InitData initData, FeatureFlags taskFeature) {
        this.mode = 0;
        this.target = infraManager;
        this.appContext = context;
        this.data = initData;
        this.next = taskFeature;
    }

    /**
     * In every mode the component comes from next; this task supplies none of its own.
     */
    @Override
    public final ComponentProvider getComponent() {
        switch (this.mode) {
            default: {
                return this.next.getComponent();
            }
            case 0: 
        }
        return this.next.getComponent();
    }

    @Override
    public final void initialize() {
        switch (this.mode) {
            case 0: {
                Logger.instance.debug("Infra", "Initializing!");
                InfraManager infraManager = (InfraManager) this.target;
                Context context = this.appContext;
                InitData initData = this.data;
                // setContext stores the application context and only logs on null. The same null
                // value then reaches Preconditions2.checkNotNull further down.
                infraManager.setContext(context);
                String version;
                if (initData != null) {
                    version = (String) initData.version;
                } else {
                    version = null;
                }
                // A version in InitData wins and is saved under SDK_VERSION. Without one, the
                // saved value is reused, and if none was ever saved, initialization stops with
                // IllegalStateException. For example, a first run with no version fails, while a
                // later run without one reuses the version saved before.
                if (TextUtils.isEmpty(version)) {
                    infraManager.sdkVersion = Preferences.getInstance().getString("SDK_VERSION", "", "");
                    if (TextUtils.isEmpty(infraManager.sdkVersion)) {
                        throw new IllegalStateException("must have a value for sdk-version!");
                    }
                } else {
                    infraManager.sdkVersion = version;
                    Preferences.getInstance().putString("SDK_VERSION", "", infraManager.sdkVersion);
                }
                // Created only when absent, so an instance made earlier through getConfigManager
                // (and deviceInfo through getDeviceInfo) is kept.
                if (infraManager.configManager == null) {
                    infraManager.configManager = new FenratecManager();
                }
                // Unlike the lazily kept services, connectionConfig and settings are replaced on
                // every run of this step.
                infraManager.connectionConfig = new JsonPayload(23, null);
                if (infraManager.deviceInfo == null) {
                    infraManager.deviceInfo = new DeviceInfo();
                }
                infraManager.settings = new ActionDispatcher(0, null);
                // A ConsumerManager exists only when InitData is given. Its AuthStateListener ties
                // it to the content manager, which getContentManager creates if needed.
                if (initData != null) {
                    String consumerId = initData.getConsumerId();
                    infraManager.consumerManager = new ConsumerManager(context, consumerId);
                    EventManagerService contentManager = infraManager.getContentManager();
                    ConsumerManager consumerManager = infraManager.consumerManager;
                    Preconditions2.checkNotNull(consumerManager, "consumerManager");
                    consumerManager.addListener(new AuthStateListener(contentManager));
                }
                Preconditions2.checkNotNull(context, "applicationContext");
                // The shared-preferences file is opened once per process and kept in a static
                // field. Mode 0 is Context.MODE_PRIVATE.
                if (DrawableUtils.sharedPreferences == null) {
                    DrawableUtils.sharedPreferences = context.getSharedPreferences("lp_push_message_shared_pref", 0);
                }
                // Runs last, after every InfraManager field above is set, so later steps can use
                // them.
                this.next.initialize();
                return;
            }
            default: {
                AppContext app = (AppContext) this.target;
                Context context = this.appContext;
                InitConfig initConfig = (InitConfig) this.data;
                Logger.instance.debug("Messaging", "Initializing...");
                if (initConfig != null) {
                    app.userId = initConfig.userId;
                }
                // Reads the version saved by an earlier run. When none is saved, the default is
                // the version now starting, so the cleanup check below compares that version
                // against 5.18.0.
                String storedVersion = Preferences.getInstance().getString("SDK_VERSION_PREFERENCE_KEY", "appLevelPreferences", (String) initConfig.version);
                String hostAddress = initConfig.hostAddress;
                String version = (String) initConfig.version;
                // clientProperties must exist before the first AccountsManager, which is built
                // from it.
                app.clientProperties = new ClientProperties(hostAddress, version);
                app.clientSettings = new ClientProperties(app);
                ClientProperties clientProperties = app.clientProperties;
                app.accountsManager = new AccountsManager(clientProperties);
                app.messageStore = new ConversationRepository(app);
                app.conversationStore = new ConversationStore(app);
                app.dialogStore = new DialogStore(app);
                app.userStore = new UserStore();
                app.fileRepository = new FileRepository();
                app.accountsController = new AccountsManager(app);
                app.uploadPhotoUsingService = ViewFinder.getBoolean(FeatureIds.upload_photo_using_service);
                app.fileSharingManager = new FileSharingManager(app, context);
                // The repository gets its file handler only after FileSharingManager exists, so
                // this link must follow both creations.
                app.messageStore.fileHandler = app.fileSharingManager;
                app.enableStructuredContent = ViewFinder.getBoolean(FeatureIds.enable_structured_content);
                app.subscriptionManager = new SubscriptionManager();
                // The storage limits for images, voice files and documents are read once, when
                // this step runs.
                app.maxStoredImages = ViewFinder.getInt(LimitIds.max_number_stored_images);
                app.maxStoredVoiceFiles = ViewFinder.getInt(LimitIds.max_number_stored_voice_files);
                app.maxStoredDocuments = ViewFinder.getInt(LimitIds.max_number_stored_documents);
                app.messageCache = new MessageCache();
                Object defaultStore = WelcomeMessageStore.DEFAULT;
                // Uses the context InfraManager received in mode 0, not this task's own context.
                Context infraContext = InfraManager.instance.appContext;
                Preconditions2.checkValueNotNull(infraContext, "context");
                WelcomeMessageUriBuilder welcomeMessageUriBuilder = new WelcomeMessageUriBuilder(infraContext);
                ContentResolver contentResolver = infraContext.getContentResolver();
                Preconditions2.checkValueNotNull(contentResolver, "contentResolver");
                // Two ContentMessageSources over the same URI builder, each with its own resolver
                // lookup, are merged into one CompositeMessageSource for the welcome-message
                // store.
                ContentMessageSource firstSource = new ContentMessageSource(contentResolver, welcomeMessageUriBuilder);
                ContentResolver secondResolver = infraContext.getContentResolver();
                Preconditions2.checkValueNotNull(secondResolver, "contentResolver");
                ContentMessageSource secondSource = new ContentMessageSource(secondResolver, welcomeMessageUriBuilder);
                CompositeMessageSource messageSource = new CompositeMessageSource(firstSource, secondSource);
                WelcomeResponseAction responseAction = new WelcomeResponseAction(infraContext, 1);
                l0_2 welcomeObserver = new l0_2(app, 1);
                app.welcomeMessageStore = new WelcomeMessageStore(messageSource, responseAction, welcomeObserver);
                String userId = initConfig.userId;
                // Cleanup is considered only when both a user id and a saved version are present.
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(storedVersion)) {
                    VersionPattern versionPattern = VersionUtils.versionPattern;
                    Preconditions2.checkNotNull(storedVersion, "value");
                    // compares the stored SDK version with 5.18.0 to decide on the encryption cleanup
                    boolean needsCleanup = false;
                    compare: {
                        if (!StringUtils.isValid("5.18.0")) {
                            if (VersionUtils.versionPattern.pattern.matcher("5.18.0").matches() && StringUtils.isValid(storedVersion)) {
                                needsCleanup = true;
                                break compare;
                            }
                        }
                        if (StringUtils.isValid("5.18.0") && !StringUtils.isValid(storedVersion)) {
                            if (VersionUtils.versionPattern.pattern.matcher(storedVersion).matches()) {
                                break compare;
                            }
                        }
                        // Equal strings skip the part-by-part walk and leave needsCleanup false,
                        // so a saved 5.18.0 never triggers cleanup.
                        if (!"5.18.0".equals(storedVersion)) {
                            List currentParts = VersionUtils.splitVersion("5.18.0");
                            List storedParts = VersionUtils.splitVersion(storedVersion);
                            // Walks as many positions as the longer version has. A part that is
                            // missing or not a number counts as Integer.MAX_VALUE, so it is larger
                            // than any real number.
                            int max = Math.max(currentParts.size(), storedParts.size());
                            int index = 0;
                            while (true) {
                                // Running out of positions means every part matched, which leaves
                                // needsCleanup false.
                                if (index >= max) {
                                    break compare;
                                }
                                String currentPart = (String) ListUtils.getOrNull(currentParts, index);
                                int storedValue = Integer.MAX_VALUE;
                                Integer parsedCurrent;
                                int currentValue;
                                if (currentPart != null && (parsedCurrent = IntegerUtils.parseIntOrNull(currentPart)) != null) {
                                    currentValue = parsedCurrent;
                                } else {
                                    currentValue = Integer.MAX_VALUE;
                                }
                                String storedPart = (String) ListUtils.getOrNull(storedParts, index);
                                if (storedPart != null) {
                                    Integer parsedStored = IntegerUtils.parseIntOrNull(storedPart);
                                    if (parsedStored != null) {
                                        storedValue = parsedStored;
                                    }
                                }
                                // The first differing part decides: a larger 5.18.0 part cleans
                                // up, a smaller one does not. For example, stored 5.17.3 gives
                                // 18 > 17 and cleans up, while stored 5.19.0 or 6.0.0 does not.
                                if (currentValue > storedValue) {
                                    // Leaves only the while loop and reaches needsCleanup = true,
                                    // whereas break compare skips that assignment.
                                    break;
                                }
                                // A stored version that ends early loses nothing. If it splits as
                                // 5 and 18, the third position compares 0 with Integer.MAX_VALUE,
                                // so 0 < MAX and no cleanup happens.
                                if (currentValue < storedValue) {
                                    break compare;
                                }
                                index++;
                            }
                            needsCleanup = true;
                        }
                    }
                    // Cleanup wipes the encryption state through DeviceInfo's androidInterface,
                    // then refreshes this user's consumer id and clears their quick replies.
                    if (needsCleanup) {
                        Logger logger = Logger.instance;
                        logger.debug("Messaging", "Encryption cleanup...");
                        DeviceInfo deviceInfo = InfraManager.instance.getDeviceInfo();
                        logger.debug("DBEncryptionService", "clear()");
                        DbEncryptionInterface androidInterface = deviceInfo.androidInterface;
                        if (androidInterface == null) {
                            Preconditions2.fail("androidInterface");
                            throw null;
                        }
                        androidInterface.clearEncryption();
                        app.userStore.refreshConsumerId(userId);
                        QuickRepliesData.clear(userId, null);
                    }
                }
                ClientProperties clientSettings = app.clientSettings;
                // The connection receiver is registered only while clientSettings.properties is
                // empty, so repeated runs on the same app do not add a second one.
                if ((LocalReceiverRegistration) clientSettings.properties == null) {
                    Logger.instance.debug("ConnectionsController", "Registering Connection Receiver");
                    // Lists the two action names that InternetConnectionReceiver posts through
                    // App.postEvent. LocalReceiverRegistration takes its IntentFilter from this
                    // payload's value and registers immediately.
                    JsonPayload jsonPayload = new JsonPayload(22, null);
                    jsonPayload.add("CONNECTION_CONNECTED");
                    jsonPayload.add("CONNECTION_DISCONNECTED");
                    ConnectionCallback connectionCallback = new ConnectionCallback(clientSettings, 24);
                    clientSettings.properties = new LocalReceiverRegistration(jsonPayload, connectionCallback);
                }
                // The socket's responses now go to a ChatDispatcher for this app, replacing any
                // handler set before.
                SocketManager socketManager = SocketManager.getInstance();
                ChatDispatcher chatDispatcher = new ChatDispatcher(app);
                socketManager.responseMap.handler = chatDispatcher;
                // Hands on to the next step only after every setup above has completed without
                // throwing.
                this.next.initialize();
                return;
            }
        }
    }
}
