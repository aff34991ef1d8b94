package ui;

/** A presenter that shows the user's balances and chips; it registers with UserBalanceAndChipsListener. */
public interface UserBalanceListener {
}
