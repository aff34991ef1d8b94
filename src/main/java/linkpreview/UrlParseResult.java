package linkpreview;

/**
 * What a link preview shows for one address: the page's title, description, site name and
 * picture (from its Open Graph tags or its title). originalUrl is the address as the message
 * wrote it, url the page's own address; content is the page that was read.
 */
public final class UrlParseResult {
    public String originalUrl = "";
    public String url = "";
    public String title = "";
    public String description = "";
    public String siteName = "";
    public String imageUrl = "";
    public String content = "";
    /** False once the result was found too poor to show (kept so it is not fetched again). */
    public boolean valid = true;
    public boolean success = true;

    public UrlParseResult(String originalUrl) {
        this.originalUrl = originalUrl == null ? "" : originalUrl;
        this.url = this.originalUrl;
    }
}
