// Stand-in for androidx.activity (ComponentActivity: an Activity with a lifecycle, view models, back dispatch and result registry).
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A framework Activity that reports its lifecycle to observers, keeps view models, sends back
 * presses through an {@link OnBackPressedDispatcher} and routes results of launchers registered
 * with {@link #registerForActivityResult}.
 */
public class ComponentActivity extends Activity
        implements LifecycleOwner, ViewModelStoreOwner, ActivityResultCaller {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /**
     * A new store is made for each instance. Unlike androidx, which passes the store to the next
     * instance through the non-configuration instance, view models here don't outlive a recreated
     * activity, even when onDestroy skips clear().
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();
    /**
     * Unlike androidx, nothing of this registry is kept in the saved instance state; no
     * onSaveInstanceState override exists here.
     */
    private final ActivityResultRegistry resultRegistry = new ActivityResultRegistry(this);
    private final AtomicInteger nextKey = new AtomicInteger();
    private final OnBackPressedDispatcher backDispatcher =
            new OnBackPressedDispatcher(ComponentActivity.super::onBackPressed);

    public ComponentActivity() {
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    public final ActivityResultRegistry getActivityResultRegistry() {
        return resultRegistry;
    }

    @Override
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return resultRegistry.register("activity_rq#" + nextKey.getAndIncrement(), contract, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!resultRegistry.dispatchPermissions(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
