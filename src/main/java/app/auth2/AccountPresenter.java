/*
 * Presenter holding an auth repository and a preferences store, both fetched once from the
 * app-wide dependency component when constructed; ResponseSubscriber with type 0 reports results
 * to its view state.
 */
package app.auth2;

import app.App;

import com.evtario.sportpesa.commonmodule.data.preferences.Preferences;

import app.di.DependencyProviders;

import mvp.BasePresenter;

import app.auth.AuthRepository;

public final class AccountPresenter extends BasePresenter {
    public AuthRepository api;
    public Preferences preferences;

    public AccountPresenter() {
        DependencyProviders dp = App.component;
        this.api = (AuthRepository) dp.authRepositoryProvider.get();
        this.preferences = (Preferences) dp.preferencesProvider.get();
    }
}
