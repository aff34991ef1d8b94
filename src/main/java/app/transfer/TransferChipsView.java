package app.transfer;

import com.evtario.sportpesa.fundsmodule.data.models.casino.WalletDebitInfoResponse;

import java.math.BigDecimal;

import mvp.MessageView;

/** The chips transfer screen as its presenter sees it. */
public interface TransferChipsView extends MessageView {
    /** The sports wallet balance and its currency are known. */
    void onBalancesLoaded(BigDecimal sportsBalance, String currencyCode);

    /** The amount is more than the source wallet holds. */
    void showBalanceError(double available, String currency);

    /** The tax a move out of the casino wallet would cost. */
    void onTaxesUpdated(double taxes);

    /** The balances changed: the entered amount is checked again. */
    void refreshAmounts();

    /** What moving the amount out of the casino wallet costs, for the confirmation step. */
    void openTransferInfo(WalletDebitInfoResponse info, String currency);

    void onError(String message);
}
