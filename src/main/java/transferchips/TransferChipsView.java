package transferchips;

import com.evtario.sportpesa.fundsmodule.data.models.casino.WalletDebitInfoResponse;

import java.math.BigDecimal;

import mvp.MessageView;

/** The chips transfer dialog as its presenter sees it. */
public interface TransferChipsView extends MessageView {
    /** The transfer is done: the sports balance and the chips after it, and the tax taken. */
    void showTransferSuccess(String balance, String chips, String tax);

    void showError(String error);

    /** The tax a move of the typed amount out of the casino would cost. */
    void showTaxesHint(double taxes);

    void showTransferChipsError();

    void showMaxAmountExceeded(double amount, String allowed);

    /** The cost of the move out of the casino, for the user to confirm. */
    void showTaxesConfirmation(WalletDebitInfoResponse info, String amount);

    void onSportsBalanceLoaded(BigDecimal balance, String currency);
}
