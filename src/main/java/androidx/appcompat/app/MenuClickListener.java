package androidx.appcompat.app;

import android.view.View;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import app.menu.LoggedMenuViewHolder;

/**
 * The app's click listener of the signed-in menu rows (kind 12): the menu's listener opens the
 * row's page and the menu closes.
 */
public final class MenuClickListener implements View.OnClickListener {

    public final LoggedMenuViewHolder holder;
    public final int kind;

    public MenuClickListener(LoggedMenuViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.menuListener.onLoggedMenuItemClick(holder.item);
        if (holder.adapter.activity instanceof CasinoMainActivity) {
            ((CasinoMainActivity) holder.adapter.activity).menuPopup.dismiss();
        }
    }
}
