/*
 * Builds the application's object graph in its constructor. Fields of the single modules argument
 * are cast to AppModule, ComponentHolder, TextWatcherListener, AuthModule, EngagementDetailsParser
 * and ChatModule. Factories created from them are wrapped by ProviderHelper.scoped and stored in
 * public fields for later readers. Many factories receive providers made earlier, so the
 * statements form a dependency chain: repository and policy feed the loader, auth user API and
 * chat providers, while resources feeds the use case, preferences, formatter and analytics
 * providers.
 */
package app.di2;

import androidx.appcompat.widget.w_2;

import app.di.factories.c0_2;

import watchers.TextWatcherListener;

import graph.AppModule;
import graph.ComponentHolder;
import graph.TracerFactory;
import graph.NavigatorFactory;
import graph.LoaderFactory;
import graph.ServiceFactories;
import graph.BroadcasterFactory;
import graph.ModuleFactories;
import graph.UseCaseFactory;
import graph.PolicyFactory;
import graph.RepositoryFactory;

import appointments.EngagementDetailsParser;

import app.di.factories.ActionDispatcher;

import di.auth.AuthModule;
import di.auth.AuthUserApiProvider;

import chat.ChatModule;
import chat.ChatProvider;

import injection.ModuleProviderFactory;

import javax.inject.Provider;

import app.di.factories.FundsTooltip;

import response.ResponseMap;

/**
 * Holds the scoped providers of the object graph built from the given modules.
 */
public final class ServiceGraph {   
    public Provider listenerProvider;

    public Provider broadcasterProvider;

    public Provider helperProvider;

    public Provider repositoryProvider;

    public Provider authProvider;

    public Provider storageProvider;

    public Provider contextProvider;

    public Provider settingsProvider;

    public Provider clockProvider;

    public Provider sessionProvider;

    public Provider dispatcherProvider;

    public Provider resourcesProvider;

    public Provider useCaseProvider;

    public Provider mapperProvider;

    public Provider networkProvider;

    public Provider policyProvider;

    public Provider loaderProvider;

    public Provider tracerProvider;

    public Provider preferencesProvider;

    public Provider navigatorProvider;

    public Provider viewModelProvider;

    public Provider factoryProvider;

    public Provider formatterProvider;

    public Provider locationProvider;

    public Provider analyticsProvider;

    public Provider billingProvider;

    public Provider reporterProvider;

    /**
     * Order matters: locals such as listener or policy must be assigned before a later factory
     * takes them. The repository factory reads the broadcasterProvider field rather than a local,
     * so moving it above the broadcaster assignment would still compile but pass null. A module
     * field holding a type other than its cast fails with ClassCastException.
     */
    public ServiceGraph(w_2 modules) {     
        // The chained assignment stores the provider in both the field and a local; this local is
        // shared by the broadcaster and dispatcher factories.
        Provider listener = listenerProvider = inject.ProviderHelper.scoped(ModuleFactories.listener((AppModule)modules.k));
        broadcasterProvider = inject.ProviderHelper.scoped(new BroadcasterFactory((AppModule)modules.k, listener));
        Provider helper = helperProvider = inject.ProviderHelper.scoped(ServiceFactories.helper((AppModule)modules.k));
        Provider repository = repositoryProvider = inject.ProviderHelper.scoped(new RepositoryFactory((AppModule)modules.k, broadcasterProvider, helper));
        Provider auth = authProvider = inject.ProviderHelper.scoped(ModuleFactories.auth((AppModule)modules.k));
        Provider storage = storageProvider = inject.ProviderHelper.scoped(ModuleFactories.storage((AppModule)modules.k));
        Provider context = contextProvider = inject.ProviderHelper.scoped(ModuleFactories.context((AppModule)modules.k));
        // Settings depends on the context provider; c0_2 is used here through its static b method
        // and later through its constructor for the formatter.
        Provider settings = settingsProvider = inject.ProviderHelper.scoped(c0_2.b((AppModule)modules.k, context));
        Provider clock = clockProvider = inject.ProviderHelper.scoped(ServiceFactories.clock((AppModule)modules.k));
        Provider session = sessionProvider = inject.ProviderHelper.scoped(ServiceFactories.session((AppModule)modules.k));
        Provider dispatcher = dispatcherProvider = inject.ProviderHelper.scoped(new FundsTooltip((AppModule)modules.k, session, listener));
        Provider resources = resourcesProvider = inject.ProviderHelper.scoped(ModuleProviderFactory.create((TextWatcherListener)modules.l));
        // The use case needs six providers made above, so auth, storage, settings, clock,
        // dispatcher and resources must all precede it.
        Provider useCase = useCaseProvider = inject.ProviderHelper.scoped(UseCaseFactory.create((AppModule)modules.k, auth, storage, settings, clock, dispatcher, resources));
        Provider mapper = mapperProvider = inject.ProviderHelper.scoped(ServiceFactories.mapper((AppModule)modules.k));
        Provider network = networkProvider = inject.ProviderHelper.scoped(ServiceFactories.network((AppModule)modules.k));
        Provider policy = policyProvider = inject.ProviderHelper.scoped(new PolicyFactory((AppModule)modules.k, useCase, mapper, network));
        Provider loader = loaderProvider = inject.ProviderHelper.scoped(new LoaderFactory((ComponentHolder)modules.j, repository, policy));
        // The tracer takes the loader, so it sits after it; its field is set without a local
        // because no later statement passes it on.
        tracerProvider = inject.ProviderHelper.scoped(new TracerFactory((ComponentHolder)modules.j, loader, 0));
        Provider preferences = preferencesProvider = inject.ProviderHelper.scoped(ResponseMap.forWatcher((TextWatcherListener)modules.l, resources));
        Provider navigator = navigatorProvider = inject.ProviderHelper.scoped(NavigatorFactory.create((ComponentHolder)modules.j, preferences));
        // The same repository, policy and navigator providers are passed to the chat provider
        // below, so both factories share those provider objects.
        Provider viewModel = viewModelProvider = inject.ProviderHelper.scoped(new AuthUserApiProvider((AuthModule)modules.m, repository, policy, navigator));
        factoryProvider = inject.ProviderHelper.scoped(ResponseMap.forAuth((AuthModule)modules.m, viewModel));
        formatterProvider = inject.ProviderHelper.scoped(new c0_2((TextWatcherListener)modules.l, resources, 19));
        locationProvider = inject.ProviderHelper.scoped(ActionDispatcher.ofDataSource((TextWatcherListener)modules.l));
        analyticsProvider = inject.ProviderHelper.scoped(new ResponseMap((EngagementDetailsParser)modules.n, resources, 19, null));
        Provider billing = billingProvider = inject.ProviderHelper.scoped(new ChatProvider((ChatModule)modules.o, repository, policy, navigator));
        reporterProvider = inject.ProviderHelper.scoped(new ResponseMap((ChatModule)modules.o, billing, 25, null));
    } 

}
