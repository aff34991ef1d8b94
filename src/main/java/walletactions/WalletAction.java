package walletactions;

import app.gardavia.CasinoWebFragment;

/**
 * Run when the casino wallet page opened from the lobby (kind 12) closes: the lobby asks for the
 * chips balance again, so a game waiting for chips starts once the transfer is done.
 */
public final class WalletAction implements Runnable {

    public final CasinoWebFragment fragment;
    public final int kind;

    public WalletAction(CasinoWebFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.onBalanceRefresh(false);
    }
}
