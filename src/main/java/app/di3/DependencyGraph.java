/*
 * Builds the funds object graph from one BalanceBinding: four of its fields are cast to module
 * types and passed to provider factories, and each result is wrapped with singleton and stored in
 * a public field. The constructor assigns fields in dependency order, so every factory receives
 * providers that were already set; moving a line above one of its inputs would pass null instead.
 * balanceView feeds the data chain, contentLayout and titleView build further providers on top of
 * it, and the last eight fields come from app.di.AppGraph method references, independent of the
 * binding.
 */
package app.di3;

import static inject.ProviderHelper.singleton;

import app.di.factories.c0_2;

import appmodule.Module;

import providers.ComponentHolder;
import providers.ProviderFactoryC;
import providers.ProviderFactoryF;
import providers.ProviderFactoryK;
import providers.ProviderFactoryL;
import providers.ProviderFactoryM;
import providers.ProviderFactoryN;
import providers.ProviderFactoryO;
import providers.ProviderFactoryP;
import providers.ProviderFactoryQ;

import app.di.factories.ActionDispatcher;

import injection.ModuleProviderFactory;

import javax.inject.Provider;

import response.ResponseMap;

import app.di.factories.FundsTooltip;

import app.binding.BalanceBinding;

import factories.ModuleHolder;
import factories.ProviderFactoryB;
import factories.ProviderFactoryD;
import factories.ProviderFactoryE;
import factories.ProviderFactoryG;
import factories.ProviderFactoryH;
import factories.ProviderFactoryI;

public final class DependencyGraph {
    public Provider cacheProvider;
    public Provider clientProvider;
    public Provider controllerProvider;
    public Provider converterProvider;
    public Provider coordinatorProvider;
    public Provider endpointProvider;

    public Provider factoryProvider;
    public Provider gatewayProvider;
    public Provider handlerProvider;
    public Provider interactorProvider;
    /**
     * This field and four others (mapperProvider, notifierProvider, repositoryProvider,
     * settingsProvider) declare type arguments that tell callers what get() returns; the remaining
     * fields are raw Provider and need a cast.
     */
    public Provider<chips.ChipsRepository> launcherProvider;
    public Provider loaderProvider;
    public Provider<api.ApiService> mapperProvider;
    public Provider<funds.repo.FundsRepository> notifierProvider;
    public Provider observerProvider;
    public Provider preferencesProvider;
    public Provider presenterProvider;
    public Provider receiverProvider;
    public Provider reporterProvider;
    public Provider<com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences> repositoryProvider;
    public Provider resolverProvider;
    public Provider serviceProvider;
    public Provider sessionProvider;
    public Provider<com.evtario.sportpesa.fundsmodule.data.repository.cash_out.CashOutRepository> settingsProvider;
    public Provider sourceProvider;
    public Provider storeProvider;
    public Provider trackerProvider;
    public Provider useCaseProvider;
    public Provider validatorProvider;

    // The services the funds presenters read by name (made by app.di.AppGraph).
    public Provider accountRepository;
    public Provider apiServiceProvider;
    public Provider cashInServiceProvider;
    public Provider cashOutRepositoryProvider;
    public Provider chipsRepository;
    public Provider fundsRepositoryProvider;
    public Provider navigatorProvider;
    public Provider preferences;

    /**
     * Each step casts a binding field: rootLayout must be a Module, balanceView a
     * ProviderFactoryK, contentLayout a ComponentHolder and titleView a ModuleHolder, or
     * construction stops with a ClassCastException.
     */
    public DependencyGraph(final BalanceBinding binding) {
        // Set first because repositoryProvider on the next line and presenterProvider further down
        // both take it as an input.
        sourceProvider = singleton(ModuleProviderFactory.create((Module) binding.rootLayout));
        repositoryProvider = singleton(ResponseMap.createRepository((Module) binding.rootLayout, sourceProvider));
        // mapperProvider is read twice later, by serviceProvider and by the FundsTooltip
        // controller, so it must exist before both.
        mapperProvider = singleton(ProviderFactoryN.createMapper((ProviderFactoryK) binding.balanceView));
        serviceProvider = singleton(new ProviderFactoryM((ProviderFactoryK) binding.balanceView, mapperProvider));
        gatewayProvider = singleton(ProviderFactoryL.createGateway((ProviderFactoryK) binding.balanceView));
        // useCaseProvider joins serviceProvider and gatewayProvider, and is then shared by the
        // interactor, observer, loader, tracker and session providers below.
        useCaseProvider = singleton(new ProviderFactoryQ((ProviderFactoryK) binding.balanceView, serviceProvider, gatewayProvider));
        endpointProvider = singleton(ProviderFactoryN.createEndpoint((ProviderFactoryK) binding.balanceView));
        factoryProvider = singleton(ProviderFactoryN.createFactory((ProviderFactoryK) binding.balanceView));
        clientProvider = singleton(ProviderFactoryN.createClient((ProviderFactoryK) binding.balanceView));
        cacheProvider = singleton(c0_2.b((ProviderFactoryK) binding.balanceView, clientProvider));
        converterProvider = singleton(ProviderFactoryL.createConverter((ProviderFactoryK) binding.balanceView));
        storeProvider = singleton(ProviderFactoryL.createStore((ProviderFactoryK) binding.balanceView));
        controllerProvider = singleton(new FundsTooltip((ProviderFactoryK) binding.balanceView, storeProvider, mapperProvider));
        // presenterProvider takes six earlier providers, five from balanceView plus sourceProvider
        // from rootLayout, which is why it comes after all of them.
        presenterProvider = singleton(ProviderFactoryO.createPresenter((ProviderFactoryK) binding.balanceView, endpointProvider, factoryProvider, cacheProvider, converterProvider, controllerProvider, sourceProvider));
        validatorProvider = singleton(ProviderFactoryL.createValidator((ProviderFactoryK) binding.balanceView));
        resolverProvider = singleton(ProviderFactoryL.createResolver((ProviderFactoryK) binding.balanceView));
        // coordinatorProvider wraps the presenter, validator and resolver; together with
        // useCaseProvider it is passed to every contentLayout and titleView factory below.
        coordinatorProvider = singleton(new ProviderFactoryP((ProviderFactoryK) binding.balanceView, presenterProvider, validatorProvider, resolverProvider));
        // handlerProvider is the first contentLayout provider and depends on repositoryProvider;
        // each factory that follows, down to sessionProvider, receives it.
        handlerProvider = singleton(ProviderFactoryC.create((ComponentHolder) binding.contentLayout, repositoryProvider));
        interactorProvider = singleton(new ProviderFactoryF(((ComponentHolder) binding.contentLayout), useCaseProvider, coordinatorProvider, repositoryProvider, handlerProvider));
        // launcherProvider builds on interactorProvider and so must follow it; here
        // ProviderFactoryC is used through its constructor with an int argument rather than the
        // static create used for handlerProvider.
        launcherProvider = singleton(new ProviderFactoryC(((ComponentHolder) binding.contentLayout), interactorProvider, 1));
        // The titleView providers come in pairs: a factory built from useCase, coordinator and
        // handler, then a ProviderFactoryD or ProviderFactoryB that wraps that result with an int
        // argument of 0 or 1. Each wrapper line must therefore stay below its inner provider.
        observerProvider = singleton(new ProviderFactoryG(((ModuleHolder) binding.titleView), useCaseProvider, coordinatorProvider, handlerProvider));
        receiverProvider = singleton(new ProviderFactoryD(((ModuleHolder) binding.titleView), observerProvider, 1));
        // preferencesProvider uses only rootLayout and is not an input to any other field here, so
        // its position does not matter.
        preferencesProvider = singleton(ActionDispatcher.of((Module) binding.rootLayout));
        loaderProvider = singleton(new ProviderFactoryI(((ModuleHolder) binding.titleView), useCaseProvider, coordinatorProvider, handlerProvider));
        notifierProvider = singleton(new ProviderFactoryB(((ModuleHolder) binding.titleView), loaderProvider, 0));
        trackerProvider = singleton(new ProviderFactoryH(((ModuleHolder) binding.titleView), useCaseProvider, coordinatorProvider, handlerProvider));
        reporterProvider = singleton(new ProviderFactoryD(((ModuleHolder) binding.titleView), trackerProvider, 0));
        sessionProvider = singleton(new ProviderFactoryE(((ModuleHolder) binding.titleView), useCaseProvider, coordinatorProvider, handlerProvider));
        settingsProvider = singleton(new ProviderFactoryB(((ModuleHolder) binding.titleView), sessionProvider, 1));
            // These eight depend on nothing above, and nothing above depends on them; each wraps
            // an AppGraph method reference with AppGraph.provider and then with singleton.
            accountRepository = singleton(app.di.AppGraph.provider(app.di.AppGraph::casinoFundsRepository));
        apiServiceProvider = singleton(app.di.AppGraph.provider(app.di.AppGraph::apiService));
        cashInServiceProvider = singleton(app.di.AppGraph.provider(app.di.AppGraph::cashInService));
        cashOutRepositoryProvider = singleton(app.di.AppGraph.provider(app.di.AppGraph::cashOutRepository));
        chipsRepository = singleton(app.di.AppGraph.provider(app.di.AppGraph::chipsRepository));
        fundsRepositoryProvider = singleton(app.di.AppGraph.provider(app.di.AppGraph::fundsRepository));
        navigatorProvider = singleton(app.di.AppGraph.provider(app.di.AppGraph::navigator));
        preferences = singleton(app.di.AppGraph.provider(app.di.AppGraph::preferences));
    }
}
