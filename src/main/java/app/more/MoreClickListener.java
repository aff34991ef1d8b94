/*
 * Handles three kinds of click on the more screen, picked by the mode given at construction. Mode
 * 0 launches the installed scores app or falls back to its store listing. Mode 1 launches the
 * installed companion app or opens its web page. Any other value animates the expand arrow. Every
 * path reads state from the MoreFragment passed in, such as its presenter for event tracking, its
 * binding and its flags. The launch paths call getActivity() directly, so the fragment must be
 * attached to an activity when they run.
 */
package app.more;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import java.util.Objects;

import org.parceler.Parcels;

import anim.FragmentAnimationListener;
import app.config3.CountryConfig;
import logging.Logger;

public final class MoreClickListener implements View.OnClickListener {
    public final int mode;
    public final MoreFragment fragment;

    public MoreClickListener(MoreFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Values other than 0 and 1, negatives included, all fall through to the arrow toggle.
        switch (mode) {
            case 0:
                onFzClick();
                return;
            case 1:
                onAppClick();
                return;
            default:
                onToolbarClick();
                return;
        }
    }

    private void onToolbarClick() {
        MoreFragment fragment = (MoreFragment) this.fragment;
        int i = MoreFragment.ZERO;
        Objects.requireNonNull(fragment);
        // The arrow's base rotation is 270 degrees when the fragment's enabled flag is set and 90
        // otherwise; the animation below then turns it a further 180 degrees about the middle of
        // the view, since both pivots are 0.5 relative to itself.
        final float f = fragment.enabled ? 270f : 90f;
        final RotateAnimation rotate = new RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setInterpolator(new LinearInterpolator());
        // Fill after keeps the final 180 degree offset once the 200 ms linear animation ends,
        // instead of snapping back to the base rotation.
        rotate.setFillEnabled(true);
        rotate.setFillAfter(true);

        fragment.binding.expandArrow.setRotation(f);
        fragment.binding.expandArrow.startAnimation(rotate);
        // Callbacks from this animation go to a FragmentAnimationListener bound to the fragment
        // with code 2.
        rotate.setAnimationListener(new FragmentAnimationListener(fragment, 2));
    }

    private void onAppClick() {
        final Intent intent;
        MoreFragment fragment = (MoreFragment) this.fragment;
        int i = MoreFragment.ZERO;
        Objects.requireNonNull(fragment);
        String packageName, versionPath, installedAppEvent, webAppEvent;
        // When neither isCasino nor isFinix is true, the casino package prefix, path and events
        // are chosen; in every other case the general ones are.
        if (!CountryConfig.isCasino() && !CountryConfig.isFinix()) {
            packageName = "com.evtario.sportpesa.casino.";
            versionPath = "/casinoapp";
            installedAppEvent = "Opened_installed_casino_app";
            webAppEvent = "Opened_casino_app_web_link";
        } else {
            packageName = "com.evtario.sportpesa.";
            versionPath = "/app";
            installedAppEvent = "Opened_installed_sp_app";
            webAppEvent = "Opened_sp_app_web_link";
        }

        // The package name is the chosen prefix, then the operator code, then ".dev" only when
        // isRegionThree is true; outside region three the suffix is cleared, so the name ends at
        // the operator code.
        String app_version = ".dev";
        StringBuilder stringBuilder = new StringBuilder(packageName);
        stringBuilder.append(CountryConfig.operatorCode());

        if (!CountryConfig.isRegionThree()) {
            app_version = "";
        }
        stringBuilder.append(app_version);

        String scheme = stringBuilder.toString();
        // getLaunchIntentForPackage returns null when no launchable app with that exact package is
        // installed, and that null selects the web fallback below.
        intent = fragment.getActivity().getPackageManager().getLaunchIntentForPackage(scheme);

        if (intent != null) {
            fragment.presenter.trackEvent(installedAppEvent);
            // Login details travel only on the installed-app path and only when the promo flag is
            // on: the user name goes under btoken and the login response, wrapped by Parceler,
            // goes under blogin.
            if (fragment.rafikiPromoEnabled) {
                Bundle bundle = new Bundle();
                bundle.putString("btoken", fragment.userName);
                bundle.putParcelable("blogin", Parcels.wrap(fragment.loginResponse));
                intent.putExtras(bundle);
            }
            fragment.startActivity(intent);
        } else {
            try {
               // The web event is tracked before the start attempt, so it is recorded even when no
               // app handles the link and the exception is only logged.
               fragment.presenter.trackEvent(webAppEvent);
               // The URL is the fragment's web URL with the chosen path appended, either
               // /casinoapp or /app.
               fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.webUrl + versionPath)));
            } catch (ActivityNotFoundException e) {
                Logger.log(new StringBuilder("MoreFragment e=").append(e.getMessage()).toString());
            }
        }

    }

    private void onFzClick() {
        MoreFragment fragment = (MoreFragment) this.fragment;
        int i = MoreFragment.ZERO;
        // The scores app is looked up by its fixed package; when it is installed it is started
        // first and the installed-app event is tracked after.
        Intent intent = fragment.getActivity().getPackageManager().getLaunchIntentForPackage("com.sportpesa.scores");
        if (intent != null) {
            fragment.startActivity(intent);
            fragment.presenter.trackEvent("Opened_installed_sp_score_app");
        } else {
            try {
                // Falls back to a market: URI first; only if no activity handles it is the event
                // tracked and the store's https page opened instead.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.sportpesa.scores")));
            } catch (ActivityNotFoundException e) {
                fragment.presenter.trackEvent("Opened_sp_score_app");
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.sportpesa.scores&gl=ES")));
            }
        }
    }

}
