/*
 * Each flag id is a compile-time int constant copied into its callers. The abstract class is never
 * instantiated and only serves as a namespace.
 */
package infra;

public abstract class FeatureFlagIds {
    public static final int enable_client_only_masking = 2131034121;
    public static final int enable_real_time_masking = 2131034128;
    public static final int link_preview_to_use_more_than_og_tags = 2131034136;
    public static final int lp_interceptors_enabled = 2131034146;
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
}
