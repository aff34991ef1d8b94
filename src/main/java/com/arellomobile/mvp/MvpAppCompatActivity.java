// Stand-in for Moxy 1.x app-compat (com.arellomobile.mvp.MvpAppCompatActivity), driving the app's MVP
// core (app.bootstrap.FragmentLifecycleDelegate): it needs app classes, so it lives in src/main/java.
package com.arellomobile.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.bootstrap.FragmentLifecycleDelegate;

/**
 * An activity whose presenters are created, bound, attached to and detached from it along its
 * lifecycle by the app's presenter delegate, as the app's managed fragments do.
 */
public class MvpAppCompatActivity extends AppCompatActivity {
    private FragmentLifecycleDelegate mvpDelegate;

    public FragmentLifecycleDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new FragmentLifecycleDelegate(this);
        }
        return mvpDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().create(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getMvpDelegate().attach();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMvpDelegate().attach();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().saveState(outState);
        getMvpDelegate().detach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getMvpDelegate().detach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMvpDelegate().destroyView();
        if (isFinishing()) {
            getMvpDelegate().destroy();
        }
    }
}
