package app.fragment;

/** The screen whose container a FragmentHolder fills. */
public interface ContentHost {
}
