// Stand-in for UrlValidator of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.data.validators;

/** A web address the drop-in may open: http or https. */
public class UrlValidator {
    public boolean isUrlValid(String url) {
        return url != null && (url.startsWith("https://") || url.startsWith("http://")) && url.length() > 8;
    }
}
