package registration;

import android.content.Context;
import android.content.Intent;

import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import app.auth.support.StringRes;
import app.events3.BroadcastActions;

/**
 * Opens the pages the registration terms link to: the app's main screen shows the page named by
 * the "link" extra (in the user's language) under the "title" extra (OPEN_TERMS_CONDITION).
 */
public final class TermsLinkOpener {
    public final RegistrationTermsFragment fragment;

    public TermsLinkOpener(RegistrationTermsFragment fragment) {
        this.fragment = fragment;
    }

    public void openTerms() {
        open("/terms_and_conditions", app.resources2.StringIds.label_tc);
    }

    public void openPolicy() {
        open("/privacy_policy", StringRes.pp_cookie);
    }

    public void openRules() {
        open("/betting_rules", app.resources2.StringIds.label_tc);
    }

    public void open(String path, int titleRes) {
        Context context = fragment.getActivity();
        if (context == null) return;
        Intent intent = new Intent();
        intent.putExtra("link", path + "?view=app&_locale=" + new AppPreferences(context).getLocale());
        intent.putExtra("title", context.getString(titleRes));
        context.sendBroadcast(intent.setAction(BroadcastActions.OPEN_TERMS_CONDITION));
    }
}
