package presenters;

/** The chips transfer confirmation screen as a transfer listener: success opens the success screen. */
public interface TaxConfirmListener extends app.transfer.TaxConfirmListener {
    void onTransferConfirmed(String toBalance, String fromBalance, String taxApplied);

    void showError(String message);

    @Override
    default void onTransferSuccess(String toBalance, String fromBalance, String taxApplied) {
        onTransferConfirmed(toBalance, fromBalance, taxApplied);
    }

    @Override
    default void onTransferFailed(String message) {
        showError(message);
    }
}
