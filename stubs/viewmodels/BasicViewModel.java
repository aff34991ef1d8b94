// Stand-in for androidx.loader (LoaderManagerImpl.LoaderViewModel: the view model that keeps a screen's loaders).
package viewmodels;

import androidx.lifecycle.q0_2;

/** A view model with no state of its own; it lives as long as its store. */
public class BasicViewModel extends q0_2 {
}
