/*
 * Holds layout ids as literal int constants that are inlined into any class reading them, so each
 * must match the id the resource build assigns to that layout.
 */
package app.resources;

/**
 * Layout resource ids.
 */
public abstract class LayoutIds {

    public static final int fragment_more = 2131558524;

    public static final int inc_support_item = 2131558594;

    public static final int fragment_support = 2131558550;

    public static final int activity_tc = 2131558444;

    public static final int fragment_responsible_gaming = 2131558548;

    public static final int fragment_rafiki_promo = 2131558528;

    public static final int adapter_rafiki_invitation_header = 2131558457;

    public static final int adapter_rafiki = 2131558456;

    public static final int fragment_trust = 2131558560;

    public static final int fragment_group_terms_and_conditions = 2131558522;

}
