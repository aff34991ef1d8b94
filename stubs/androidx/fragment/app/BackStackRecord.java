// Stand-in for androidx.fragment (BackStackRecord: a fragment transaction, by its real name).
package androidx.fragment.app;

/** A fragment transaction; all its work is in {@link a_2}, the obfuscated name others use. */
public class BackStackRecord extends a_2 {
    public BackStackRecord(q0_2 manager) {
        super(manager);
    }
}
