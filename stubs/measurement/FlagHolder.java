// Stand-in for Google Play services measurement (the supplier of one flag group).
package measurement;

import flags.ValueSupplier;

/** Gives the one FlagValues group of the process. */
public final class FlagHolder {
    private static final FlagValues VALUES = new FlagValues();
    public static final ValueSupplier supplier = () -> VALUES;

    private FlagHolder() {
    }
}
