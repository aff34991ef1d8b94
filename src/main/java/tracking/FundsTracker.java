package tracking;

/** A funds list whose pending withdraws can be cancelled: asks the user to confirm one. */
public interface FundsTracker {
    void confirmCancelWithdraw(String withdrawId);
}
