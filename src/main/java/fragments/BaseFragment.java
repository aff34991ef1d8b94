package fragments;

import androidx.fragment.app.n_2;

/**
 * Base of the app's fragments. It is a dialog fragment: added to a container it behaves as a plain
 * fragment, shown through r4(manager, tag) it shows itself as a dialog (DownloadCasinoAppDialog).
 */
public class BaseFragment extends n_2 {
}
