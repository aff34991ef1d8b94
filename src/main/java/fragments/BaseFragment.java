package fragments;

import androidx.fragment.app.Fragment;

/** Base of the app's plain fragments. */
public class BaseFragment extends Fragment {
}
