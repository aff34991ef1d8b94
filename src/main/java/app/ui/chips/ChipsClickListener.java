/*
 * Click listener that passes every click to its fragment's onViewClick; the switch on kind has
 * only a default branch, so kind does not change the result.
 */
package app.ui.chips;

import android.view.View;

/**
 * Forwards clicks to the owning fragment.
 */
public final class ChipsClickListener implements View.OnClickListener { 
    public final TransferChipsFragment owner;
    public ChipsClickListener(TransferChipsFragment view, int kind){super();this.kind=kind; this.owner=view; }
    public final int kind;

    @Override
    public final void onClick(View v) {
switch (kind) {
  default:     owner.onViewClick(v); break;
}

    } 

}
