package linkpreview;

/**
 * The link preview reader as the consumer's link rows name it; its cache key is the normalised
 * address of the message's first link.
 */
public class UrlPreviewParser extends UrlParser {
    public static String cacheKey(String text) {
        return normalizeUrl(text);
    }
}
