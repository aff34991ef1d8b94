/*
 * Callbacks that the adapter's holders and click listeners raise toward the screen hosting the
 * list; the adapter holds one instance in actionListener.
 */
package app.funds.adapter;

import com.evtario.sportpesa.commonmodule.data.models.funds.FundMethod;

import java.util.List;

public interface FundsActionListener {

    void onRetry();

    void openSubmethods(String method, List submethods);

    void openMobileMoney(FundMethod method);

    void openDeposit(Object method, String methodName, String methodKeyword);

    void startVerification(Object method);

    void setWithdrawEnabled(boolean enabled);
}
