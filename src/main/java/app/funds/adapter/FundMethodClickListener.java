/*
 * Click listener for deposit method rows. FundsAdapter attaches one to the row layout with index 0
 * and one to the label with index 1, and both indices call openMethod on the holder.
 */
package app.funds.adapter;

import android.view.View;

public final class FundMethodClickListener implements View.OnClickListener {
    public final int index;
    public final FundMethodHolder holder;

    public FundMethodClickListener(FundMethodHolder h, int id) {
        this.index = id;
        this.holder = h;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            default:
                holder.openMethod();
                break;
            case 0:
                holder.openMethod();
                break;
        }

    }

}
