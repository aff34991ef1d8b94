package app.ui.color;

/**
 * One font of a font family resource: its resource id and file path, weight and italic flag.
 */
public final class ResourceFontInfo {
    public final int resourceId;
    public final String path;
    public final int weight;
    public final boolean italic;

    public ResourceFontInfo(int resourceId, String path, int weight, boolean italic) {
        this.resourceId = resourceId;
        this.path = path;
        this.weight = weight;
        this.italic = italic;
    }
}
