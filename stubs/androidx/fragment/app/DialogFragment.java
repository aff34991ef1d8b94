// Stand-in for androidx.fragment (DialogFragment: a fragment shown in a dialog, by its real name).
package androidx.fragment.app;

/** A dialog fragment; all its work is in {@link n_2}, the obfuscated name others use. */
public class DialogFragment extends n_2 {
    public DialogFragment() {
    }
}
