/*
 * A clickable text span that asks the app to open a web page. It broadcasts an intent with a
 * relative path under "link" and a page title under "title". The kind picks the page: 0 is the
 * FAQ, 1 is the terms and conditions with the locale from the activity's preferences appended, and
 * any other kind is the privacy policy, which goes out under its own broadcast action. The
 * fragment's host must be a RegistrationIoMActivity, because every branch casts to it.
 */
package app.registration2;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import app.auth.support.StringRes;
import app.resources2.StringIds;
import app.events3.BroadcastActions;
import com.evtario.sportpesa.authmodule.ui.registration_iom.RegistrationIoMActivity;

public final class LinkSpan extends ClickableSpan {
    public final int kind;
    public final PersonalDetailsIoMFragment fragment;

    public LinkSpan(PersonalDetailsIoMFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View widget) {
        switch (kind) {
            case 0 -> {
                Context context = (RegistrationIoMActivity) fragment.host;
                Intent intent = new Intent();
                intent.putExtra("link", "/faq?view=app&_locale=");
                intent.putExtra("title", context.getString(StringRes.give_permission_pp2));
                context.sendBroadcast(intent.setAction(BroadcastActions.OPEN_TERMS_CONDITION));
            }
            case 1 -> {
                RegistrationIoMActivity activity = (RegistrationIoMActivity) fragment.host;
                Intent intent = new Intent();
                intent.putExtra("link", "/terms_and_conditions?view=app&_locale=" + activity.preferences.getLocale());
                intent.putExtra("title", activity.getString(StringIds.label_tc));
                activity.sendBroadcast(intent.setAction(BroadcastActions.OPEN_TERMS_CONDITION));
            }
            default -> {
                Context context = (RegistrationIoMActivity) fragment.host;
                Intent intent = new Intent();
                intent.putExtra("link", "/privacy_policy?view=app&_locale=");
                intent.putExtra("title", context.getString(StringRes.privacy_policy_iom_age4));
                context.sendBroadcast(intent.setAction(BroadcastActions.OPEN_PRIVACY));
            }
        }
    }
}
