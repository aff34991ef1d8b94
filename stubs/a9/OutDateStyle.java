// Stand-in for kizitonwose calendar core (OutDateStyle: how the days after a month fill its grid).
package a9;

/** EndOfRow fills only the last row; EndOfGrid fills the grid up to six rows. */
public enum OutDateStyle {
    EndOfRow, EndOfGrid
}
