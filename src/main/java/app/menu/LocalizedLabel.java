/*
 * Pairs two strings: getLabel reads altText and getAltLabel reads rawText, each passed through
 * ValueUtils.orEmpty; FilterAdapter shows getLabel as the row text.
 */
package app.menu;

import app.ui3.ValueUtils;

public final class LocalizedLabel {
    public String rawText;
    public String altText;

    public LocalizedLabel(String rawText, String altText) {
        this.rawText = rawText;
        this.altText = altText;
    }

    public String getLabel() {
        return ValueUtils.orEmpty(altText);
    }

    public String getAltLabel() {
        return ValueUtils.orEmpty(rawText);
    }
}
