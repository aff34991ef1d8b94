package app.transfer;

import mvp.MessageView;

/**
 * A screen that hears how a chips transfer ended: the balances after it (the one moved to first)
 * and the tax taken, or the reason it failed. Each screen's own listener maps these onto its
 * names.
 */
public interface TaxConfirmListener extends MessageView {
    void onTransferSuccess(String toBalance, String fromBalance, String taxApplied);

    void onTransferFailed(String message);
}
