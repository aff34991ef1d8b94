// Stand-in for kizitonwose calendar view (MarginValues: margins around a calendar item).
package c9;

/** Margins: a start, b top, c end, d bottom. */
public final class ItemMargins {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public ItemMargins(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }
}
