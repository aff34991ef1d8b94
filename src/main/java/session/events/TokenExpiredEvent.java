/*
 * A view command named onTokenExpired that passes a logout flag, a token and a message to the view
 * that receives it. Each constructor fixes type by the class of its first argument. dispatch uses
 * type to cast the view to the matching interface, so one class serves thirty view interfaces. The
 * argument chooses the overload and type but not the payload. Most overloads use DefaultStrategy,
 * while the lobby, login, error-view and both funds broadcaster overloads use ErrorMessageType.
 */
package session.events;

import app.balance.AmountListener;
import app.balance.EventDispatcher;
import dravenor.DraveNorView;
import dravenor.DraveNorViewState;
import app.bridge.BridgeListener;
import app.bridge.ErrorView;
import app.bridge.ErrorViewBroadcaster;
import app.bridge.FundsEventBroadcaster;
import app.bridge.FundsListener;
import app.bridge.FundsView;
import app.bridge.FundsViewBroadcaster;
import app.bridge.ListenerBroadcaster;
import casino.CasinoCategoryView;
import casino.CasinoCategoryViewState;
import casino.CasinoGameView;
import casino.CasinoGameViewState;
import casino.CasinoView;
import casino.CasinoViewState;
import app.chat.ChatView;
import app.chat.ChatViewBroadcaster;
import mvp.MessageView;
import core.MessageViewState;
import favorites.FavoritesView;
import favorites.FavoritesViewState;
import games.GameDetailsView;
import games.GameDetailsViewState;
import games.GamesView;
import games.GamesViewState;
import jackpot.JackpotResultsView;
import jackpot.JackpotResultsViewState;
import jackpot.JackpotView;
import jackpot.JackpotViewState;
import lobby.LobbyView;
import lobby.LobbyViewState;
import app.login.view.LoginView;
import app.login.view.ViewBroadcaster;
import app.bootstrap.View2;
import notifications.NotificationsView;
import notifications.NotificationsViewState;
import profile.ProfileSettingsView;
import profile.ProfileSettingsViewState;
import profile.ProfileView;
import profile.ProfileViewState;
import promotions.PromotionsView;
import promotions.PromotionsViewState;
import settings.SettingsView;
import settings.SettingsViewState;
import transactions.TransactionsView;
import transactions.TransactionsViewState;
import viewcommands.RegistrationView;
import viewcommands.ViewStateDispatcher;
import wallet.TransferView;
import wallet.TransferViewState;
import wallet.WalletHistoryView;
import wallet.WalletHistoryViewState;
import wallet.WalletView;
import wallet.WalletViewState;

public final class TokenExpiredEvent extends viewstate.ViewCommand {
    /**
     * Copied unchanged into each onTokenExpired call, as are the token and the message.
     */
    public final boolean logout;
    public final String token;
    public final String message;
    // Selects which view type the command is applied to.
    public final int type;

    /**
     * The constructor without a view-state argument sets type 0, which dispatch sends to
     * SignInView.
     */
    public TokenExpiredEvent(boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 0;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    @Override
    public final void dispatch(View2 view) {
        // The payload is read into locals once, and every case passes the same three values.
        boolean logout = this.logout;
        String token = this.token;
        String message = this.message;
        // A type above 28 reaches the default SettingsView branch, and a view of the wrong
        // interface throws ClassCastException at the cast.
        switch (this.type) {
            case 0:
                ((SignInView) view).onTokenExpired(logout, token, message);
                return;
            case 1:
                ((SessionView) view).onTokenExpired(logout, token, message);
                return;
            case 2:
                ((WalletView) view).onTokenExpired(logout, token, message);
                return;
            case 3:
                ((TransferView) view).onTokenExpired(logout, token, message);
                return;
            case 4:
                ((WalletHistoryView) view).onTokenExpired(logout, token, message);
                return;
            case 5:
                ((GamesView) view).onTokenExpired(logout, token, message);
                return;
            case 6:
                ((GameDetailsView) view).onTokenExpired(logout, token, message);
                return;
            case 7:
                ((LobbyView) view).onTokenExpired(logout, token, message);
                return;
            case 8:
                ((LoginView) view).onTokenExpired(logout, token, message);
                return;
            case 9:
                ((MessageView) view).onTokenExpired(logout, token, message);
                return;
            case 10:
                ((AmountListener) view).onTokenExpired(logout, token, message);
                return;
            case 11:
                ((JackpotView) view).onTokenExpired(logout, token, message);
                return;
            case 12:
                ((JackpotResultsView) view).onTokenExpired(logout, token, message);
                return;
            case 13:
                ((PromotionsView) view).onTokenExpired(logout, token, message);
                return;
            case 14:
                ((RegistrationView) view).onTokenExpired(logout, token, message);
                return;
            case 15:
                ((ProfileView) view).onTokenExpired(logout, token, message);
                return;
            case 16:
                ((ProfileSettingsView) view).onTokenExpired(logout, token, message);
                return;
            case 17:
                ((ChatView) view).onTokenExpired(logout, token, message);
                return;
            case 18:
                ((FavoritesView) view).onTokenExpired(logout, token, message);
                return;
            case 19:
                ((FundsView) view).onTokenExpired(logout, token, message);
                return;
            case 20:
                ((BridgeListener) view).onTokenExpired(logout, token, message);
                return;
            case 21:
                ((FundsListener) view).onTokenExpired(logout, token, message);
                return;
            case 22:
                ((ErrorView) view).onTokenExpired(logout, token, message);
                return;
            case 23:
                ((TransactionsView) view).onTokenExpired(logout, token, message);
                return;
            case 24:
                ((DraveNorView) view).onTokenExpired(logout, token, message);
                return;
            case 25:
                ((CasinoView) view).onTokenExpired(logout, token, message);
                return;
            case 26:
                ((CasinoCategoryView) view).onTokenExpired(logout, token, message);
                return;
            case 27:
                ((CasinoGameView) view).onTokenExpired(logout, token, message);
                return;
            case 28:
                ((NotificationsView) view).onTokenExpired(logout, token, message);
                return;
            default:
                ((SettingsView) view).onTokenExpired(logout, token, message);
                return;
        }
    }

    /**
     * A WalletViewState argument sets type 2, so dispatch casts the view to WalletView. Changing
     * one number without the matching case misroutes the cast.
     */
    public TokenExpiredEvent(WalletViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 2;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A TransferViewState argument sets type 3, which dispatch sends to TransferView.
     */
    public TokenExpiredEvent(TransferViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 3;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A WalletHistoryViewState argument sets type 4, which dispatch sends to WalletHistoryView.
     */
    public TokenExpiredEvent(WalletHistoryViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 4;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A GamesViewState argument sets type 5, which dispatch sends to GamesView.
     */
    public TokenExpiredEvent(GamesViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 5;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A GameDetailsViewState argument sets type 6, which dispatch sends to GameDetailsView.
     */
    public TokenExpiredEvent(GameDetailsViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 6;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A LobbyViewState argument sets type 7 for LobbyView, and unlike most overloads it registers
     * ErrorMessageType as the strategy.
     */
    public TokenExpiredEvent(LobbyViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", app.strategy.ErrorMessageType.class);
        this.type = 7;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A ViewBroadcaster argument sets type 8, so dispatch casts to LoginView. This overload also
     * uses ErrorMessageType.
     */
    public TokenExpiredEvent(ViewBroadcaster view, boolean logout, String token, String message) {
        super("onTokenExpired", app.strategy.ErrorMessageType.class);
        this.type = 8;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A MessageViewState argument sets type 9, which dispatch sends to MessageView.
     */
    public TokenExpiredEvent(MessageViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 9;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A SessionViewState argument sets type 1 for SessionView. The number follows the dispatch
     * case, not the position of this constructor.
     */
    public TokenExpiredEvent(SessionViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 1;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * An EventDispatcher argument sets type 10, which dispatch casts to AmountListener.
     */
    public TokenExpiredEvent(EventDispatcher view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 10;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A ListenerBroadcaster argument sets type 20, which dispatch casts to BridgeListener.
     */
    public TokenExpiredEvent(ListenerBroadcaster view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 20;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * An ErrorViewBroadcaster argument sets type 22 for ErrorView, with ErrorMessageType as the
     * strategy.
     */
    public TokenExpiredEvent(ErrorViewBroadcaster view, boolean logout, String token, String message) {
        super("onTokenExpired", app.strategy.ErrorMessageType.class);
        this.type = 22;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A FundsViewBroadcaster argument sets type 19 for FundsView, with ErrorMessageType as the
     * strategy.
     */
    public TokenExpiredEvent(FundsViewBroadcaster view, boolean logout, String token, String message) {
        super("onTokenExpired", app.strategy.ErrorMessageType.class);
        this.type = 19;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A FundsEventBroadcaster argument sets type 21 for FundsListener, with ErrorMessageType as
     * the strategy.
     */
    public TokenExpiredEvent(FundsEventBroadcaster view, boolean logout, String token, String message) {
        super("onTokenExpired", app.strategy.ErrorMessageType.class);
        this.type = 21;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A JackpotViewState argument sets type 11, which dispatch sends to JackpotView.
     */
    public TokenExpiredEvent(JackpotViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 11;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A JackpotResultsViewState argument sets type 12, which dispatch sends to JackpotResultsView.
     */
    public TokenExpiredEvent(JackpotResultsViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 12;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A PromotionsViewState argument sets type 13, which dispatch sends to PromotionsView.
     */
    public TokenExpiredEvent(PromotionsViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 13;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A ViewStateDispatcher argument sets type 14, which dispatch casts to RegistrationView.
     */
    public TokenExpiredEvent(ViewStateDispatcher view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 14;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A ProfileViewState argument sets type 15, which dispatch sends to ProfileView.
     */
    public TokenExpiredEvent(ProfileViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 15;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A ProfileSettingsViewState argument sets type 16, which dispatch sends to
     * ProfileSettingsView.
     */
    public TokenExpiredEvent(ProfileSettingsViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 16;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A ChatViewBroadcaster argument sets type 17, which dispatch casts to ChatView.
     */
    public TokenExpiredEvent(ChatViewBroadcaster view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 17;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A FavoritesViewState argument sets type 18, which dispatch sends to FavoritesView.
     */
    public TokenExpiredEvent(FavoritesViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 18;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A TransactionsViewState argument sets type 23, which dispatch sends to TransactionsView.
     */
    public TokenExpiredEvent(TransactionsViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 23;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A DraveNorViewState argument sets type 24, which dispatch sends to DraveNorView.
     */
    public TokenExpiredEvent(DraveNorViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 24;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A CasinoViewState argument sets type 25, which dispatch sends to CasinoView.
     */
    public TokenExpiredEvent(CasinoViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 25;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A CasinoCategoryViewState argument sets type 26, which dispatch sends to CasinoCategoryView.
     */
    public TokenExpiredEvent(CasinoCategoryViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 26;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A CasinoGameViewState argument sets type 27, which dispatch sends to CasinoGameView.
     */
    public TokenExpiredEvent(CasinoGameViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 27;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A NotificationsViewState argument sets type 28, the last explicit case in dispatch, for
     * NotificationsView.
     */
    public TokenExpiredEvent(NotificationsViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 28;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }

    /**
     * A SettingsViewState argument sets type 29. No case lists 29, so dispatch reaches the default
     * branch and casts to SettingsView.
     */
    public TokenExpiredEvent(SettingsViewState view, boolean logout, String token, String message) {
        super("onTokenExpired", strategy.DefaultStrategy.class);
        this.type = 29;
        this.logout = logout;
        this.token = token;
        this.message = message;
    }
}
