/*
 * Fans each FundsListener call out to every registered listener, first wrapping the arguments in a
 * command object so the inherited commands helper sees the call before and after delivery. Every
 * method runs the same steps: build the command, call beforeApply, return early if isSuppressed(),
 * call the same method on each listener, then call afterApply. The command class and its int tag
 * identify which call was made. Listeners get the raw arguments, not the command.
 */
package app.bridge;

import viewstate.Broadcaster;
import com.evtario.sportpesa.fundsmodule.data.models.AdyenPostBody;
import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CreditDebitCardsResponse;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.CashOutPesalinkError;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.PesalinkData;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.UserDetailsPesalinkData;
import app.commands.ViewActionCommand;
import he.CredentialsEvent;
import session.events.TokenExpiredEvent;
import se.ModelEvent;

import java.util.List;
import java.util.Set;

/**
 * Implements FundsListener itself, so it can stand where one listener is expected while forwarding
 * to many; its final overrides replace each default method of the interface.
 */
public final class FundsEventBroadcaster
        extends Broadcaster
        implements FundsListener {
    @Override
    public final void onPhoneNumberChanged(String number) {
        // Within this file, each StringMessageCommand tag from 0 to 10 belongs to exactly one
        // method; 3 marks the phone number.
        StringMessageCommand command = new StringMessageCommand(number, 3);
        // beforeApply runs first and unconditionally, so commands sees the call even when delivery
        // is then suppressed.
        commands.beforeApply(command);
        // When suppressed, the method returns here: no listener is called and afterApply is
        // skipped, so this beforeApply has no matching afterApply.
        if (isSuppressed()) return;
        // The inherited listeners collection is cast to Set<FundsListener> unchecked; an element
        // of another type throws ClassCastException when reached, after earlier listeners were
        // already called.
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onPhoneNumberChanged(number);
        // afterApply runs only if every listener returned normally; an exception from any listener
        // skips it.
        commands.afterApply(command);
    }

    @Override
    public final void onCardDetailsEntered(String cardNumber, String expiryMonth, String expiryYear, String cvv) {
        // Unlike the tagged commands, CredentialsEvent takes this broadcaster as its first
        // argument, followed by all four card fields.
        CredentialsEvent command = new CredentialsEvent(this, cardNumber, expiryMonth, expiryYear, cvv);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        // The card number, expiry and CVV go to listeners exactly as received, with no checks
        // here.
        for (FundsListener listener : (Set<FundsListener>) listeners)
            listener.onCardDetailsEntered(cardNumber, expiryMonth, expiryYear, cvv);
        commands.afterApply(command);
    }

    @Override
    public final void onUserDetailsLoaded(UserDetailsPesalinkData data) {
        // ModelEvent wraps one model object and is shared by the user-details, list, Pesalink
        // error and Pesalink data calls.
        ModelEvent command = new ModelEvent(data);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onUserDetailsLoaded(data);
        commands.afterApply(command);
    }

    @Override
    public final void onErrorCodeMessage(String message, int code) {
        // ErrorCodeCommand has three shapes here: (message, code, 1) for this call, (group,
        // position, 2) for onItemSelected and the two-argument (code, message) for onCodeMessage.
        ErrorCodeCommand command = new ErrorCodeCommand(message, code, 1);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        // This final override replaces the interface default, so forwarding to
        // showRequestUnknownError(message, code) happens only inside listeners that keep that
        // default.
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onErrorCodeMessage(message, code);
        commands.afterApply(command);
    }

    @Override
    public final void onCodeChanged(int code) {
        // IntCommand tags in this file: 0 step, 1 code, 2 progress.
        IntCommand command = new IntCommand(code, 1);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        // A listener that keeps the interface default turns this into showRequestError(code).
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onCodeChanged(code);
        commands.afterApply(command);
    }

    @Override
    public final void onTransactionDetailsSet(String id, String currency, String msisdn, String amount, String timestamp,
                                              Double reference) {
        // reference is a boxed Double, so null is accepted and reaches each listener unchanged.
        PaymentDetailsEvent command = new PaymentDetailsEvent(id, currency, msisdn, amount, timestamp, reference);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners)
            listener.onTransactionDetailsSet(id, currency, msisdn, amount, timestamp, reference);
        commands.afterApply(command);
    }

    @Override
    public final void onListLoaded(List items) {
        ModelEvent command = new ModelEvent(items);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        // Every listener gets the same List instance, so changes one listener makes to it are
        // visible to the listeners after it.
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onListLoaded(items);
        commands.afterApply(command);
    }

    @Override
    public final void onErrorMessage(String reason) {
        StringMessageCommand command = new StringMessageCommand(reason, 2);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        // A listener with the interface default hands the reason to handleErrForLiveChatButton.
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onErrorMessage(reason);
        commands.afterApply(command);
    }

    @Override
    public final void onTitleChanged(String title) {
        // Titles use tag 8, apart from tag 1 used by onDialogTitleChanged, so the two title calls
        // stay distinct.
        StringMessageCommand command = new StringMessageCommand(title, 8);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onTitleChanged(title);
        commands.afterApply(command);
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Tag 2; a listener with the interface default passes progress on as the code of
        // showRequestUnknownError, so a progress of 50 arrives there as code 50.
        IntCommand command = new IntCommand(progress, 2);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onProgressChanged(progress);
        commands.afterApply(command);
    }

    @Override
    public final void onSubtitleChanged(String subtitle) {
        // Subtitles use StringMessageCommand tag 7.
        StringMessageCommand command = new StringMessageCommand(subtitle, 7);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onSubtitleChanged(subtitle);
        commands.afterApply(command);
    }

    @Override
    public final void onLoadingHidden() {
        // EmptyCommand carries only its tag; in this file each tag from 0 to 15 is used by exactly
        // one argument-free call, and 2 is for hiding loading.
        EmptyCommand command = new EmptyCommand(2);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onLoadingHidden();
        commands.afterApply(command);
    }

    @Override
    public final void onWarningShown(String warning) {
        // A null warning is not checked here and reaches every listener as null; warnings use tag
        // 0.
        StringMessageCommand command = new StringMessageCommand(warning, 0);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onWarningShown(warning);
        commands.afterApply(command);
    }

    @Override
    public final void onHintChanged(String hint) {
        // Hints use StringMessageCommand tag 5.
        StringMessageCommand command = new StringMessageCommand(hint, 5);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onHintChanged(hint);
        commands.afterApply(command);
    }

    @Override
    public final void onBackPressed() {
        // Tag 5 here is an EmptyCommand tag, apart from tag 5 of StringMessageCommand in
        // onHintChanged; the same number sits on different classes, so a tag identifies a call
        // only together with its class.
        EmptyCommand command = new EmptyCommand(5);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onBackPressed();
        commands.afterApply(command);
    }

    @Override
    public final void onCardResponse(CreditDebitCardsResponse response, String phoneNumber) {
        // ViewActionCommand has no tag; it is built from the card response and phone number here,
        // and from the method name and post body in onAdyenPayment.
        ViewActionCommand command = new ViewActionCommand(response, phoneNumber);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onCardResponse(response, phoneNumber);
        commands.afterApply(command);
    }

    @Override
    public final void onRetryRequested() {
        // Retry uses EmptyCommand tag 4.
        EmptyCommand command = new EmptyCommand(4);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onRetryRequested();
        commands.afterApply(command);
    }

    @Override
    public final void onCancelled() {
        // Cancel uses EmptyCommand tag 1.
        EmptyCommand command = new EmptyCommand(1);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onCancelled();
        commands.afterApply(command);
    }

    @Override
    public final void onSuccessChanged(boolean status) {
        // BooleanCommand tags in this file: 0 enabled, 1 visibility, 2 success, 3 clickable, 4
        // busy.
        BooleanCommand command = new BooleanCommand(status, 2);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onSuccessChanged(status);
        commands.afterApply(command);
    }

    @Override
    public final void onRedirectUrl(String url) {
        // The redirect URL takes tag 6; onLinkOpened also carries a URL but uses tag 4, so the two
        // stay distinct.
        StringMessageCommand command = new StringMessageCommand(url, 6);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onRedirectUrl(url);
        commands.afterApply(command);
    }

    @Override
    public final void onKeyValueSet(String provider, String paymentMethod) {
        // AstropayDepositSuccessCommand is tagged 1 here for provider and payment method, and 0 in
        // onPairUpdated for a key and value.
        AstropayDepositSuccessCommand command = new AstropayDepositSuccessCommand(provider, paymentMethod, 1);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onKeyValueSet(provider, paymentMethod);
        commands.afterApply(command);
    }

    @Override
    public final void onDone() {
        // Done uses EmptyCommand tag 8.
        EmptyCommand command = new EmptyCommand(8);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onDone();
        commands.afterApply(command);
    }

    @Override
    public final void onConfirmed() {
        // Tag 12; listeners with the interface default call showSelfExcludedErr.
        EmptyCommand command = new EmptyCommand(12);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onConfirmed();
        commands.afterApply(command);
    }

    @Override
    public final void onSubmitted() {
        // Submit uses EmptyCommand tag 3.
        EmptyCommand command = new EmptyCommand(3);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onSubmitted();
        commands.afterApply(command);
    }

    @Override
    public final void onAdyenPayment(String method, AdyenPostBody postBodyObject) {
        // The method string comes first in both the command and the listener call; the post body
        // object goes to listeners as is.
        ViewActionCommand command = new ViewActionCommand(method, postBodyObject);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onAdyenPayment(method, postBodyObject);
        commands.afterApply(command);
    }

    @Override
    public final void onRefresh() {
        // Refresh uses EmptyCommand tag 7.
        EmptyCommand command = new EmptyCommand(7);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onRefresh();
        commands.afterApply(command);
    }

    @Override
    public final void onPairUpdated(String key, String value) {
        // Tag 0 keeps this key and value pair apart from the provider pair of onKeyValueSet.
        AstropayDepositSuccessCommand command = new AstropayDepositSuccessCommand(key, value, 0);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onPairUpdated(key, value);
        commands.afterApply(command);
    }

    @Override
    public final void onMessageShown(String message) {
        // Tag 10 is the highest StringMessageCommand tag in this file.
        StringMessageCommand command = new StringMessageCommand(message, 10);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onMessageShown(message);
        commands.afterApply(command);
    }

    @Override
    public final void onReset() {
        // Reset uses EmptyCommand tag 9.
        EmptyCommand command = new EmptyCommand(9);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onReset();
        commands.afterApply(command);
    }

    @Override
    public final void onBusyChanged(boolean busy) {
        // Tag 4; the interface default sends busy to showUserDormantDialog.
        BooleanCommand command = new BooleanCommand(busy, 4);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onBusyChanged(busy);
        commands.afterApply(command);
    }

    @Override
    public final void onPesalinkError(CashOutPesalinkError error) {
        // Uses the same ModelEvent wrapper as the other model calls, here holding the Pesalink
        // error.
        ModelEvent command = new ModelEvent(error);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onPesalinkError(error);
        commands.afterApply(command);
    }

    @Override
    public final void onSaved() {
        // Tag 14; the interface default maps this to showUserBlockedErr.
        EmptyCommand command = new EmptyCommand(14);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onSaved();
        commands.afterApply(command);
    }

    @Override
    public final void onCodeMessage(int code, String message) {
        // The two-argument ErrorCodeCommand puts code first, the reverse of the (message, code, 1)
        // form in onErrorCodeMessage.
        ErrorCodeCommand command = new ErrorCodeCommand(code, message);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onCodeMessage(code, message);
        commands.afterApply(command);
    }

    @Override
    public final void onRangeChanged(int max, int min) {
        // AmountErrorCommand tag 1 holds max then min; onSizeChanged uses tag 0 for width then
        // height.
        AmountErrorCommand command = new AmountErrorCommand(max, min, 1);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onRangeChanged(max, min);
        commands.afterApply(command);
    }

    @Override
    public final void onFinished() {
        // Finish uses EmptyCommand tag 6.
        EmptyCommand command = new EmptyCommand(6);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onFinished();
        commands.afterApply(command);
    }

    @Override
    public final void onStart2() {
        // Tag 0 is the lowest EmptyCommand tag.
        EmptyCommand command = new EmptyCommand(0);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onStart2();
        commands.afterApply(command);
    }

    @Override
    public final void onPesalinkData(PesalinkData data) {
        // Pesalink data is wrapped in a ModelEvent, like the Pesalink error.
        ModelEvent command = new ModelEvent(data);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onPesalinkData(data);
        commands.afterApply(command);
    }

    @Override
    public final void onTextChanged(String text) {
        // Text uses StringMessageCommand tag 9.
        StringMessageCommand command = new StringMessageCommand(text, 9);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onTextChanged(text);
        commands.afterApply(command);
    }

    @Override
    public final void onClosed() {
        // Close uses EmptyCommand tag 10.
        EmptyCommand command = new EmptyCommand(10);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onClosed();
        commands.afterApply(command);
    }

    @Override
    public final void onItemSelected(String group, int position) {
        // Tag 2 of ErrorCodeCommand; group takes the message slot and position the code slot,
        // matching the interface default that shows reset password with them.
        ErrorCodeCommand command = new ErrorCodeCommand(group, position, 2);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onItemSelected(group, position);
        commands.afterApply(command);
    }

    @Override
    public final void onStepChanged(int step) {
        // Step changes use IntCommand tag 0.
        IntCommand command = new IntCommand(step, 0);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onStepChanged(step);
        commands.afterApply(command);
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        // Enabled uses BooleanCommand tag 0.
        BooleanCommand command = new BooleanCommand(enabled, 0);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onEnabledChanged(enabled);
        commands.afterApply(command);
    }

    @Override
    public final void onClickableChanged(boolean clickable) {
        // Tag 3; the interface default sends the flag to showLoading unchanged.
        BooleanCommand command = new BooleanCommand(clickable, 3);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onClickableChanged(clickable);
        commands.afterApply(command);
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        // AmountErrorCommand tag 0 holds width then height.
        AmountErrorCommand command = new AmountErrorCommand(width, height, 0);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onSizeChanged(width, height);
        commands.afterApply(command);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // Visibility uses BooleanCommand tag 1.
        BooleanCommand command = new BooleanCommand(visible, 1);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onVisibilityChanged(visible);
        commands.afterApply(command);
    }

    @Override
    public final void onSessionExpired(boolean expired, String title, String message) {
        // TokenExpiredEvent takes this broadcaster plus the expired flag, title and message; a
        // listener with the interface default calls onTokenExpired with the same three values.
        TokenExpiredEvent command = new TokenExpiredEvent(this, expired, title, message);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onSessionExpired(expired, title, message);
        commands.afterApply(command);
    }

    @Override
    public final void onCleared() {
        // Clear uses EmptyCommand tag 11.
        EmptyCommand command = new EmptyCommand(11);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onCleared();
        commands.afterApply(command);
    }

    @Override
    public final void onAborted() {
        // Tag 13; the interface default calls showTemporalyShutdownActivity.
        EmptyCommand command = new EmptyCommand(13);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onAborted();
        commands.afterApply(command);
    }

    @Override
    public final void onDialogTitleChanged(String title) {
        // Dialog titles use StringMessageCommand tag 1.
        StringMessageCommand command = new StringMessageCommand(title, 1);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onDialogTitleChanged(title);
        commands.afterApply(command);
    }

    @Override
    public final void onDismissed() {
        // Tag 15 is the highest EmptyCommand tag, so tags 0 to 15 are all taken.
        EmptyCommand command = new EmptyCommand(15);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onDismissed();
        commands.afterApply(command);
    }

    @Override
    public final void onLinkOpened(String url) {
        // Tag 4; as in every method here, a suppressed call stops after beforeApply.
        StringMessageCommand command = new StringMessageCommand(url, 4);
        commands.beforeApply(command);
        if (isSuppressed()) return;
        for (FundsListener listener : (Set<FundsListener>) listeners) listener.onLinkOpened(url);
        commands.afterApply(command);
    }

}
