package bh;

/** The transfer dialog's taxes confirmation as a transfer listener: success opens the success dialog. */
public interface TaxConfirmListener extends app.transfer.TaxConfirmListener {
    void onConfirm(String toBalance, String fromBalance, String taxApplied);

    void showMessage(String message);

    @Override
    default void onTransferSuccess(String toBalance, String fromBalance, String taxApplied) {
        onConfirm(toBalance, fromBalance, taxApplied);
    }

    @Override
    default void onTransferFailed(String message) {
        showMessage(message);
    }
}
