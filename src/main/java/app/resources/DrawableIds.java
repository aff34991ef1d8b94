package app.resources;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds {

    /**
     * A wrong value makes loading the drawable throw Resources.NotFoundException.
     */
    public static final int ic_sp_app = 2131231184;

    public static final int ic_casino_app = 2131231078;

    public static final int bg_shadow_rafiki_dark = 2131230902;

    public static final int bg_shadow_rafiki_light = 2131230903;

    public static final int bg_shadow_rafiki_progress = 2131230904;

}
