// Stand-in for androidx.fragment (FragmentManager: adds, removes and finds an activity's or fragment's fragments).
package androidx.fragment.app;

/**
 * The fragment manager handed out by getSupportFragmentManager(), getChildFragmentManager() and
 * getParentFragmentManager(). All its work is in {@link q0_2}, the obfuscated name other callers
 * use, so one instance serves both names.
 */
public class FragmentManager extends q0_2 {
    FragmentManager(FragmentActivity host) {
        super(host);
    }

    FragmentManager(Fragment parent) {
        super(parent);
    }
}
