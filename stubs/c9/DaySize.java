// Stand-in for kizitonwose calendar view (DaySize: how a day cell is sized).
package c9;

/** How day cells are sized; a() tells whether the cell's height fills its row. */
public enum DaySize {
    Square(false), Rectangle(true), SeventhWidth(false), FreeForm(false);

    private final boolean parentDecidesHeight;

    DaySize(boolean parentDecidesHeight) {
        this.parentDecidesHeight = parentDecidesHeight;
    }

    /** parentDecidesHeight */
    public final boolean a() {
        return parentDecidesHeight;
    }

    /** parentDecidesWidth */
    public final boolean parentDecidesWidth() {
        return this != FreeForm;
    }
}
