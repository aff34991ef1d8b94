// Stand-in for androidx.appcompat (AppCompatDialogFragment: a DialogFragment).
package androidx.appcompat.app;

import androidx.fragment.app.DialogFragment;

/** A dialog fragment; serves all three names (n_2, DialogFragment, this one). */
public class AppCompatDialogFragment extends DialogFragment {
    public AppCompatDialogFragment() {
    }
}
