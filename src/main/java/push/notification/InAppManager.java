package push.notification;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.push.PushManager;

import ie.nordavex.extremepush.api.model.Message;
import ie.nordavex.extremepush.api.model.events.InAppActionDeliveredEvent;
import ie.nordavex.extremepush.ui.i_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Shows in-app messages: the message's in-app content (a web address or HTML) in a web view laid
 * over the current activity. A message that arrives while no activity is known waits in
 * pendingMessage.
 */
public final class InAppManager {
    /** Tag of the overlay view, used to find it again in an activity. */
    public static final String VIEW_TAG = "xp_inapp_message";

    /** Whether a message view was showing when the activity last paused. */
    public static boolean wasShowing = false;

    public String activityName;
    public boolean resumed;
    public Reference activityRef;
    public View messageView;
    public Object savedState;
    public Message pendingMessage;

    /** The overlay view in activity, or null when it shows none. */
    public final View findMessageView(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        return content != null ? content.findViewWithTag(VIEW_TAG) : null;
    }

    private Activity currentActivity() {
        Object held = activityRef != null ? activityRef.get() : null;
        if (held == null && PushManager.instance != null && PushManager.instance.contextRef != null) {
            held = PushManager.instance.contextRef.get();
        }
        return held instanceof Activity ? (Activity) held : null;
    }

    public final void showMessage(Message message) {
        Activity activity = currentActivity();
        if (activity == null || activity.isFinishing() || message.inapp == null) {
            pendingMessage = message;
            return;
        }
        activityRef = new WeakReference<>(activity);
        activityName = activity.getClass().getName();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewWithTag(VIEW_TAG);
        if (old != null) {
            content.removeView(old);
        }
        WebView view = new WebView(activity);
        view.setTag(VIEW_TAG);
        String inapp = message.inapp;
        if (inapp.startsWith("http://") || inapp.startsWith("https://")) {
            view.loadUrl(inapp);
        } else {
            view.loadData(inapp, "text/html", "UTF-8");
        }
        view.setOnClickListener(v -> dismiss());
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        messageView = view;
        savedState = message;
        i_2.current = view;
        i_2.b = message;
        pendingMessage = null;
        EventBus.getInstance().post(new InAppActionDeliveredEvent(message));
    }

    /** Removes the message view on screen, if any. */
    public final void dismiss() {
        if (messageView != null && messageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) messageView.getParent()).removeView(messageView);
        }
        messageView = null;
        i_2.current = null;
        i_2.k = true;
    }
}
