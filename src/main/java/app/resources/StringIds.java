/*
 * Holds string ids as literal int constants. Each is a compile-time constant, so Java copies its
 * value into every class that uses it, and a change here takes effect there only after
 * recompiling. Being plain ints, they cannot be told apart by the compiler from layout, view or
 * drawable ids, so passing one where another kind is expected still compiles.
 */
package app.resources;

/**
 * String resource ids.
 */
public abstract class StringIds {

    public static final int new_version_available = 2131887098;

    /**
     * The two update button labels have adjacent values, 2131887401 for later and 2131887402 for
     * now. Swapping these fields would swap which text each button shows, with no compile error.
     */
    public static final int update_now_btn_text = 2131887402;

    public static final int update_later_btn_text = 2131887401;

    public static final int label_freq_faq = 2131886644;

    public static final int legal_title = 2131886759;

    public static final int label_legal = 2131886658;

    public static final int label_about_us = 2131886600;

    public static final int label_sp_news = 2131886710;

    public static final int label_trust = 2131886724;

    public static final int label_financial_intelligence = 2131886642;

    public static final int label_responsible_gaming = 2131886707;

    public static final int label_general_rules = 2131886647;

    public static final int label_casino_rules = 2131886619;

    public static final int label_how_to_play = 2131886650;

    public static final int app_new_version_message = 2131886194;

    public static final int label_licence = 2131886659;

    /**
     * This title sits far from new_version_available at the top. The fields follow neither
     * alphabetical nor numeric order, so search by name before adding one to avoid a duplicate.
     */
    public static final int new_version_available_title = 2131887099;

    public static final int label_support = 2131886718;

    public static final int label_po_box = 2131886688;

    public static final int label_email = 2131886639;

    public static final int label_facebook = 2131886641;

    public static final int label_instagram = 2131886653;

    public static final int label_twitter = 2131886725;

    public static final int label_youtube = 2131886735;

    public static final int label_national_gambling = 2131886672;

    public static final int label_promo_tc = 2131886692;

    public static final int label_bet_tc = 2131886611;

    public static final int official_finix_website = 2131887126;

    public static final int terms_and_conditions_label = 2131887336;

    public static final int label_help_line = 2131886648;

    public static final int play_responsibly = 2131887169;

    public static final int official_website = 2131887127;

    public static final int label_website = 2131886730;

    public static final int label_rafiki_promo = 2131886699;

    public static final int label_rafiki_code = 2131886697;

    public static final int app_new_version_title = 2131886195;

    /**
     * The three learn-more texts are declared in the order 2, 1, 3. Their values still rise with
     * the number in the name: 2131887216 for text1, 2131887217 for text2 and 2131887218 for text3.
     */
    public static final int rafiki_learn_more_text2 = 2131887217;

    public static final int rafiki_learn_more_text1 = 2131887216;

    public static final int rafiki_learn_more_text3 = 2131887218;

    public static final int version = 2131887450;

    public static final int live_person_chat = 2131886763;

    public static final int amount_until_next_inv = 2131886191;

    public static final int our_partners = 2131887139;

    public static final int learn_more = 2131886755;

    public static final int rafiki_invitations = 2131887215;

    public static final int rafikis_title = 2131887223;

    public static final int rafikis_text = 2131887222;

    public static final int rafiki_description = 2131887214;

}
