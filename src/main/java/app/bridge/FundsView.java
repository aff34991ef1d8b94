/*
 * View contract for funds screens on top of MessageView. It covers loading and submit-button
 * state, item and history lists, balance, messages and error codes, an empty state, and retry,
 * confirmation and dismiss prompts.
 */
package app.bridge;

import mvp.MessageView;
import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;

import java.util.List;

public interface FundsView extends MessageView {

    void setLoadingState(boolean isLoading);
    void showItems(List items);
    void showMessage(String msg);
    void showEmptyState();
    void showBalance(BalanceResponse balanceResponse);
    void showHistory(List items);
    void showRetryDialog();
    void showConfirmation();
    void setSubmitEnabled(boolean enabled);
    void showErrorMsg(String error);
    void showErrorCode(int errId);
    void showRetry();
    void showDismiss();
}
