/*
 * Builds the provider graph for the app component from the modules carried by an AvatarBinding:
 * dataModule, watcherListener, componentHolder and authModule. Every field is a Provider made by
 * ProviderHelper.provider around a factory. Later factories take earlier fields as arguments, so
 * the order of assignments in the constructor is the dependency order. The login branch
 * (apiService, loginRepository, sessionManager, loginUseCase), the profile branch
 * (validationUseCase with its six inputs, then profileUseCase) and the session branch
 * (resourceProvider, dispatcher, sessionStore) meet in bettingService, which feeds bettingUseCase.
 */
package app.di;

import graph.AvatarBinding;

import app.di.factories.c0_2;

import listeners.TextWatcherListener;

import injection.ModuleProviderFactory;

import di.auth.AuthModule;
import di.auth.AuthUserApiProvider;

import providers.ComponentHolder;
import providers.DataModule;
import providers.DataProviders;
import providers.LoginRepositoryFactory;
import providers.LoginUseCaseFactory;
import providers.ProfileUseCaseFactory;
import providers.ServiceProviders;
import providers.SessionStoreFactory;
import providers.ValidationUseCaseFactory;

import app.di.factories.ActionDispatcher;

import inject.ProviderHelper;

import javax.inject.Provider;

import response.ResponseMap;

import app.di.factories.FundsTooltip;

public final class DependencyProviders extends AppComponent {

    /**
     * All fields are public and assigned once in the constructor; each is null until its own
     * assignment runs.
     */
    public Provider apiService;
    public Provider loginRepository;
    public Provider sessionManager;
    public Provider loginUseCase;
    public Provider configService;
    public Provider deviceInfo;
    public Provider analyticsTracker;
    public Provider cacheStore;
    public Provider networkClient;
    public Provider authService;
    public Provider registrationUseCase;
    public Provider resourceProvider;
    public Provider validationUseCase;
    public Provider userRepository;
    public Provider settingsStore;
    public Provider profileUseCase;
    public Provider dispatcher;
    public Provider sessionStore;
    public Provider bettingService;
    /**
     * The only field with a type argument: it yields an app.auth.AuthRepository, built by
     * ResponseMap from the authModule and bettingService.
     */
    public Provider<app.auth.AuthRepository> bettingUseCase;
    public Provider fieldValidator;
    public Provider timerTask;
    public Provider walletService;
    
    /**
     * Each module field of the component is cast where it is used, so a module of another type
     * throws ClassCastException here; the cast modules go straight into the factories.
     */
    public DependencyProviders(AvatarBinding component) {
        this.apiService = ProviderHelper.provider(ServiceProviders.provideApiService((DataModule) component.dataModule));
        // Passes the current value of apiService, so that field must already be assigned; moving
        // this line above the previous one would hand the factory null.
        this.loginRepository = ProviderHelper.provider(new LoginRepositoryFactory((DataModule) component.dataModule, apiService));
        this.sessionManager = ProviderHelper.provider(DataProviders.provideSessionManager((DataModule) component.dataModule));
        this.loginUseCase = ProviderHelper.provider(new LoginUseCaseFactory((DataModule) component.dataModule, loginRepository, sessionManager));
        this.configService = ProviderHelper.provider(ServiceProviders.provideConfigService((DataModule) component.dataModule));
        this.deviceInfo  = ProviderHelper.provider(ServiceProviders.provideDeviceInfo((DataModule) component.dataModule));
        this.analyticsTracker  = ProviderHelper.provider(ServiceProviders.provideAnalyticsTracker((DataModule) component.dataModule));
        this.cacheStore  = ProviderHelper.provider(c0_2.b((DataModule) component.dataModule, analyticsTracker));
        this.networkClient  = ProviderHelper.provider(DataProviders.provideNetworkClient((DataModule) component.dataModule));
        this.authService  = ProviderHelper.provider(DataProviders.provideAuthService((DataModule) component.dataModule));
        this.registrationUseCase  = ProviderHelper.provider(new FundsTooltip((DataModule) component.dataModule, authService, apiService));
        this.resourceProvider  = ProviderHelper.provider(ModuleProviderFactory.create((TextWatcherListener) component.watcherListener));
        // Depends on six providers assigned above, including resourceProvider from the
        // watcherListener module, so it must stay after all of them.
        this.validationUseCase  = ProviderHelper.provider(ValidationUseCaseFactory.provideValidationUseCase((DataModule) component.dataModule, configService, deviceInfo, cacheStore, networkClient, registrationUseCase, resourceProvider));
        this.userRepository  = ProviderHelper.provider(DataProviders.provideUserRepository((DataModule) component.dataModule));
        this.settingsStore  = ProviderHelper.provider(DataProviders.provideSettingsStore((DataModule) component.dataModule));
        this.profileUseCase  = ProviderHelper.provider(new ProfileUseCaseFactory((DataModule) component.dataModule, validationUseCase, userRepository, settingsStore));
        this.dispatcher  = ProviderHelper.provider(ResponseMap.provideDispatcher((TextWatcherListener) component.watcherListener, resourceProvider));
        // sessionStore needs dispatcher, which in turn needs resourceProvider; both are assigned
        // earlier.
        this.sessionStore  = ProviderHelper.provider(SessionStoreFactory.provideSessionStore((ComponentHolder) component.componentHolder, dispatcher));
        // Joins the login, profile and session branches, so loginUseCase, profileUseCase and
        // sessionStore must all exist first.
        this.bettingService  = ProviderHelper.provider(new AuthUserApiProvider((AuthModule) component.authModule, loginUseCase, profileUseCase, sessionStore));
        this.bettingUseCase  = ProviderHelper.provider(ResponseMap.provideBettingUseCase((AuthModule) component.authModule, bettingService));
        // The last three providers need only the watcherListener module and, for fieldValidator,
        // resourceProvider, so their order among themselves is free.
        this.fieldValidator  = ProviderHelper.provider(new c0_2((TextWatcherListener) component.watcherListener, resourceProvider, 19));
        this.timerTask  = ProviderHelper.provider(new ModuleProviderFactory((TextWatcherListener) component.watcherListener, 1));
        this.walletService  = ProviderHelper.provider(ActionDispatcher.ofDataSource((TextWatcherListener) component.watcherListener));
    }
}
