package enums;

/**
 * Values of the app's small enums that are kept as numbers: the n values of such an enum are 1 to
 * n, and 0 stands for none. values(n) lists them; ordinal(v) gives a value's position (0-based).
 */
public final class EnumValues {

    private EnumValues() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("No enum value");
        }
        return value - 1;
    }
}
