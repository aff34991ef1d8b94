// Stand-in for androidx.fragment (FragmentActivity: an activity that hosts fragments).
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * An activity whose {@link FragmentManager} follows its lifecycle: fragments are created with
 * it, get their views once its content exists, start, resume, pause, stop and are destroyed
 * with it. Results and permission answers asked for by a fragment go back to that fragment, and
 * the back button pops the fragment back stack before finishing.
 */
public class FragmentActivity extends ComponentActivity {
    private static final int FIRST_FRAGMENT_REQUEST = 0x20000000;

    private final FragmentManager fragments = new FragmentManager(this);
    private final Map<Integer, Object[]> fragmentRequests = new HashMap<>();
    private int nextFragmentRequest = FIRST_FRAGMENT_REQUEST;

    public FragmentActivity() {
        getOnBackPressedDispatcher().addCallback(fragments.backCallback);
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.moveAllTo(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveAllTo(Fragment.ACTIVITY_CREATED);
        fragments.moveAllTo(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.moveAllTo(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveAllTo(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This only marks the manager as saved, and no fragment state goes into outState; real
        // AndroidX saves its fragments' state so they can be restored with the activity.
        fragments.stateSaved = true;
    }

    @Override
    protected void onStop() {
        fragments.moveAllTo(Fragment.ACTIVITY_CREATED);
        fragments.stateSaved = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchDestroy();
        super.onDestroy();
    }

    // ---- results for fragments ----

    final void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        int code = nextFragmentRequest++;
        fragmentRequests.put(code, new Object[]{fragment, requestCode});
        startActivityForResult(intent, code);
    }

    final void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        int code = nextFragmentRequest++;
        fragmentRequests.put(code, new Object[]{fragment, requestCode});
        requestPermissions(permissions, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] request = fragmentRequests.remove(requestCode);
        if (request != null) {
            ((Fragment) request[0]).onActivityResult((Integer) request[1], resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object[] request = fragmentRequests.remove(requestCode);
        if (request != null) {
            ((Fragment) request[0]).onRequestPermissionsResult((Integer) request[1], permissions, grantResults);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
