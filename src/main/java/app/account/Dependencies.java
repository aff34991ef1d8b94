package app.account;

import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.SecurePreferences;

import app.App;
import app.auth.AuthRepository;
import navigation.Navigator;

/**
 * Where the account, more, language and settings presenters get their services: the app's
 * dependency graph (App.component), read in this one place.
 */
public final class Dependencies {
    private Dependencies() {
    }

    public static AuthRepository authRepository() {
        return (AuthRepository) App.component.bettingUseCase.get();
    }

    public static AppPreferences preferences() {
        return (AppPreferences) App.component.dispatcher.get();
    }

    public static SecurePreferences securePreferences() {
        return (SecurePreferences) App.component.securePreferencesProvider.get();
    }

    public static Navigator analytics() {
        return (Navigator) App.component.walletService.get();
    }
}
