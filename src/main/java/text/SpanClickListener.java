package text;

import callbacks.TouchCallback;

/**
 * The touch listener the funds tooltip keeps (TooltipBuilder.touchListener): touches on the
 * tooltip are left to the tooltip, which closes when touched.
 */
public final class SpanClickListener implements TouchCallback {
    /** Hears the co-browse page's HTML once loaded (kept in the log). */
    public static final android.webkit.ValueCallback<String> COBROWSE_HTML_CALLBACK =
            html -> logging.Logger.instance.debug("CobrowseFragment", "page loaded, " + (html != null ? html.length() : 0) + " characters");
    /** Hears the secure form page's HTML once loaded (kept in the log). */
    public static final android.webkit.ValueCallback<String> SECURED_FORM_HTML_CALLBACK =
            html -> logging.Logger.instance.debug("SecuredFormFragment", "page loaded, " + (html != null ? html.length() : 0) + " characters");
}
