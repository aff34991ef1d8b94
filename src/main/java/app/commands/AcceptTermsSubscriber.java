/*
 * Turns the results of the two TermsPresenter requests into session and screen changes. A non-null
 * LoginResponse has its token saved and the user marked authenticated in PreferencesImpl before
 * onStartEvent fires on the view. A non-null logout result logs a "Logout" event through
 * presenter.analytics and fires onFirstEvent. Errors in either mode go to presenter.handleError.
 */
package app.commands;

import com.evtario.sportpesa.commonmodule.data.models.auth.LoginResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.PreferencesImpl;

// mode 0 handles the accept-terms login response, any other mode the logout result
public final class AcceptTermsSubscriber extends el.o_2 {

  public final TermsPresenter presenter;
  public final int mode;

  public AcceptTermsSubscriber(TermsPresenter presenter, int mode){
    this.mode = mode;
    this.presenter = presenter;
  }

  @Override public void onCompleted(){}

  @Override public void onError(Throwable e){
    switch (mode){
      case 0:
      default: presenter.handleError(e); break;
    }
  }

  @Override public void onNext(Object x){
    switch (mode){
      case 0:
        final LoginResponse l = (LoginResponse) x;
        // A null response leaves the preferences and the view unchanged; the token is stored
        // before the view is told to move on.
        if (l != null) {
          ((PreferencesImpl) presenter.preferences).setToken(l.getToken());
          ((PreferencesImpl) presenter.preferences).setAuthenticated(true);
          ((EventListener) presenter.view).onStartEvent();
        }
        break;
      default:
        // Only whether the result is null is checked; its text is never read.
        if ((String) x != null){
          presenter.analytics.logEvent("Logout");
          ((EventListener) presenter.view).onFirstEvent();
        }
        break;
    }
  }
}
