package presenter;

/** The chips transfer screen as a transfer listener: success opens the success screen. */
public interface TaxConfirmListener extends app.transfer.TaxConfirmListener {
    void onConfirm(String toBalance, String fromBalance, String taxApplied);

    void onError(String message);

    @Override
    default void onTransferSuccess(String toBalance, String fromBalance, String taxApplied) {
        onConfirm(toBalance, fromBalance, taxApplied);
    }

    @Override
    default void onTransferFailed(String message) {
        onError(message);
    }
}
