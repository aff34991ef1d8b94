/*
 * Sends the accept-terms and logout requests using the credentials saved in preferences. Each
 * result goes to an AcceptTermsSubscriber, mode 0 for acceptTerms and mode 1 for fetchTerms, and
 * each subscription is handed to subscriptions.a. The constructor pulls every collaborator from
 * the static App.component, so that field must be set before a presenter is created.
 */
package app.commands;

import app.App;
import app.auth.AuthRepository;
import app.di.DependencyProviders;

import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.Preferences;
import com.evtario.sportpesa.commonmodule.data.preferences.PreferencesImpl;

import navigation.Navigator;

public final class TermsPresenter extends mvp.BasePresenter<EventListener> {

  public AuthRepository authRepository;
  public Preferences preferences;
  public Navigator analytics;

  public TermsPresenter(){
    final DependencyProviders di = App.component;
    this.authRepository = (AuthRepository) di.bettingUseCase.get();
    this.preferences = (Preferences) di.dispatcher.get();
    this.analytics = (Navigator) di.walletService.get();
  }

  /**
   * The user id and token are read at call time. getUser() is dereferenced directly, so if no user
   * is stored this throws NullPointerException before any request is made.
   */
  public final void acceptTerms(String terms, String privacy){
    subscriptions.a(
        authRepository.api.acceptTerms(
            ApiVersionDetector.getApiVersion(),
            ((PreferencesImpl) preferences).getUser().getUserId(),
            ((PreferencesImpl) preferences).getToken(),
            terms,
            privacy
        )
            .f(sl.a_2.a())
            .d(gl.a_2.a())
            .e(new AcceptTermsSubscriber(this, 0))
     );
  }

  /**
   * Calls logoutUser with the stored username and token. On success, mode 1 of the subscriber logs
   * "Logout" and fires onFirstEvent.
   */
  public final void fetchTerms(){
    subscriptions.a(authRepository.logoutUser(
        ApiVersionDetector.getApiVersion(),
        ((PreferencesImpl) preferences).getUsername(),
        ((PreferencesImpl) preferences).getToken()
    ).e(new AcceptTermsSubscriber(this, 1)));
  }

}
