/*
 * Opens a page in TCActivity for one row of the terms screen. The index fixed at construction
 * picks the relative path, each ending in an empty locale query parameter, and the title string.
 * Indexes 0 to 4 have their own cases, and 5 or any other value opens the privacy policy.
 */
package app.more;

import com.evtario.sportpesa.moremodule.ui.TCActivity;

import app.resources.StringIds;

public final class TermsOpener implements ClickAction  {
    public final int index;
    public final TermsFragment fragment;

    public TermsOpener(TermsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void runTask() {
        switch (index) {
            case 0:
                // The title is read from the fragment's resources when the click runs, not when
                // the opener is built.
                fragment.startActivity(TCActivity.newIntent(fragment.getContext(), "/terms_and_conditions?view=app&_locale=", fragment.getString(app.resources2.StringIds.label_tc)));
                break;
            case 1:
                fragment.startActivity(TCActivity.newIntent(fragment.getContext(), "/promotion_terms?view=app&_locale=", fragment.getString(StringIds.label_promo_tc)));
                break;
            case 2:
                fragment.startActivity(TCActivity.newIntent(fragment.getContext(), "/betting_terms?view=app&_locale=", fragment.getString(StringIds.label_bet_tc)));
            break;
            case 3:
                fragment.startActivity(TCActivity.newIntent(fragment.getContext(), "/game_rules?view=app&_locale=", fragment.getString(StringIds.label_general_rules)));
                break;
            case 4:
                fragment.startActivity(TCActivity.newIntent(fragment.getContext(), "/casino_rules?view=app&_locale=", fragment.getString(StringIds.label_casino_rules)));
                break;
            // The default branch covers index 5 as well as any out-of-range index.
            default:
                fragment.startActivity(TCActivity.newIntent(fragment.getContext(), "/privacy_policy?view=app&_locale=", fragment.getString(app.resources2.StringIds.label_privacy_rules)));
                break;
        }
    }
}
