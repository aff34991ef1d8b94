// Stand-in for com.google.android.gms.maps.model.TileOverlayOptions (Play services maps): only the
// tile provider field the code reads.
package com.google.android.gms.maps.model;

/** Options of a map tile overlay; b is its tile provider. */
public final class TileOverlayOptions {
    public Object b;
}
