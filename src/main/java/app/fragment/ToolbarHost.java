package app.fragment;

/** The screen that owns the toolbar above a FragmentHolder's container. */
public interface ToolbarHost {
}
