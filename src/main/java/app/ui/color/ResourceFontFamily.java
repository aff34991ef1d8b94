package app.ui.color;

/**
 * A font family resource: the fonts it lists.
 */
public final class ResourceFontFamily {
    public final ResourceFontInfo[] fonts;

    public ResourceFontFamily(ResourceFontInfo[] fonts) {
        this.fonts = fonts;
    }
}
