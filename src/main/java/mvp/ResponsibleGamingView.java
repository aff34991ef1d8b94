package mvp;

/**
 * The responsible gaming screen as its presenter drives it: the page of the site to show.
 */
public interface ResponsibleGamingView extends MessageView {
    /** url: the site's address; locale: the language the page is asked in. */
    void loadResponsibleGamingUrl(String url, String locale);
}
