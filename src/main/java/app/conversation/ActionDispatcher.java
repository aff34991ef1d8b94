/*
 * Routes many unrelated callbacks through one class, using the int type as a kind that picks what
 * each callback does and target as the object it acts on. Constructors pair a kind with a target:
 * kind 1 gets a bounded log queue, kind 2 a StructuredContentView, kind 11 an ArrayList, kind 15 a
 * ConcurrentHashMap, and any other kind from the (int, host) constructor registers a network
 * receiver at once. Most instance methods cast target to the type their kind expects without
 * checking, so a wrong kind and target pairing ends in a ClassCastException. The static ghost-view
 * fields hold reflection results shared by all instances.
 */
package app.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evtario.sportpesa.authmodule.ui.rega.StartPlayingActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_ke.RegistrationKEActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_tz.RegistrationTZActivity;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;

import account.edit.EditAccountFragment;
import account.edit.EditAccountFragment2;
import auth.AuthState;
import batch.BatchTracker;
import app.messaging.request.ActionCallback;
import consumers.ResultConsumer;
import app.pages.PageHost;
import contentcallbacks.StructuredContentCallbacks;
import app.action.Action;
import app.action.TooltipAction;
import app.log.LogDispatcher;
import app.constants.ChatConstants;
import app.content.ContentViewListener;
import app.content.PageHolder;
import ams.core.ActiveDialog;
import app.dialog.listeners.DialogCallback;
import d3.AppModule;
import app.ui4.DropdownColorAdapter;
import geofencing.LocationsResponseHandler;
import push.notification.LogEvents;
import hierarchy.HierarchyListener;
import images.ImageCallback;
import infra.InfraManager;
import infra.InternetConnectionReceiver;
import app.ui3.IntentCallback;
import app.resources2.LayoutIds;
import livechat.LiveChatLauncher;
import phone.PhoneCodes;
import logging.LogEntry;
import logging.Logger;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.chat2.DataQueryType;
import messagingui.IdRes;
import navigation.Navigator;
import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.listeners.OnParticleSystemUpdateListener;
import app.account.PresenterCallback;
import app.auth2.ResponseSubscriber;
import profile.ProfilePresenter;
import profileui.ProfileFragment;
import app.push.PushManager;
import reactive.RequestProducer;
import rx.Subscription;
import app.registration2.RegistrationIoMFragment;
import app.registrationke.RegistrationKEPresenter;
import app.events2.RegistrationTZPresenter;
import app.auth.ui.ResetPasswordStep2Fragment;
import app.task.ResultListener;
import splash.SplashNavigator;
import prefs.Encryptor;
import streams.Emitter;
import structuredcontent.StructuredContentView;
import swift.SwiftUploadTask;
import tasks.CompletionListener;
import tasks.TaskHandle;
import uploadinfo.UploadHeaders;
import uploads.BaseUploadTask;
import app.attachment.LoadStatus;
import urls.UrlCallback;
import urls.UrlReadyEvent;
import views.ViewFinder;
import visibility.VisibilityTarget;
import workers.BackgroundWork;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Provider;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionDispatcher
		implements ImageCallback, UrlCallback, ResultListener,
		BackgroundWork, ResultConsumer, IntentCallback, HierarchyListener, Provider, CompletionListener,
		RequestProducer, VisibilityTarget, DialogCallback, com.squareup.picasso.Callback, OnParticleSystemUpdateListener
{
	
	/**
	 * Set true after the first lookup attempt, whether or not it found the class, so
	 * loadGhostViewClass calls Class.forName at most once.
	 */
	public static boolean ghostViewLookedUp;
	
	/**
	 * Stays null when the lookup failed.
	 */
	public static Class ghostViewClass;
	
	public static boolean addGhostChecked;
	
	public static Method addGhostMethod;
	
	public static boolean removeGhostChecked;
	
	public static Method removeGhostMethod;
	
	// selects which behaviour the shared callbacks below perform
	public int type;
	
	/**
	 * Its runtime type must match what the methods of the current kind cast it to.
	 */
	public Object target;
	
	public ActionDispatcher(int kind, androidx.appcompat.app.t_2 host)
	{
		type = kind;
		// Kind 11 gets an empty list, kind 15 an empty concurrent map, and every other kind
		// registers a receiver, which needs InfraManager.instance.appContext to be set already.
		if (kind != 11) {
			if (kind != 15) {
				registerNetworkReceiver();
			} else {
				target = new ConcurrentHashMap<>();
			}
		} else {
			target = new ArrayList<>();
		}
	}
	
	public ActionDispatcher(ActiveDialog dialog)
	{
		// Goes through kind 15, so target becomes an empty ConcurrentHashMap.
		this(15, (androidx.appcompat.app.t_2) null);
	}
	
	public ActionDispatcher(Object target, int type)
	{
		// Pairs any target with any kind, with no check that they match.
		this.type = type;
		this.target = target;
	}
	
	public ActionDispatcher()
	{
		type = 1;
		// The capacity of 100 is the bound that enqueue enforces by discarding the oldest entries.
		target = new LinkedBlockingQueue<>(100);
	}
	
	public ActionDispatcher(Context context, PageHost pageHost, StructuredContentCallbacks callbacks, ContentViewListener listener)
	{
		type = 2;
		target = new StructuredContentView(context, pageHost, callbacks, listener);
	}
	
	public static void loadGhostViewClass()
	{
		if (!ghostViewLookedUp) {
			try {
				ghostViewClass = Class.forName("android.view.GhostView");
			} catch (ClassNotFoundException e) {
				Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e);
			}
			
			// Set outside the try block so a missing class is not looked up again on later calls.
			ghostViewLookedUp = true;
		}
		
	}
	
	public static boolean isNetworkAvailable()
	{
		Context appContext = InfraManager.instance.appContext;
		if (appContext != null) {
			ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			boolean connected = false;
			// A null networkInfo, meaning no active network, and a disconnected one both leave the
			// result false.
			if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
				connected = true;
			}
			
			Logger logger = Logger.INSTANCE;
			logger.debug("InternetConnectionService", "isNetworkAvailable: isConnected = " + connected);
			logger.debug("InternetConnectionService", "isNetworkAvailable: networkInfo = " + networkInfo);
			return connected;
		} else {
			Logger.INSTANCE.debug("InternetConnectionService", "isNetworkAvailable: app context is null!");
			// With no application context, the answer is false instead of a crash.
			return false;
		}
	}
	
	public static String parcelableClassName(Class type)
	{
		// For example, String.class gives "java.lang.String$$Parcelable".
		return type.getName() + "$$Parcelable";
	}
	
	public static ActionDispatcher create(AppModule module)
	{
		// Kind 10: every call to get builds a new Navigator from the module's context.
		return new ActionDispatcher(module, 10);
	}
	
	@Override
	public Object get()
	{
		AppModule module = (AppModule) target;
		return new Navigator(module.context);
	}
	
	@Override
	public Object getLocalizedItems()
	{
		Object fragment = target;
		// Looks up phone codes for the fragment's current locale language, such as "en".
		List items = PhoneCodes.forLanguage(((RegistrationIoMFragment) fragment).tracker,
				((RegistrationIoMFragment) fragment).getResources().
						getConfiguration().locale.getLanguage());
		String[] itemArray = new String[0];
		// A zero-length array makes toArray allocate a String[] of exactly the list's size; the
		// cast assumes PhoneCodes returns an ArrayList.
		return ((ArrayList) items).toArray(itemArray);
	}
	
	public void loadStructuredContent(JSONObject json)
	{
		StructuredContentView contentView = (StructuredContentView) target;
		// This check runs outside the try block, so a missing container is thrown to the caller
		// and is not just logged.
		if (contentView.container == null) {
			throw new IllegalArgumentException("Cannot load Structured Content data. Missing layout container");
		} else {
			try {
				// Each load replaces the previous parsed root.
				contentView.root = ChatConstants.actionParser.parse(json);
				PageHolder holder = new PageHolder(contentView.context, contentView.pageHost, contentView.listener, contentView);
				StructuredContentCallbacks callbacks = contentView.callbacks;
				if (callbacks != null) {
					// Custom callbacks replace the holder's own only when some were supplied.
					holder.callbacks = callbacks;
				}
				
				Action root = contentView.root;
				if (root != null) {
					// Running the parsed action tree fills holder.viewGroup with the built views,
					// so it must happen before the group is added to the container.
					root.execute(holder);
				}
				
				ViewGroup container = contentView.container;
				if (container != null) {
					container.addView(holder.viewGroup);
				}
				
				ContentViewListener listener = contentView.listener;
				if (listener != null) {
					// The listener hears about the content only after its views are attached.
					listener.onContentLoaded();
				}
				
				TooltipAction tooltip = contentView.root;
				boolean noCallbacks = false;
				CharSequence description;
				// Traced: with a root and no custom callbacks, noCallbacks is true and the
				// description is built from the root and the view group; with callbacks, tooltip
				// becomes null and the group's own description is used.
				if (tooltip != null) {
					if (contentView.callbacks == null) {
						noCallbacks = true;
					}
					
					if (noCallbacks) {
						tooltip = contentView.root;
					} else {
						tooltip = null;
					}
					
					if (tooltip == null) {
						description = holder.viewGroup.getContentDescription();
					} else {
						description = contentView.buildContentDescription(tooltip, holder.viewGroup);
					}
				} else {
					description = holder.viewGroup.getContentDescription();
				}
				
				container = contentView.container;
				if (container != null) {
					container.setContentDescription(description);
				}
				
			} catch (Exception e) {
				// Any failure after the container check is only logged, so views added before the
				// failure stay in place.
				LogDispatcher.error("StructuredContentHandler", "Failed to load structured content: " + e);
			}
			
		}
	}
	
	@Override
	public void onComplete()
	{
		((BatchTracker) target).pending.decrementAndGet();
		((BatchTracker) target).checkCompletion();
	}
	
	// true for a vertical or horizontal layout without elements
	public Boolean isEmptyContainer(JSONObject json)
	{
		boolean empty;
		try {
			String containerType = json.getString("type");
			if ((!"vertical".equals(containerType)) && (!"horizontal".equals(containerType))) {
				empty = false;
			} else {
				empty = json.getJSONArray("elements").length() == 0;
			}
		} catch (JSONException e) {
			LogDispatcher.warn("ElementParser", "parse: Error parsing json. Either missing mandatory element or incorrect json. jsonObject: " + e);
			empty = false;
		}
		
		return empty;
	}
	
	@Override
	public void onUrlReady(UrlReadyEvent result)
	{
		Logger logger = Logger.INSTANCE;
		// The tag carries the current thread, so log lines from concurrent uploads can be told
		// apart.
		String tag = (new StringBuilder()).append("BaseUploadTask").append(Thread.currentThread()).toString();
		logger.debug(tag, (new StringBuilder()).append("URL ready!!").append(result.url).toString());
		Object task = target;
		((BaseUploadTask) task).url = result.url;
		((BaseUploadTask) task).fileId = result.relativePath;
		((AppContext) ChatDispatcher.getInstance().owner).fileSharingManager
				.updateFileUrl(
						((BaseUploadTask) task).fileId,
						((BaseUploadTask) task).url);
		if (!BaseUploadTask.isCancelled((BaseUploadTask) task)) {
			BaseUploadTask uploadTask = (BaseUploadTask) task;
			Object params = result.payload;
			logger.debug((new StringBuilder()).append("BaseUploadTask").append(Thread.currentThread()).toString(), "uploading to swift..");
			// Status moves to UPLOADING before the Swift upload starts, and its outcome goes to an
			// ActionCallback of kind 8 on the task.
			uploadTask.setStatus(LoadStatus.UPLOADING);
			(new SwiftUploadTask((String) uploadTask.getUploadInfo().first, uploadTask.url, params,
					(List) ((UploadHeaders) uploadTask.getUploadInfo().second).entries,
					new ActionCallback(uploadTask, 8), uploadTask.getUploadFile(), uploadTask.uploadListener)).execute();
		}
		
	}
	
	@Override
	public void onResult(Intent intent)
	{
		ResetPasswordStep2Fragment fragment = (ResetPasswordStep2Fragment) target;
		// The intent is launched only while both the SMS receiver and the credential client are
		// set.
		if (fragment.smsReceiver != null && fragment.credentialClient != null) {
			fragment.permissionLauncher.launch(intent);
			ViewFinder.hideKeyboard(((ResetPasswordStep2Fragment) target).parentLayout);
			ViewFinder.clearFocus(((ResetPasswordStep2Fragment) target).parentLayout);
		}
		
		// Both fields and the errors are cleared in every case, so a second result without new
		// setup only clears again.
		fragment = (ResetPasswordStep2Fragment) target;
		fragment.credentialClient = null;
		fragment.smsReceiver = null;
		fragment.clearErrors();
	}
	
	public void registerNetworkReceiver()
	{
		// Reuses an existing receiver; from the (int, host) constructor target is still null here,
		// so a new one is made.
		if ((InternetConnectionReceiver) target == null) {
			target = new InternetConnectionReceiver();
			Logger.INSTANCE.debug("InternetConnectionService", "creating new receiver");
		}
		
		InternetConnectionReceiver receiver = (InternetConnectionReceiver) target;
		Context appContext = InfraManager.instance.appContext;
		// registerReceiver returns the current sticky broadcast for the filter, or null if there
		// is none.
		Intent status = appContext.registerReceiver(receiver, receiver.filter);
		// The connected state is seeded first, and the sticky intent is then replayed through
		// onReceive, so the receiver is up to date without waiting for a change.
		receiver.connected = isNetworkAvailable();
		receiver.onReceive(appContext, status);
		Logger.INSTANCE.debug("InternetConnectionService", (new StringBuilder()).append("RegisteredReceiver, currentStatus = ").append(status).toString());
		Logger.INSTANCE.debug("InternetConnectionService", (new StringBuilder()).append("RegisteredReceiver, lastConnectionState = ").append(((InternetConnectionReceiver) target).connected).toString());
	}
	
	// drops the oldest entries until the new one fits into the bounded queue
	public void enqueue(LogEntry entry)
	{
		// offer fails only while the queue holds 100 entries; remove takes the head, which is the
		// oldest entry.
		while (!((LinkedBlockingQueue) target).offer(entry)) {
			((LinkedBlockingQueue) target).remove();
		}
		
	}
	
	@Override
	public void onViewAttached(ViewGroup parent, View child)
	{
	}
	
	@Override
	public void onUrlFailed(String message)
	{
		// A cancelled task ignores the failure.
		if (!BaseUploadTask.isCancelled((BaseUploadTask) target)) {
			((BaseUploadTask) target).onFailed(new Exception("failed to generate url." + message));
		}
		
	}
	
	@Override
	public void onYes()
	{
		// Any kind not listed, kind 0 among them, falls to the default case and treats target as a
		// SplashActivity.
		switch (type) {
			default: {
				SplashNavigator.proceed(
						(SplashActivity) target);
				return;
			}
			
			case 5: {
				ProfilePresenter presenter = ((ProfileFragment) target).presenter;
				// Kind 5 fetches the profile again with the API version, auth token and user id;
				// PresenterCallback kinds 2 and 3 run on subscribe and on terminate.
				Subscription subscription = presenter.repository.fetchProfile(
						ApiVersionDetector.getApiVersion(),
						((AppPreferences) presenter.preferences).getAuthToken(), ((AppPreferences) presenter.preferences).getUserId())
						.doOnSubscribe(new PresenterCallback(presenter, 2))
						.doOnTerminate(new PresenterCallback(presenter, 3))
						.subscribe(new ResponseSubscriber(presenter, 1));
				// The subscription is kept with the presenter's other subscriptions.
				presenter.subscriptions.add(subscription);
				return;
			}
			
			case 4: {
				int step = ((RegistrationTZActivity) target).binding.pager.getCurrentItem();
				String from_page = "";
				// Maps pager pages 0 to 4 to step names; any other page leaves from_page empty.
				// Here page 3 is the referral-number step and page 4 is terms acceptance.
				if (step == 0) {
					from_page = "initial_step";
				} else if (step == 1) {
					from_page = "step1_mobilenumber";
				} else if (step == 2) {
					from_page = "step2_password";
				} else if (step != 3) {
					if (step == 4) {
						from_page = "step4_acceptterms";
					}
				} else {
					from_page = "step3_rafikinumber";
				}
				
				RegistrationTZPresenter config = ((RegistrationTZActivity) target).config;
				Bundle bundle = new Bundle();
				bundle.putString("from_page", from_page);
				// The leave event is logged before the activity finishes.
				config.analytics.logEvent("leave_register", bundle);
				((RegistrationTZActivity) target).finish();
				return;
			}
			
			case 3: {
				int step = ((RegistrationKEActivity) target).binding.pager.getCurrentItem();
				String from_page = "";
				// The Kenyan flow orders its steps differently from the Tanzanian one: page 3 is
				// terms acceptance and page 4 is account verification.
				if (step == 0) {
					from_page = "initial_step";
				} else if (step == 1) {
					from_page = "step1_mobilenumber";
				} else if (step == 2) {
					from_page = "step2_password";
				} else if (step != 3) {
					if (step == 4) {
						from_page = "step4_verifyaccount";
					}
				} else {
					from_page = "step3_acceptterms";
				}
				
				RegistrationKEPresenter config = ((RegistrationKEActivity) target).config;
				Bundle bundle = new Bundle();
				bundle.putString("from_page", from_page);
				config.analytics.logEvent("leave_register", bundle);
				((RegistrationKEActivity) target).finish();
				return;
			}
			
			case 2: {
				((EditAccountFragment2) target).getActivity().onBackPressed();
				return;
			}
			
			case 1: {
				((EditAccountFragment) target).getActivity().onBackPressed();
				return;
			}
		}
		
	}
	
	@Override
	public void onNo()
	{
		// Only the two registration kinds react to No, by finishing the current step; every other
		// kind ignores it.
		switch (type) {
			default: {
				return;
			}
			
			case 4: {
				((RegistrationTZActivity) target).onStepDone();
				return;
			}
			
			case 3: {
				((RegistrationKEActivity) target).onStepDone();
				return;
			}
		}
		
	}
	
	@Override
	public void onCancel()
	{
	}
	
	@Override
	public void onError(Exception error)
	{
		// Picasso's failure (kind 1, ImageLoadTask's reload) goes to onException like the other
		// image callbacks; kind 8 is the messaging start of CasinoMainActivity.
		if (type != 8) {
			onException(error);
			return;
		}
		((CasinoMainActivity) target).showMessage(R.string.err_generic_network);
	}
	
	// Picasso's success is the image callback's showImage
	@Override
	public void onSuccess()
	{
		showImage();
	}
	
	@Override
	public void onParticleSystemStarted(KonfettiView view, ParticleSystem system, int activeSystems)
	{
	}
	
	/**
	 * Kind 5: once the last of StartPlayingActivity's confetti systems is over, its confetti view is
	 * taken off the screen.
	 */
	@Override
	public void onParticleSystemEnded(KonfettiView view, ParticleSystem system, int activeSystems)
	{
		if (activeSystems == 0) {
			((KonfettiView) ((StartPlayingActivity) target).binding.o).setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onException(Exception error)
	{
	}
	
	@Override
	public void openLiveChat()
	{
		// The event is logged before the conversation opens, and the user always enters
		// unauthenticated with default view parameters.
		CasinoMainActivity activity = (CasinoMainActivity) target;
		activity.presenter.logEvent("Live_chat_opened");
		LPAuthenticationParams params = new LPAuthenticationParams(AuthState.UN_AUTH);
		LiveChatLauncher.showConversation(activity, params, new ConversationViewParams());
	}
	
	/**
	 * spinnerItems must be a String[], the type getLocalizedItems returns.
	 */
	@Override
	public void setSpinnerItems(Object spinnerItems)
	{
		((Spinner) (((RegistrationIoMFragment) target).binding.sessionCommand)).setAdapter(new DropdownColorAdapter(this, ((RegistrationIoMFragment) target).getContext(), LayoutIds.simple_spinner_dropdown_item_prefix, (String[]) spinnerItems, 1));
	}
	
	@Override
	public void onGeofencesRemoved(TaskHandle result)
	{
		StringBuilder message;
		Object suffix;
		StringBuilder removalMessage;
		switch (type) {
			default: {
				boolean added;
				try {
					// Any kind other than 13 reports a geofence-adding result; for example, 3
					// geofences and success log "3 geofences added".
					added = result.isSuccessful();
					message = new StringBuilder();
					message.append(((LocationsResponseHandler) target).geofences.size());
					if (added) {
						suffix = " geofences added";
					} else {
						suffix = " geofences not added";
					}
					
					message.append((String) suffix);
					LogEvents.debug("LocationsResponseHandler", message.toString());
					if (added) {
						// On success, pending locations become the saved ones only if nothing is
						// saved yet; the pending entry is cleared in either case.
						if (Encryptor.getPendingLocations((Context) PushManager.appContextRef.get()) != null) {
							if (Encryptor.getSavedLocations((Context) PushManager.appContextRef.get()) == null) {
								Encryptor.saveLocations((Context) PushManager.appContextRef.get(), Encryptor.getPendingLocations((Context) PushManager.appContextRef.get()));
							}
							
							Encryptor.setPendingLocations(null, (Context) PushManager.appContextRef.get());
						}
						
					}
				} catch (Exception e) {
					// Exceptions, including those from isSuccessful, are logged and not rethrown.
					LogEvents.error("LocationsResponseHandler", e);
				}
				
				return;
			}
			
			case 13: {
				try {
					// Kind 13 only logs whether the old geofences were removed; it changes no
					// stored state.
					boolean removed = result.isSuccessful();
					removalMessage = new StringBuilder();
					removalMessage.append("Old locations");
					if (removed) {
						suffix = "Check geo removed";
					} else {
						suffix = "Check geo not removed";
					}
					
					removalMessage.append((String) suffix);
					LogEvents.debug("LocationsCheckGeofence", removalMessage.toString());
				} catch (Exception e) {
					LogEvents.error("LocationsCheckGeofence", e);
				}
				
			}
		}
		
	}
	
	@Override
	public void onFailure(DataQueryType queryType, Throwable error)
	{
	}
	
	// adds to the requested amount, capping at Long.MAX_VALUE on overflow
	@Override
	public void request(long count)
	{
		// A count of zero or less changes nothing and does not drain.
		if (count > 0L) {
			AtomicLong requested = ((Emitter) target).requested;
			long current;
			long updated;
			// The compare-and-set loop retries whenever another thread changed the amount between
			// get and set.
			do {
				current = requested.get();
				updated = current + count;
				// For example, a current amount of Long.MAX_VALUE - 1 plus 5 wraps negative and is
				// held at Long.MAX_VALUE.
				if (updated < 0L) {
					updated = Long.MAX_VALUE;
				}
			} while (!requested.compareAndSet(current, updated));
			((Emitter) target).drain();
		}
	}
	
	@Override
	public void setVisibility(int visibility)
	{
		((View) target).setVisibility(visibility);
	}
	
	@Override
	public void showImage()
	{
		// Only kind 0, whose target is a FullImageFragment, reacts to a shown image.
		if (this.type == 0) {
			View view = ((FullImageFragment) target).getView();
			// getView is null once the fragment's view is gone, and the update is then skipped.
			if (view != null) {
				// The spinner is hidden and the loaded image is shown.
				view.findViewById(IdRes.lpui_full_image_progress_bar).setVisibility(View.GONE);
				view.findViewById(IdRes.lpui_full_image_view).setVisibility(View.VISIBLE);
			}
			
		}
		
	}
	
}
