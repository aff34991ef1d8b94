/*
 * Holds the views of the More screen so the fragment can reach them without looking each one up
 * again. Every view is passed in through the constructor and never reassigned. The last three
 * fields are aliases: contentLayout, expandView and labelView refer to the same objects as
 * moreFunList, expandArrow and moreFunTitle. A change made through either name therefore shows on
 * the same view.
 */
package app.morebinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.q_2;

/**
 * View binding of the More screen (fragment_more): the containers and labels MoreFragment fills.
 */
public final class MoreBinding {
    /**
     * The screen's top-level view; every other field is a view inside it.
     */
    public final FrameLayout root;
    /**
     * Also reachable as expandView.
     */
    public final ImageView expandArrow;
    public final ImageView imgSpOrCasino;
    public final LinearLayout footerImages;
    public final LinearLayout languageItems;
    public final LinearLayout moreAppsRow;
    public final LinearLayout moreFunList;
    /**
     * The partners section; partnersImages holds its pictures.
     */
    public final LinearLayout partnersRow;
    public final LinearLayout partnersImages;
    public final LinearLayout spOrCasinoRow;
    public final LinearLayout scoreApp;
    public final LinearLayout scoreAppNoCasino;
    /**
     * changeLanguageLabel and currentLanguage are separate fields, so the prompt and the chosen
     * language can be set independently.
     */
    public final RelativeLayout changeLanguageRow;
    public final TextView changeLanguageLabel;
    public final TextView currentLanguage;
    public final TextView moreAppsTitle;
    public final TextView moreFunTitle;
    public final TextView spOrCasino;
    public final TextView versionText;
    /** The separators above the about-us, how-to-play, live chat and responsible gaming rows. */
    public final q_2 aboutUsRow;
    public final q_2 howToPlayRow;
    public final q_2 liveChatRow;
    public final q_2 responsibleGamesRow;
    /** The separator above the support row, shown with live chat. */
    public final q_2 liveChatSeparatorRow;
    /**
     * The "more fun" section under the names app.receiver.DeferredRunnable (kind 6) reads: the list
     * it collapses (moreFunList), the arrow it shows (expandArrow) and the label it lays out to the
     * arrow's right (moreFunTitle).
     */
    public final LinearLayout contentLayout;
    public final ImageView expandView;
    public final TextView labelView;

    /**
     * Arguments are stored as given, with no lookups or null checks, so whatever builds the
     * binding must supply every view.
     */
    public MoreBinding(FrameLayout root, ImageView expandArrow, ImageView imgSpOrCasino, LinearLayout footerImages,
            LinearLayout languageItems, LinearLayout moreAppsRow, LinearLayout moreFunList, LinearLayout partnersRow,
            LinearLayout partnersImages, LinearLayout spOrCasinoRow, LinearLayout scoreApp, LinearLayout scoreAppNoCasino,
            RelativeLayout changeLanguageRow, TextView changeLanguageLabel, TextView currentLanguage, TextView moreAppsTitle,
            TextView moreFunTitle, TextView spOrCasino, TextView versionText, q_2 aboutUsRow, q_2 howToPlayRow,
            q_2 liveChatRow, q_2 responsibleGamesRow, q_2 liveChatSeparatorRow) {
        this.root = root;
        this.expandArrow = expandArrow;
        this.imgSpOrCasino = imgSpOrCasino;
        this.footerImages = footerImages;
        this.languageItems = languageItems;
        this.moreAppsRow = moreAppsRow;
        this.moreFunList = moreFunList;
        this.partnersRow = partnersRow;
        this.partnersImages = partnersImages;
        this.spOrCasinoRow = spOrCasinoRow;
        this.scoreApp = scoreApp;
        this.scoreAppNoCasino = scoreAppNoCasino;
        this.changeLanguageRow = changeLanguageRow;
        this.changeLanguageLabel = changeLanguageLabel;
        this.currentLanguage = currentLanguage;
        this.moreAppsTitle = moreAppsTitle;
        this.moreFunTitle = moreFunTitle;
        // The aliases are assigned from the same arguments as moreFunList, expandArrow and
        // moreFunTitle, so they can never differ from those fields.
        this.contentLayout = moreFunList;
        this.expandView = expandArrow;
        this.labelView = moreFunTitle;
        this.spOrCasino = spOrCasino;
        this.versionText = versionText;
        this.aboutUsRow = aboutUsRow;
        this.howToPlayRow = howToPlayRow;
        this.liveChatRow = liveChatRow;
        this.responsibleGamesRow = responsibleGamesRow;
        // No field is derived or checked here; the binding only carries references.
        this.liveChatSeparatorRow = liveChatSeparatorRow;
    }
}
