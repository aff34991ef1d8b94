package timers;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;

import com.evtario.sportpesa.casino.iom.R;

import app.conversation.VoicePermissionListener;

import infra.LocalReceiverRegistration;

import views.ViewFinder;

/**
 * The conversation screen's time banners: when the agent is expected to answer (TTR) and when the
 * brand is back from its off hours. Their receivers (ttrRegistration, offHoursRegistration) are
 * registered while the screen shows; timer hides a banner once its time has passed, and
 * dialogRefresher shows the banner's text again each minute so the remaining time stays right.
 */
public final class ConversationTimers {
    public final Activity activity;
    public final Resources resources;
    public final TextView banner;
    public final VoicePermissionListener provider;
    public final boolean ttrEnabled;
    public final boolean offHoursEnabled;
    public LocalReceiverRegistration ttrRegistration;
    public LocalReceiverRegistration offHoursRegistration;
    public final Timer timer = new Timer("conversation-timers", true);
    public final DialogRefresher dialogRefresher = new DialogRefresher();
    /** When the shown banner stops being true (ms), 0 when none is shown. */
    public long bannerUntil;

    public ConversationTimers(Activity activity, Resources resources, View root, VoicePermissionListener provider) {
        this.activity = activity;
        this.resources = resources;
        this.provider = provider;
        this.banner = root != null ? (TextView) root.findViewById(R.id.lpui_ttr_banner) : null;
        this.ttrEnabled = ViewFinder.getBoolean(R.bool.lp_show_ttr_banner);
        this.offHoursEnabled = ViewFinder.getBoolean(R.bool.lp_show_off_hours_banner);
    }

    public String brandId() {
        return provider.fragment.brandId;
    }

    /** Shows the text until the given time (ms); the banner hides itself then. */
    public void show(String text, long until) {
        if (banner == null) {
            return;
        }
        bannerUntil = until;
        banner.setText(text);
        banner.setVisibility(View.VISIBLE);
        dialogRefresher.start();
    }

    public void hide() {
        bannerUntil = 0L;
        dialogRefresher.stop();
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    /** Checks each minute whether the banner's time has passed, and hides it then. */
    public final class DialogRefresher implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void start() {
            handler.removeCallbacks(this);
            handler.postDelayed(this, 60_000L);
        }

        public void stop() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            if (bannerUntil > 0 && System.currentTimeMillis() >= bannerUntil) {
                hide();
            } else if (bannerUntil > 0) {
                handler.postDelayed(this, 60_000L);
            }
        }
    }
}
