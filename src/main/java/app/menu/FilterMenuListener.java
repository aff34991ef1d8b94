package app.menu;

/** The screen whose filter menu a FilterMenuAdapter shows; a tapped row applies its filter there. */
public interface FilterMenuListener {
}
