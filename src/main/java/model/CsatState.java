package model;

/**
 * Whether the satisfaction survey of a conversation was shown; stored by value.
 */
public enum CsatState {
    NO_VALUE(0),
    SHOWN(1),
    NOT_SHOWN(2),
    NO_NEED_TO_SHOW(3);

    public final int value;

    CsatState(int value) {
        this.value = value;
    }

    /**
     * Unknown values read as NO_VALUE.
     */
    public static CsatState fromValue(int value) {
        for (CsatState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return NO_VALUE;
    }
}
