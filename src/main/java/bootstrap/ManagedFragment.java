package bootstrap;

import app.bootstrap.LifecycleFragment;

/** A fragment whose presenters follow its lifecycle (see app.bootstrap.LifecycleFragment). */
public class ManagedFragment extends LifecycleFragment {
}
