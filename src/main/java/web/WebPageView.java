package web;

import app.bootstrap.View2;

/**
 * A web page screen: given the page's URL.
 */
public interface WebPageView extends View2 {
    void setWebURL(String url, String title);
}
