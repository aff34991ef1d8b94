/*
 * Fetches the app configuration through the injected API, running the request on the IO scheduler,
 * delivering results on the main thread and wrapping the stream as an ApiObservable.
 */
package app.config;

import com.evtario.sportpesa.commonmodule.data.network.api.AppConfigAPI;

import background.IoScheduler;
import observable.ApiObservable;
import mainthread.MainScheduler;

public final class AppConfigRepository {

    public AppConfigAPI api;

    public AppConfigRepository(AppConfigAPI api) {
        this.api = api;
    }

    public final ApiObservable loadAppConfig() {
        return ApiObservable.of(this.api.getAppConfig().subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get()));
    }
}
