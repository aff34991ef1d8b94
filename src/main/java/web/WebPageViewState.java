package web;

import viewstate.ViewState;

/**
 * The view state of a web page screen: it keeps the commands for its views and applies them.
 */
public class WebPageViewState extends ViewState<WebPageView> {
}
