/*
 * Clickable text span that opens a legal page from the registration screen, with the page chosen
 * by the kind set at construction. Kind 0 broadcasts the terms-and-conditions path with the
 * current locale appended. Kind 2 broadcasts the cookies-policy path. Every other kind calls
 * openPrivacyPolicy on the hosting activity. Every branch first cancels pending input events on
 * the clicked view. Every branch also reaches the activity through the fragment's callback, which
 * must be a RegistrationActivity or the cast throws ClassCastException.
 */
package app.registration;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evtario.sportpesa.authmodule.ui.registration.RegistrationActivity;

import java.util.Objects;

import app.events3.BroadcastActions;
import app.auth.support.StringRes;
import text.StringUtils;

public final class TermsLinkSpan extends ClickableSpan {
    public final int kind;
    public final RegistrationFragment owner;

    @Override
    public final void onClick(View view) {
        // Cases 1, 3 and the default branch are identical.
        switch (this.kind) {
            case 0:
                // Cancels deferred high-level input events already posted for this view, such as a
                // queued click, before the span acts.
                view.cancelPendingInputEvents();
                RegistrationActivity registrationActivity = (RegistrationActivity) this.owner.callback;
                Objects.requireNonNull(registrationActivity);
                Intent intent = new Intent();
                // The link is a site-relative path whose _locale query value is the locale stored
                // in preferences; for example, a locale of en gives
                // /terms_and_conditions?view=app&_locale=en.
                intent.putExtra("link", StringUtils.newBuilder("/terms_and_conditions?view=app&_locale=").append(registrationActivity.preferences.getLocale()).toString());
                // The title comes from the label_tc string resource, resolved through the
                // activity.
                intent.putExtra("title", registrationActivity.getString(app.resources2.StringIds.label_tc));
                // The intent has no target component. Any receiver registered for OPEN_TERMS_CONDITION gets
                // the "link" and "title" extras.
                registrationActivity.sendBroadcast(intent.setAction(BroadcastActions.OPEN_TERMS_CONDITION));
                return;
            case 1:
                view.cancelPendingInputEvents();
                ((RegistrationActivity) this.owner.callback).openPrivacyPolicy();
                return;
            case 2:
                view.cancelPendingInputEvents();
                Context registrationActivity2 = (RegistrationActivity) this.owner.callback;
                Objects.requireNonNull(registrationActivity2);
                Intent intent2 = new Intent();
                // The cookies link is a fixed path, and its title comes from the pp_cookie string
                // resource.
                intent2.putExtra("link", "/cookies_policy?view=app&_locale=");
                intent2.putExtra("title", registrationActivity2.getString(StringRes.pp_cookie));
                // This uses the same broadcast action as the terms link, so receivers can tell the
                // two pages apart only by the link and title extras.
                registrationActivity2.sendBroadcast(intent2.setAction(BroadcastActions.OPEN_TERMS_CONDITION));
                return;
            case 3:
                view.cancelPendingInputEvents();
                ((RegistrationActivity) this.owner.callback).openPrivacyPolicy();
                return;
            default:
                view.cancelPendingInputEvents();
                ((RegistrationActivity) this.owner.callback).openPrivacyPolicy();
                return;
        }
    }

    /**
     * kind is stored unchecked; any value other than 0 and 2 opens the privacy policy.
     */
    public TermsLinkSpan(RegistrationFragment registrationFragment, int i) {
        super();
        this.kind = i;
        this.owner = registrationFragment;
    }
}
