// Stand-in for androidx.appcompat (q_2: AppCompatDelegate under its obfuscated name).
package androidx.appcompat.app;

import java.lang.ref.WeakReference;

import collections.DelegateSet;

/** The delegates of the live AppCompat activities (b, sActivityDelegates). */
public abstract class q_2 {
    /** sActivityDelegates */
    public static final DelegateSet<WeakReference<q_2>> b = new DelegateSet<>();
}
