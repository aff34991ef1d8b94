/*
 * Builds the provider graph for the network, wallet and transfer layers from the single module
 * holder it receives. Each field holds a provider wrapped by ProviderHelper.scoped, and the
 * constructor reads three sub-modules from the holder: baseModule, networkModule and
 * componentHolder. Later providers take earlier ones as inputs, so the chain runs from context and
 * serializer, through the converter, base URLs and HTTP client parts, to two API clients. Both API
 * clients feed the wallet and transfer services, and each service then feeds its own repository.
 */
package app.di.providers;

import app.di.factories.c0_2;

import d3.AppContextModule;

import injection.ModuleProviderFactory;

import eg.ComponentHolder;
import eg.ProviderFactoryB;
import eg.ProviderFactoryD;
import eg.ProviderFactoryE;
import eg.ProviderFactoryK;
import eg.ProviderFactoryL;
import eg.ProviderFactoryM;
import eg.ProviderFactoryN;
import eg.ProviderFactoryO;
import eg.ProviderFactoryP;
import eg.ProviderFactoryQ;

import app.di.factories.ActionDispatcher;

import inject.ProviderHelper;

import javax.inject.Provider;

import response.ResponseMap;

import app.di.factories.FundsTooltip;

public final class ServiceProviders {

    public Provider contextProvider;

    public Provider storageProvider;

    public Provider dataSourceProvider;

    public Provider serializerProvider;

    public Provider converterProvider;

    public Provider baseUrlProvider;

    public Provider apiClientProvider;

    public Provider requestInterceptorProvider;

    public Provider responseInterceptorProvider;

    public Provider cacheDirProvider;

    public Provider cacheProvider;

    public Provider timeoutProvider;

    public Provider tokenStoreProvider;

    public Provider authInterceptorProvider;

    public Provider httpClientProvider;

    public Provider secondaryBaseUrlProvider;

    public Provider secondaryConverterProvider;

    public Provider secondaryApiClientProvider;

    public Provider walletServiceProvider;

    public Provider walletRepositoryProvider;

    public Provider transferServiceProvider;

    public Provider transferRepositoryProvider;

    /**
     * Assignment order follows dependencies. Every provider passed as an argument must already be
     * assigned, because a field is null until its own line runs; moving a line above its inputs
     * would hand null to that factory. Each module field is cast to a concrete type, so a holder
     * carrying a module of another type fails with ClassCastException right here.
     */
    public ServiceProviders(FundsTooltip module) {
        this.contextProvider = ProviderHelper.scoped(ModuleProviderFactory.create((AppContextModule) module.baseModule));
        this.storageProvider = ProviderHelper.scoped(ResponseMap.create((AppContextModule) module.baseModule, this.contextProvider));
        this.dataSourceProvider = ProviderHelper.scoped(ActionDispatcher.ofDataSource((AppContextModule) module.baseModule));
        this.serializerProvider = ProviderHelper.scoped(ProviderFactoryN.provideSerializer((ProviderFactoryK) module.networkModule));
        // The converter is the first provider built from another field: it needs
        // serializerProvider, which is set on the line above.
        this.converterProvider = ProviderHelper.scoped(new ProviderFactoryM((ProviderFactoryK) module.networkModule, this.serializerProvider));
        this.baseUrlProvider = ProviderHelper.scoped(ProviderFactoryL.provideBaseUrl((ProviderFactoryK) module.networkModule));
        this.apiClientProvider = ProviderHelper.scoped(new ProviderFactoryQ((ProviderFactoryK) module.networkModule, this.converterProvider, this.baseUrlProvider));
        this.requestInterceptorProvider = ProviderHelper.scoped(ProviderFactoryN.provideRequestInterceptor((ProviderFactoryK) module.networkModule));
        this.responseInterceptorProvider = ProviderHelper.scoped(ProviderFactoryN.provideResponseInterceptor((ProviderFactoryK) module.networkModule));
        this.cacheDirProvider = ProviderHelper.scoped(ProviderFactoryN.provideCacheDir((ProviderFactoryK) module.networkModule));
        // The cache takes cacheDirProvider from the previous line, so these two must stay in this
        // order.
        this.cacheProvider = ProviderHelper.scoped(c0_2.b((ProviderFactoryK) module.networkModule, this.cacheDirProvider));
        this.timeoutProvider = ProviderHelper.scoped(ProviderFactoryL.provideTimeout((ProviderFactoryK) module.networkModule));
        this.tokenStoreProvider = ProviderHelper.scoped(ProviderFactoryL.provideTokenStore((ProviderFactoryK) module.networkModule));
        // The auth interceptor is built from the network module together with the token store and
        // serializer providers. Both of those must be assigned above this line.
        this.authInterceptorProvider = ProviderHelper.scoped(new FundsTooltip((ProviderFactoryK) module.networkModule, this.tokenStoreProvider, this.serializerProvider));
        // The HTTP client has the most inputs in the graph: both interceptors, cache, timeout,
        // auth interceptor and context. All six must be set above this line.
        this.httpClientProvider = ProviderHelper.scoped(ProviderFactoryO.create((ProviderFactoryK) module.networkModule, this.requestInterceptorProvider, this.responseInterceptorProvider, this.cacheProvider, this.timeoutProvider, this.authInterceptorProvider, this.contextProvider));
        this.secondaryBaseUrlProvider = ProviderHelper.scoped(ProviderFactoryL.provideSecondaryBaseUrl((ProviderFactoryK) module.networkModule));
        this.secondaryConverterProvider = ProviderHelper.scoped(ProviderFactoryL.provideSecondaryConverter((ProviderFactoryK) module.networkModule));
        // Only the secondary API client is built on httpClientProvider; the primary
        // apiClientProvider uses just the converter and base URL.
        this.secondaryApiClientProvider = ProviderHelper.scoped(new ProviderFactoryP((ProviderFactoryK) module.networkModule, this.httpClientProvider, this.secondaryBaseUrlProvider, this.secondaryConverterProvider));
        // Both services, wallet here and transfer below, take the same pair of API clients.
        this.walletServiceProvider = ProviderHelper.scoped(new ProviderFactoryD((ComponentHolder) module.componentHolder, this.apiClientProvider, this.secondaryApiClientProvider));
        // Both repositories are built by ProviderFactoryB. They differ only in the service
        // provider passed and the trailing int, which is 0 here and 1 for transfers.
        this.walletRepositoryProvider = ProviderHelper.scoped(new ProviderFactoryB((ComponentHolder) module.componentHolder, this.walletServiceProvider, 0));
        this.transferServiceProvider = ProviderHelper.scoped(new ProviderFactoryE((ComponentHolder) module.componentHolder, this.apiClientProvider, this.secondaryApiClientProvider));
        this.transferRepositoryProvider = ProviderHelper.scoped(new ProviderFactoryB((ComponentHolder) module.componentHolder, this.transferServiceProvider, 1));
    }
}
