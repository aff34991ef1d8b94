/*
 * Maps each string resource these screens read to a constant of the same name; every field only
 * copies the matching R.string id, so renaming a resource means changing both sides of its line.
 */
package resources;

import com.evtario.sportpesa.casino.iom.R;

/** Strings of the more, support and splash screens, by the names they use. */
public final class StringIds {

    /**
     * Website and social link labels come first, then the menu labels, by their resource names.
     */
    public static final int official_finix_website = R.string.official_finix_website;
    public static final int official_website = R.string.official_website;
    public static final int label_facebook = R.string.label_facebook;
    public static final int label_twitter = R.string.label_twitter;
    public static final int label_instagram = R.string.label_instagram;
    public static final int label_youtube = R.string.label_youtube;
    public static final int label_licence = R.string.label_licence;
    public static final int label_about_us = R.string.label_about_us;
    public static final int label_freq_faq = R.string.label_freq_faq;
    public static final int label_sp_news = R.string.label_sp_news;
    public static final int label_legal = R.string.label_legal;
    /**
     * Generic dialog button and permission texts follow; the err_ entries at the end are error
     * texts named for self-excluded, blocked and dormant users.
     */
    public static final int action_retry = R.string.action_retry;
    public static final int label_okay = R.string.label_okay;
    public static final int label_cancel = R.string.label_cancel;
    public static final int app_permissions = R.string.app_permissions;
    public static final int add_permissions = R.string.add_permissions;
    public static final int label_yes = R.string.label_yes;
    public static final int label_no = R.string.label_no;
    public static final int update_download_failed = R.string.update_download_failed;
    public static final int err_self_excluded = R.string.err_self_excluded;
    public static final int err_user_blocked = R.string.err_user_blocked;
    public static final int err_user_dormant = R.string.err_user_dormant;

    /**
     * Private, so the constant holder cannot be instantiated from outside.
     */
    private StringIds() {
    }
}
