/*
 * Runs the final registration screen. It reads a username and a save flag from the intent, starts
 * confetti after a short delay, and wires the button and root clicks to ActivityClickListener.
 * completeRegistration tracks a country-specific step, can store the username in preferences while
 * clearing the stored password and session, and broadcasts a request to open the main activity. A
 * flag makes it act only once per activity instance.
 */
package com.evtario.sportpesa.authmodule.ui.rega;

import app.auth.support.AuthIntegerIds;
import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.config3.CountryConfig;
import app.conversation.ActionDispatcher;
import app.dispatch2.DispatchTask;
import app.events3.BroadcastActions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.w_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.k0_2;

import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;

import registration.ActivityClickListener;

import format.DateFormatUtils;

import views.ViewFinder;

import presentation.StartPlayingContract;
import presentation.StartPlayingPresenter;

import nl.dionsegijn.konfetti.KonfettiView;

public class StartPlayingActivity extends CommonBaseActivity implements StartPlayingContract {

    public static final int NONE = 0;
    public w_2 binding;
    /**
     * Set after the first broadcast so later completeRegistration calls do nothing.
     */
    public boolean broadcastSent;
    public StartPlayingPresenter presenter;
    public String username;
    /**
     * Defaults to false when the intent has no "any_bool" extra; it controls whether
     * completeRegistration writes preferences.
     */
    public boolean saveUsername;

    /**
     * Builds the launch intent that onCreate reads. The username goes under "kusername" and the
     * save flag under "any_bool", so both keys must match the reads below.
     */
    public static Intent createIntent(Context context, String str, boolean isSave) {
        Intent intent = DateFormatUtils.intentWithExtra(context, StartPlayingActivity.class, "kusername", str);
        intent.putExtra("any_bool", isSave);
        return intent;
    }

    @Override
    public final int getLayoutResId() {
        return LayoutRes.activity_start_playing;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(LayoutRes.activity_start_playing, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported below.
        int id = IdRes.btn_start_playing;
        Button startButton = (Button) ViewFinder.findChildViewById(view, id);
        if (startButton != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            id = IdRes.tv_description;
            TextView descriptionText = (TextView) ViewFinder.findChildViewById(view, id);
            if (descriptionText != null) {
                id = IdRes.tv_thank_you_for_completing;
                TextView thankYouText = (TextView) ViewFinder.findChildViewById(view, id);
                if (thankYouText != null) {
                    id = IdRes.v_confetti;
                    KonfettiView confettiView = (KonfettiView) ViewFinder.findChildViewById(view, id);
                    if (confettiView != null) {
                        this.binding = new w_2(root, startButton, root, descriptionText, thankYouText, confettiView, 5);
                        setContentView((ConstraintLayout) this.binding.j);
                        Intent intent = getIntent();
                        // The username is set only when the extra exists and is non-null;
                        // otherwise the field stays null.
                        if (!(intent == null || !intent.hasExtra("kusername") || intent.getStringExtra("kusername") == null)) {
                            this.username = intent.getStringExtra("kusername");
                        }
                        if (!(intent == null || !intent.hasExtra("any_bool"))) {
                            this.saveUsername = intent.getBooleanExtra("any_bool", false);
                        }
                        // Registering with this activity as lifecycle owner ties the back-press
                        // callback to the activity's lifecycle.
                        k0_2 it = new k0_2(this, true, 1);
                        getOnBackPressedDispatcher().addCallback(this, it);
                        // The confetti colors come from an integer-array resource and are handed
                        // to the delayed task.
                        int[] colors = getResources().getIntArray(AuthIntegerIds.rega_success_confetti_colors);
                        ((KonfettiView) this.binding.o).setOnParticleSystemUpdateListener(new ActionDispatcher(this, 5));
                        // Created on the main thread inside onCreate, so the posted task runs on
                        // the main looper after 50 ms.
                        Handler handler = new Handler();
                        handler.postDelayed(new DispatchTask(this, colors, 29), 50);
                        ((Button) this.binding.k).setOnClickListener(new ActivityClickListener(this, 0));
                        ((ConstraintLayout) this.binding.l).setOnClickListener(new ActivityClickListener(this, 1));
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reports the tracking step, then optionally saves the username and broadcasts
     * OPEN_MAIN_ACTIVITY. broadcastSent keeps a second call, such as a repeated tap, from
     * resending.
     */
    public final void completeRegistration() {
        if (!this.broadcastSent) {
            // Countries other than Kenya, Tanzania and South Africa keep the empty string, which
            // is still passed to track. For example, Kenya gives "step5_startplaying".
            String userLevel = "";
            if (CountryConfig.isKenya() || CountryConfig.isTanzania()) {
                userLevel = "step5_startplaying";
            } else if (CountryConfig.isSouthAfrica()) {
                userLevel = "step8_startplaying";
            }
            this.presenter.tracker.track(userLevel);
            Intent intent = new Intent();
            intent.setAction(BroadcastActions.OPEN_MAIN_ACTIVITY);
            // When saving, the stored password and session value are both reset to empty, and the
            // username is also sent with the broadcast under "kusername".
            if (this.saveUsername) {
                StartPlayingPresenter presenter = this.presenter;
                String username = this.username;
                ((AppPreferences) presenter.preferences).setUsername(username);
                ((AppPreferences) presenter.preferences).setPassword("");
                presenter.session.setValue("");
                intent.putExtra("kusername", this.username);
            }
            sendBroadcast(intent);
            // Set only after sendBroadcast returns, so the guard closes only once a broadcast has
            // gone out.
            this.broadcastSent = true;
        }
    }
}
