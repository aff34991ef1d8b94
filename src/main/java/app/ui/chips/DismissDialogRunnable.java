/*
 * Runnable that calls dismiss on the owner fragment's t field, read through an n_2 reference; both
 * kind branches run identical steps, so kind never changes the outcome.
 */
package app.ui.chips;

import androidx.fragment.app.n_2;

public final class DismissDialogRunnable implements Runnable { 
    public final TransferChipsFragment owner;
    public DismissDialogRunnable(TransferChipsFragment fragment, int kind){super();this.kind=kind; this.owner=fragment; }
    public final int kind;

    /**
     * Dismisses the owner's dialog.
     */
    @Override
    public final void run() {
switch (kind) {
  case 0:     {
n_2 fragment = this.owner;
int ignored = TransferChipsFragment.DEFAULT_VALUE;
fragment.t.dismiss();
return;
  }
  default:     {
n_2 fragment = this.owner;
int ignored = TransferChipsFragment.DEFAULT_VALUE;
fragment.t.dismiss();
return;
  }
}

    } 

}
