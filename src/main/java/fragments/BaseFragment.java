package fragments;

import androidx.fragment.app.n_2;

/**
 * Base of app.ui.list.LifecycleFragment (the download-app dialog). It is a dialog fragment: added
 * to a container it is a plain fragment, shown through r4(manager, tag) it shows as a dialog.
 */
public class BaseFragment extends n_2 {
}
