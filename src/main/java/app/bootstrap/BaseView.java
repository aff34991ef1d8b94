package app.bootstrap;

/** Marker of a view that a presenter drives through its view state (the MVP root view type). */
public interface BaseView extends a2.g_2 {
}
