// Stand-in for the parcel helper of Play services' internal binder stubs: the flags a parcelable is
// written with.
package n4;

/** flags: the write flags for parcelables (0, none). */
public final class ParcelHelper {
    public static int flags = 0;

    private ParcelHelper() {
    }
}
