package app.chips.transfer;

import com.google.android.material.tabs.b_2;

import tabs.TabSelectionListener;

/**
 * The direction tabs of the casino wallet (kind 2): the first tab moves money from the sports
 * wallet to casino chips, the second back. Selecting a tab switches the transfer screen's
 * direction.
 */
public final class WalletTabListener implements TabSelectionListener {
    public static final int SPORTS_TO_CASINO_TAB = 0;

    public final CasinoWalletFragment fragment;
    public final int kind;

    public WalletTabListener(CasinoWalletFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(b_2 tab) {
        TransferChipsFragment transfer = fragment.transferChipsFragment;
        if (transfer != null && transfer.binding != null) {
            transfer.setTransferDirection(tab.d == SPORTS_TO_CASINO_TAB);
        } else if (transfer != null) {
            transfer.isSportsToCasino = tab.d == SPORTS_TO_CASINO_TAB;
        }
    }

    @Override
    public void onTabUnselected(b_2 tab) {
    }

    @Override
    public void onTabReselected() {
    }
}
