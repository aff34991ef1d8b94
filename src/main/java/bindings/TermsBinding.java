/*
 * Keeps the toolbar, five rule rows and five separator references handed in by the caller; it
 * looks nothing up and has no logic, and every field is final, so a binding cannot be repointed
 * after construction.
 */
package bindings;

import android.widget.FrameLayout;

import androidx.fragment.app.q_2;

import evdedex.tasks.ContactItemBinding;

/**
 * View binding of the terms list (fragment_group_terms_and_conditions): the toolbar, the rows
 * and the separators above the rows shown only for some builds.
 */
public final class TermsBinding {
    public final FrameLayout root;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final q_2 betTcSeparator;
    public final ContactItemBinding casinoRules;
    public final q_2 casinoRulesSeparator;
    public final ContactItemBinding generalRules;
    public final q_2 generalRulesSeparator;
    public final ContactItemBinding privacy;
    public final q_2 privacySeparator;
    public final ContactItemBinding promoTc;
    public final q_2 promoTcSeparator;
    public final ContactItemBinding tc;

    /**
     * Arguments are positional and many share a type, so swapping two separators or two rows still
     * compiles but wires the wrong view.
     */
    public TermsBinding(FrameLayout root, FrameLayout frame, androidx.appcompat.widget.Toolbar toolbar, q_2 betTcSeparator,
            ContactItemBinding casinoRules, q_2 casinoRulesSeparator, ContactItemBinding generalRules,
            q_2 generalRulesSeparator, ContactItemBinding privacy, q_2 privacySeparator, ContactItemBinding promoTc,
            q_2 promoTcSeparator, ContactItemBinding tc) {
        // root is the only frame stored, and no argument is checked for null.
        this.root = root;
        this.toolbar = toolbar;
        this.betTcSeparator = betTcSeparator;
        this.casinoRules = casinoRules;
        this.casinoRulesSeparator = casinoRulesSeparator;
        this.generalRules = generalRules;
        this.generalRulesSeparator = generalRulesSeparator;
        this.privacy = privacy;
        this.privacySeparator = privacySeparator;
        this.promoTc = promoTc;
        this.promoTcSeparator = promoTcSeparator;
        this.tc = tc;
    }
}
