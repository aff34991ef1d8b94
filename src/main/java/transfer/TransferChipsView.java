package transfer;

import com.evtario.sportpesa.fundsmodule.data.models.casino.WalletDebitInfoResponse;

import java.math.BigDecimal;

import app.bootstrap.View2;

/**
 * The chips transfer screen as its view commands reach it: the transfer amount to set up and the
 * taxes confirmation page to show.
 */
public interface TransferChipsView extends View2 {
    void configureView(BigDecimal amount, String tag);

    void showTaxesConfirmPage(WalletDebitInfoResponse info, String tag);
}
