package enums;

/**
 * Int-coded enums: the codes of each kind in declaration order. Kind 3 is the user type
 * (1 consumer, 2 agent, 3 brand system user); a stored ordinal indexes this array.
 */
public final class IntEnums {
    public static final int USER_CONSUMER = 1;
    public static final int USER_AGENT = 2;
    public static final int USER_SYSTEM = 3;

    public static int[] valuesOf(int kind) {
        if (kind == 3) {
            return new int[]{USER_CONSUMER, USER_AGENT, USER_SYSTEM};
        }
        return new int[0];
    }

    /**
     * The position of a code among its kind's codes.
     */
    public static int ordinalOf(int code) {
        return code - 1;
    }
}
