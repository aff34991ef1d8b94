/*
 * Shows the terms and rules screen: a toolbar and six rows, each opening a legal or rules page.
 * onCreate reads a boolean array from the arguments. onCreateView inflates the layout and builds a
 * TermsBinding through a chain of view lookups. onViewCreated runs after both; it wires each row
 * to a TermsOpener and decides whether the row is visible. All six rows are shown only when isIom
 * is true, and the betting, general and casino rows, with their separators, also need flags 3, 4
 * and 5 respectively.
 */
package app.more;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.q_2;

import app.clicks.OnClickRouter;
import app.config3.CountryConfig;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.ui.list.BaseLayoutFragment;

import bindings.TermsBinding;
import evdedex.tasks.ContactItemBinding;
import views.ViewFinder;

@SuppressLint("NonConstantResourceId")
public class TermsFragment extends BaseLayoutFragment {
    public static final int MODE_DEFAULT = 0x00;

    /**
     * Set from the any_bool argument in onCreate and read in onViewCreated. Whenever isIom is true
     * it must be non-null with at least six entries, because indexes 3 to 5 are read then.
     */
    public boolean[] flags;
    /**
     * Created in onCreateView; onViewCreated uses it for the toolbar and three separators, so it
     * must exist before that call.
     */
    public TermsBinding binding;

    /**
     * Returns a fresh array of five false values on each call, so no caller can change another's
     * copy.
     */
    @Override
    public boolean[] getChatFlags() {
        return new boolean[]{
                false,
                false,
                false,
                false,
                false,
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, or without the any_bool key, flags end up null.
        if (bundle != null) flags = bundle.getBooleanArray("any_bool");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The passed inflater and container are not used; the layout comes from the fragment's own
        // inflater with no parent, and its root must be a FrameLayout for the cast below.
        final View root = getLayoutInflater().inflate(LayoutIds.fragment_group_terms_and_conditions, null, false);
        FrameLayout layout = (FrameLayout) root;
        // Each lookup stores its id first, so a missing view is named in the exception below
        int viewId = ViewIds.tb_support;
        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, viewId);
        if (toolbar != null) {
            viewId = ViewIds.v_bet_tc;
            View betTc = ViewFinder.findChildViewById(root, viewId);
            if (betTc != null) {
                ContactItemBinding.bind(betTc);
                viewId = ViewIds.v_bet_tc_separator;
                View betTcSeparator = ViewFinder.findChildViewById(root, viewId);
                if (betTcSeparator != null) {
                    // Each separator must be a LinearLayout; it is wrapped in a q_2 with argument
                    // 2, the same pattern used for every separator below.
                    q_2 betTcSeparatorBinding = new q_2((LinearLayout) betTcSeparator, 2);
                    viewId = ViewIds.v_casino_rules;
                    View casinoRules = ViewFinder.findChildViewById(root, viewId);
                    if (casinoRules != null) {
                        ContactItemBinding casinoRulesBinding = ContactItemBinding.bind(casinoRules);
                        viewId = ViewIds.v_casino_rules_separator;
                        View casinoRulesSeparator = ViewFinder.findChildViewById(root, viewId);
                        if (casinoRulesSeparator != null) {
                            q_2 casinoRulesSeparatorBinding = new q_2((LinearLayout) casinoRulesSeparator, 2);
                            viewId = ViewIds.v_general_rules;
                            View generalRules = ViewFinder.findChildViewById(root, viewId);
                            if (generalRules != null) {
                                ContactItemBinding generalRulesBinding = ContactItemBinding.bind(generalRules);
                                viewId = ViewIds.v_general_rules_separator;
                                View generalRulesSeparator = ViewFinder.findChildViewById(root, viewId);
                                if (generalRulesSeparator != null) {
                                    q_2 generalRulesSeparatorBinding = new q_2((LinearLayout) generalRulesSeparator,
                                            2);
                                    viewId = ViewIds.v_privacy;
                                    View privacy = ViewFinder.findChildViewById(root, viewId);
                                    if (privacy != null) {
                                        ContactItemBinding privacyBinding = ContactItemBinding.bind(privacy);
                                        viewId = ViewIds.v_privacy_tc_separator;
                                        View privacySeparator = ViewFinder.findChildViewById(root, viewId);
                                        if (privacySeparator != null) {
                                            q_2 privacySeparatorBinding = new q_2((LinearLayout) privacySeparator,
                                                    2);
                                            viewId = ViewIds.v_promo_tc;
                                            View promoTc = ViewFinder.findChildViewById(root, viewId);
                                            if (promoTc != null) {
                                                ContactItemBinding promoTcBinding = ContactItemBinding.bind(promoTc);
                                                viewId = ViewIds.v_promo_tc_separator;
                                                View promoTcSeparator = ViewFinder.findChildViewById(root, viewId);
                                                if (promoTcSeparator != null) {
                                                    q_2 promoTcSeparatorBinding = new q_2((LinearLayout) promoTcSeparator,
                                                            2);
                                                    viewId = ViewIds.v_tc;
                                                    View tc = ViewFinder.findChildViewById(root, viewId);
                                                    if (tc != null) {
                                                        ContactItemBinding tcBinding = ContactItemBinding.bind(tc);
                                                        // The FrameLayout root fills two parameters. The
                                                        // toolbar and the row and separator bindings follow
                                                        // in lookup order, and no binding is passed for the
                                                        // betting row itself.
                                                        binding = new TermsBinding(layout, layout, toolbar,
                                                                betTcSeparatorBinding, casinoRulesBinding,
                                                                casinoRulesSeparatorBinding, generalRulesBinding,
                                                                generalRulesSeparatorBinding, privacyBinding,
                                                                privacySeparatorBinding, promoTcBinding,
                                                                promoTcSeparatorBinding, tcBinding);
                                                        // Only a chain of all twelve successful lookups
                                                        // reaches this return.
                                                        return layout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clicks on the navigation icon go through an OnClickRouter with code 8 bound to this
        // fragment.
        binding.toolbar.setNavigationOnClickListener(new OnClickRouter(this, 8));

        // Each row wraps the view found by id. The cast to View makes Java pick the TermsRow
        // constructor that binds a ContactItemBinding rather than the RelativeLayout one.
        TermsRow r0 = new TermsRow((View) view.findViewById(ViewIds.v_tc));
        // setTitle sets the text and also installs the row's click router; the listener assigned
        // next is the TermsOpener whose index picks the page, index 0 being the terms page.
        r0.setTitle(app.resources2.StringIds.label_tc);
        r0.listener = new TermsOpener(this, 0);
        // This row, the promo row and the privacy row depend on isIom alone, and their separators
        // are not changed here.
        r0.setVisibility(CountryConfig.isIom() ? View.VISIBLE : View.GONE);

        TermsRow r1 = new TermsRow((View) view.findViewById(ViewIds.v_promo_tc));
        r1.setTitle(StringIds.label_promo_tc);
        r1.listener = new TermsOpener(this, 1);
        r1.setVisibility(CountryConfig.isIom() ? View.VISIBLE : View.GONE);

        TermsRow r2 = new TermsRow((View) view.findViewById(ViewIds.v_bet_tc));
        r2.setTitle(StringIds.label_bet_tc);
        // The separator and the row share one condition. For example, with isIom true and flags
        // {false, false, false, true, false, true}, the betting and casino rows and their
        // separators show, while the general rules row is hidden.
        r2.listener = new TermsOpener(this, 2);
        ((LinearLayout) ((q_2) binding.betTcSeparator).j).setVisibility(CountryConfig.isIom() && flags[3]? View.VISIBLE : View.GONE);
        r2.setVisibility(CountryConfig.isIom() && flags[3] ? View.VISIBLE : View.GONE);

        TermsRow r3 = new TermsRow((View) view.findViewById(ViewIds.v_general_rules));
        r3.setTitle(StringIds.label_general_rules);
        r3.listener = new TermsOpener(this, 3);
        ((LinearLayout) ((q_2) binding.generalRulesSeparator).j).setVisibility(CountryConfig.isIom() && flags[4] ? View.VISIBLE : View.GONE);
        // isIom is tested before flags is indexed in every condition here, so flags is only read
        // when isIom is true.
        r3.setVisibility(CountryConfig.isIom() && flags[4] ? View.VISIBLE : View.GONE);

        TermsRow r4 = new TermsRow((View) view.findViewById(ViewIds.v_casino_rules));
        r4.setTitle(StringIds.label_casino_rules);
        r4.listener = new TermsOpener(this, 4);
        ((LinearLayout) ((q_2) binding.casinoRulesSeparator).j).setVisibility(CountryConfig.isIom() && flags[5]? View.VISIBLE : View.GONE);
        // The casino rules row and its separator use flags[5].
        r4.setVisibility(CountryConfig.isIom() && flags[5]? View.VISIBLE : View.GONE);

        TermsRow r5 = new TermsRow((View) view.findViewById(ViewIds.v_privacy));
        r5.setTitle(app.resources2.StringIds.label_privacy_rules);
        // Index 5 reaches TermsOpener's default branch, which opens the privacy page.
        r5.listener = new TermsOpener(this, 5);
        r5.setVisibility(CountryConfig.isIom() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the same layout that onCreateView inflates by hand.
     */
    @Override
    public int getLayoutResId() {
        return LayoutIds.fragment_group_terms_and_conditions;
    }
}
