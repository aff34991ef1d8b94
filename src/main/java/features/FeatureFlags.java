package features;

import android.Manifest;
import android.view.View;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.commonmodule.data.models.LiveChatButton;

import components.ComponentProvider;
import tasks.Task;
import tasks.TaskHandle;
import y5.p_2;

/**
 * The app's switches (live chat, auto refresh), the live-chat button of each screen, the
 * permissions the app needs at start and the bool resources of the messaging features; snackbar
 * helpers. As a class to extend it is one step of a start-up chain: initialize() does the step's
 * work and hands over, getComponent() answers with the component the chain sets up.
 */
public abstract class FeatureFlags {
    /** Live chat with the support team (messaging screens, the live-chat button). */
    public static boolean liveChat = true;
    /** Balances and lists refresh by themselves while shown. */
    public static boolean autoRefresh = true;

    /** Per screen (simple class names), the message of its live-chat button. */
    public static LiveChatButton[] liveChatButtons = {
            new LiveChatButton(new String[]{"LoginFragment"}, R.string.lcb_login),
            new LiveChatButton(new String[]{"RegistrationFragment", "RegistrationIoMFragment", "RegaIntroFragment"}, R.string.lcb_register),
            new LiveChatButton(new String[]{"TransactionsFragment"}, R.string.lcb_transactions),
            new LiveChatButton(new String[]{"DraveNorFragment"}, R.string.lcb_bet_history),
            new LiveChatButton(new String[]{"MoreFragment", "SupportFragment"}, R.string.lcb_more),
            new LiveChatButton(new String[]{"FundsFragment", "DepositInfoFragment"}, R.string.lcb_deposit_funds),
            new LiveChatButton(new String[]{"WithdrawMethodsFragment", "DetailedWithdrawFragment"}, R.string.lcb_withdraw_funds),
    };

    /** Asked for at start: storage (downloads, updates) and the camera (document photos). */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    /** Bool resources of the messaging features. */
    public static final int enable_file_sharing = R.bool.enable_file_sharing;
    public static final int enable_markdown_hyperlink = R.bool.enable_markdown_hyperlink;
    public static final int lp_enable_voice_video_call = R.bool.lp_enable_voice_video_call;
    public static final int lp_pusher_clear_badge_count = R.bool.lp_pusher_clear_badge_count;

    // ---- start-up step ----------------------------------------------------------------------

    /** Does this step's work, then hands over to the next step. */
    public abstract void initialize();

    /** The component the chain sets up. */
    public abstract ComponentProvider getComponent();

    // ---- switches ---------------------------------------------------------------------------

    public static boolean isLiveChatEnabled() {
        return liveChat;
    }

    public static boolean isChatEnabled() {
        return liveChat;
    }

    public static boolean isAutoRefreshEnabled() {
        return autoRefresh;
    }

    // ---- snackbars --------------------------------------------------------------------------

    /** A snackbar on the view's screen, not yet shown. */
    public static p_2 makeSnackbar(View view, String text, int duration) {
        return p_2.make(view, text, duration);
    }

    /** Shows the text in a short snackbar; nothing without a view or a text. */
    public static void showSnackbar(View view, String text) {
        if (view == null || text == null || text.isEmpty()) return;
        makeSnackbar(view, text, p_2.LENGTH_LONG).j();
    }

    // ---- tasks ------------------------------------------------------------------------------

    /** A task already completed with the value. */
    public static <T> Task<T> completedTask(T value) {
        return Task.forResult(value);
    }

    public static <T> TaskHandle<T> resultOf(T value) {
        return TaskHandle.completed(value);
    }
}
