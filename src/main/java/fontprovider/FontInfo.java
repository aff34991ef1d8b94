package fontprovider;

import android.net.Uri;

/**
 * A font file a font provider offers: where it is, its weight and whether it is italic.
 */
public final class FontInfo {
    public final Uri uri;
    public final int weight;
    public final boolean italic;

    public FontInfo(Uri uri, int weight, boolean italic) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
    }
}
