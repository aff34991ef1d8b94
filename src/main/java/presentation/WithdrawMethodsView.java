package presentation;

import java.util.List;

import mvp.MessageView;

/**
 * The funds screen as its presenter sees it: the deposit methods, the withdraw methods, the text
 * the deposit tab may show and whether the withdraw list shows the balance.
 */
public interface WithdrawMethodsView extends MessageView {

    void showDepositMethods(List methods, boolean hasSingleMethod, boolean showDepositInfo, boolean accountNotVerified);

    void showWithdrawMethods(List methods, boolean hasSingleMethod, String msisdn, boolean accountNotVerified);

    void setContent(String content);

    void setShowBalance(boolean show);
}
