package app.pages;

import app.action.ClickAction;

/**
 * Carries out what a structured content element the consumer tapped asks for (its click actions:
 * open a link or a map, send a text, pick a date or a slot).
 */
public abstract class PageHost {
    public abstract void onActions(ClickAction element);
}
