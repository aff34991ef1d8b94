/*
 * Declares the callbacks the funds screens receive and extends MessageView. FundsEventBroadcaster
 * implements every method and repeats each call to its registered listeners. Eleven default
 * methods route a call to one MessageView method, so an implementation that does not override them
 * gets that behaviour, while the broadcaster's final overrides replace them with plain forwarding.
 */
package app.bridge;

import com.evtario.sportpesa.fundsmodule.data.models.AdyenPostBody;
import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CreditDebitCardsResponse;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.CashOutPesalinkError;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.PesalinkData;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.UserDetailsPesalinkData;
import mvp.MessageView;

import java.util.List;

public interface FundsListener
        extends MessageView {
    /**
     * Every implementing class must supply the abstract methods, which have no default, as the
     * broadcaster does.
     */
    void onPhoneNumberChanged(String number);

    void onCardDetailsEntered(String cardNumber, String expiryMonth, String expiryYear, String cvv);

    void onUserDetailsLoaded(UserDetailsPesalinkData data);

    /**
     * reference is a boxed Double and may be null, while amount and timestamp arrive as Strings.
     */
    void onTransactionDetailsSet(String id, String currency, String msisdn, String amount,
                                 String timestamp, Double reference);

    /**
     * items is a raw List, so element types are not checked at compile time.
     */
    void onListLoaded(List items);

    void onTitleChanged(String title);

    void onSubtitleChanged(String subtitle);

    void onLoadingHidden();

    void onWarningShown(String warning);

    void onHintChanged(String hint);

    void onBackPressed();

    void onCardResponse(CreditDebitCardsResponse response, String phoneNumber);

    void onRetryRequested();

    void onCancelled();

    void onSuccessChanged(boolean status);

    void onRedirectUrl(String url);

    void onKeyValueSet(String provider, String paymentMethod);

    void onDone();

    void onSubmitted();

    void onAdyenPayment(String method, AdyenPostBody postBodyObject);

    void onRefresh();

    void onPairUpdated(String key, String value);

    void onMessageShown(String message);

    void onReset();

    void onPesalinkError(CashOutPesalinkError error);

    void onCodeMessage(int code, String message);

    void onRangeChanged(int max, int min);

    void onFinished();

    void onStart2();

    void onPesalinkData(PesalinkData data);

    void onTextChanged(String text);

    void onClosed();

    void onStepChanged(int step);

    void onEnabledChanged(boolean enabled);

    void onSizeChanged(int width, int height);

    void onVisibilityChanged(boolean visible);

    void onCleared();

    void onDialogTitleChanged(String title);

    void onDismissed();

    void onLinkOpened(String url);

    // The base view's calls under the names FundsEventBroadcaster and the commands use; each
    // passes on to the MessageView method its command is tagged with.

    default void onErrorCodeMessage(String message, int code) {
        // The message and code go into showRequestUnknownError in the same order.
        showRequestUnknownError(message, code);
    }

    default void onCodeChanged(int code) {
        showRequestError(code);
    }

    /**
     * The parameter is named code, but the broadcaster passes its progress value here, so a
     * progress of 50 reaches showRequestUnknownError as 50.
     */
    default void onProgressChanged(int code) {
        showRequestUnknownError(code);
    }

    default void onErrorMessage(String message) {
        handleErrForLiveChatButton(message);
    }

    default void onConfirmed() {
        showSelfExcludedErr();
    }

    default void onAborted() {
        showTemporalyShutdownActivity();
    }

    default void onSaved() {
        showUserBlockedErr();
    }

    default void onBusyChanged(boolean busy) {
        showUserDormantDialog(busy);
    }

    /**
     * The broadcaster's clickable flag arrives here as loading and goes to showLoading unchanged.
     */
    default void onClickableChanged(boolean loading) {
        showLoading(loading);
    }

    /**
     * The broadcaster's group and position become the message and code of showResetPassword.
     */
    default void onItemSelected(String message, int code) {
        showResetPassword(message, code);
    }

    /**
     * The three values go to onTokenExpired in the same order.
     */
    default void onSessionExpired(boolean logout, String title, String message) {
        onTokenExpired(logout, title, message);
    }
}
