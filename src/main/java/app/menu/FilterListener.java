package app.menu;

/**
 * The screen a filter popup reports its choice to; the row click handler casts it to the screen
 * that opened the popup.
 */
public interface FilterListener {
}
