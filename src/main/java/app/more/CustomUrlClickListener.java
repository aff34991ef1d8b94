/*
 * Opens one configured CustomUrl from a CustomUrlsFragment by starting a VIEW intent on its link,
 * so the system picks the app that handles it. Both branches of runTask do the same thing, and
 * kind only selects between them. The fragment must be attached when runTask runs, since
 * startActivity is called on it.
 */
package app.more;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.commonmodule.data.models.app_config.CustomUrl;

import java.util.Objects;

public final class CustomUrlClickListener implements ClickAction {
    public final int kind;
    public final CustomUrlsFragment owner;
    /**
     * The link is read from this object at tap time, not when the listener is built.
     */
    public final CustomUrl url;

    public CustomUrlClickListener(CustomUrlsFragment owner, CustomUrl url, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void runTask() {
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.owner;
                CustomUrl url = this.url;
                int defaultId = CustomUrlsFragment.DEFAULT_ID;
                Objects.requireNonNull(fragment);
                // The link is parsed as is. If no app handles it, the tap is ignored,
                // and a null link makes Uri.parse throw.
                try {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url.getLink())));
                } catch (ActivityNotFoundException ignored) {
                }
                return;
            }
            // Every kind other than 0 takes this branch, which runs the same steps as case 0.
            default: {
                Fragment fragment = this.owner;
                CustomUrl url = this.url;
                int defaultId = CustomUrlsFragment.DEFAULT_ID;
                Objects.requireNonNull(fragment);
                try {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url.getLink())));
                } catch (ActivityNotFoundException ignored) {
                }
                return;
            }
        }
    }
}
