package livechat;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.conversation.ConversationFragment;
import app.conversation.ConversationMenu;

/**
 * The screen of the live chat: shows the conversation screen for the brand, the authentication
 * and the view parameters it was started with.
 */
public final class ConversationActivity extends FragmentActivity {
    public static final String EXTRA_BRAND_ID = "brand_id";
    public static final String EXTRA_AUTH = "auth_key";
    public static final String EXTRA_VIEW_PARAMS = "view_params";
    public static final String TAG = "ConversationFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            Bundle arguments = new Bundle();
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                arguments.putAll(extras);
            }
            arguments.putBoolean("SDKMode", true);
            arguments.putBoolean("read_only", false);
            ConversationFragment fragment = new ConversationFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment, TAG).commit();
        }
    }

    /**
     * Back closes the conversation screen's own screens (a form, the scheduler, a caption) first:
     * the form and the scheduler through the conversation screen's own dismissal.
     */
    @Override
    public void onBackPressed() {
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment != null && fragment.getSecuredFormFragment() != null) {
            fragment.onDismissed();
            return;
        }
        if (fragment != null && fragment.getAppointmentFragment() != null) {
            fragment.removeAppointmentSchedulerFragment();
            return;
        }
        if (fragment != null && fragment.getChildFragmentManager().popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }

    /** The chat's menu: resolve the conversation, urgent or normal answer time. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ConversationMenu.addItems(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        return fragment != null && ConversationMenu.onItemSelected(item, fragment) || super.onOptionsItemSelected(item);
    }
}
