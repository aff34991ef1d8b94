// Stand-in for androidx.lifecycle (ViewModel: state kept across an owner's configuration changes).
package androidx.lifecycle;

/** A view model; extends the obfuscated base so one instance serves both names. */
public abstract class ViewModel extends q0_2 {
}
