/*
 * Runs one entry of the More screen, chosen by kind, on behalf of its owning MoreFragment. Some
 * kinds open a fragment in the host through owner.sessionCallback cast to BaseNavActivity. Others
 * start TCActivity with a page path or an absolute address plus a localized title. Kind 1 reads
 * owner.flags and kind 5 reads owner.contentArgs, so those fields must be filled before runTask is
 * called. The BaseNavActivity casts throw ClassCastException when the host is some other type.
 */
package app.more;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.moremodule.ui.TCActivity;

import app.ui.list.BaseLayoutFragment;
import app.config3.CountryConfig;
import app.fragment.NavHost;
import resources.StringIds;

import java.util.Objects;

public final class ContactActionListener implements ClickAction {
    public final int kind;
    public final MoreFragment owner;

    public ContactActionListener(MoreFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void runTask() {
        switch (kind) {
            case 0: {
                Objects.requireNonNull((CasinoMainActivity) this.owner.sessionCallback);
                return;
            }
            case 1: {
                MoreFragment fragment = this.owner;
                int defaultId = MoreFragment.DEFAULT_ID;
                Objects.requireNonNull(fragment);
                // Terms are shown in-app when supported, otherwise in the web page screen
                if (CountryConfig.hasNativeTerms()) {
                    // The flags array goes to TermsFragment under the key "any_bool", and that
                    // fragment must read the same key to get it back.
                    NavHost navHost = fragment.sessionCallback;
                    boolean[] flags = fragment.flags;
                    Fragment termsFragment = new TermsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBooleanArray("any_bool", flags);
                    termsFragment.setArguments(bundle);
                    ((BaseNavActivity) navHost).openFragment(termsFragment);
                } else {
                    // Relative paths such as this one end in an open "_locale=" parameter, like
                    // those of kinds 2 and 6 and the default case. Kinds 3 and 9 pass absolute
                    // addresses instead.
                    fragment.startActivity(TCActivity.newIntent(fragment.getContext(), "/terms_and_conditions?view=app&_locale=",
                            fragment.getString(shared.StringIds.label_tc)));
                }
                return;
            }
            case 2: {
                Fragment fragment = this.owner;
                int defaultId = MoreFragment.DEFAULT_ID;
                // Kinds 2 and 6 and the default case differ only in path and title string. Each
                // uses the owner both to supply the context and to start the activity.
                fragment.startActivity(TCActivity.newIntent(fragment.getContext(), "/footer/licence?title=0&_locale=",
                        fragment.getString(StringIds.label_licence)));
                return;
            }
            case 3: {
                Fragment fragment = this.owner;
                int defaultId = MoreFragment.DEFAULT_ID;
                // Kinds 3 and 9 give TCActivity a full address rather than a path, so no locale
                // parameter appears in the string here.
                fragment.startActivity(TCActivity.newIntent(fragment.getContext(), "https://www.betting-site.example/",
                        fragment.getString(StringIds.label_about_us)));
                return;
            }
            case 4: {
                Objects.requireNonNull((CasinoMainActivity) this.owner.sessionCallback);
                return;
            }
            case 5: {
                MoreFragment fragment = this.owner;
                int defaultId = MoreFragment.DEFAULT_ID;
                NavHost navHost = fragment.sessionCallback;
                // Index 1 of contentArgs is used, so the array needs at least two elements or this
                // throws ArrayIndexOutOfBoundsException. The value is stored under "content", the
                // key SupportFragment.onCreate reads back.
                String content = fragment.contentArgs[1];
                Fragment supportFragment = new SupportFragment();
                Bundle bundle = new Bundle();
                bundle.putString("content", content);
                supportFragment.setArguments(bundle);
                ((BaseNavActivity) navHost).openFragment(supportFragment);
                return;
            }
            case 6: {
                Fragment fragment = this.owner;
                int defaultId = MoreFragment.DEFAULT_ID;
                fragment.startActivity(TCActivity.newIntent(fragment.getContext(), "/faq?view=app&_locale=",
                        fragment.getString(StringIds.label_freq_faq)));
                return;
            }
            case 7: {
                BaseLayoutFragment fragment = this.owner;
                int defaultId = MoreFragment.DEFAULT_ID;
                NavHost navHost = fragment.sessionCallback;
                // Kinds 7 and 8 open their fragments with no argument bundle, unlike kinds 1 and
                // 5.
                CustomUrlsFragment customUrlsFragment = new CustomUrlsFragment();
                ((BaseNavActivity) navHost).openFragment(customUrlsFragment);
                return;
            }
            case 8: {
                BaseLayoutFragment fragment = this.owner;
                int defaultId = MoreFragment.DEFAULT_ID;
                NavHost navHost = fragment.sessionCallback;
                ResponsibleGamingFragment responsibleGamingFragment = new ResponsibleGamingFragment();
                ((BaseNavActivity) navHost).openFragment(responsibleGamingFragment);
                return;
            }
            case 9: {
                Fragment fragment = this.owner;
                int defaultId = MoreFragment.DEFAULT_ID;
                fragment.startActivity(TCActivity.newIntent(fragment.getContext(), "https://www.betting-news.example",
                        fragment.getString(StringIds.label_sp_news)));
                return;
            }
            // Any kind outside 0 to 9, such as 10 or -1, falls here and opens the legal page.
            default: {
                Fragment fragment = this.owner;
                int defaultId = MoreFragment.DEFAULT_ID;
                fragment.startActivity(TCActivity.newIntent(fragment.getContext(), "/footer/legal?title=0&_locale=",
                        fragment.getString(StringIds.label_legal)));
                return;
            }
        }
    }
}
