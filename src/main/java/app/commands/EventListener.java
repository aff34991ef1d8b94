/*
 * Maps the dispatcher's generic event names onto MessageView: each default method forwards its
 * arguments unchanged to one MessageView call, so a MessageView implementer gets these for free.
 */
package app.commands;

import mvp.MessageView;

public interface EventListener extends MessageView {

    /**
     * onFirstEvent and onStartEvent have no default, so every implementer must supply them itself.
     */
    void onFirstEvent();

    void onStartEvent();

    // The names EventDispatcher gives to the MessageView calls: each passes to its own.

    default void onNamedEvent(String message, int code) {
        showRequestUnknownError(message, code);
    }

    default void onCodeEvent(int code) {
        showRequestError(code);
    }

    default void onTextEvent(String action) {
        onClickAction(action);
    }

    /**
     * Same MessageView method name as onNamedEvent but the one-argument overload, with no message.
     */
    default void onIndexEvent(int code) {
        showRequestUnknownError(code);
    }

    default void onResetEvent() {
        showSelfExcludedErr();
    }

    default void onFlagEvent(boolean show) {
        showUserDormantDialog(show);
    }

    default void onCloseEvent() {
        showUserBlockedErr();
    }

    default void onNamedIndexEvent(String message, int code) {
        showResetPassword(message, code);
    }

    default void onToggleEvent(boolean loading) {
        showLoading(loading);
    }

    default void onCompositeEvent(boolean dormant, String firstName, String dormantType) {
        updateDormantState(dormant, firstName, dormantType);
    }

    default void onFinishEvent() {
        showTemporalyShutdownActivity();
    }
}
