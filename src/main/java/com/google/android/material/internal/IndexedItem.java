/*
 * Holds a ClickAction together with an integer index as two final public fields, exposed through
 * the ItemCallback interface.
 */
package com.google.android.material.internal;

import actions.ItemCallback;
import app.action.ClickAction;

public final class IndexedItem implements ItemCallback {
    public final int index;
    public final ClickAction owner;

    public IndexedItem(ClickAction clickAction, int i) {
        this.index = i;
        this.owner = clickAction;
    }
}
