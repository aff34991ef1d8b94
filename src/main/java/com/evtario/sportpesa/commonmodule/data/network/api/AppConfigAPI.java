package com.evtario.sportpesa.commonmodule.data.network.api;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;

import el.h_2;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** The app's own service: its configuration, and the download of an update package. */
public interface AppConfigAPI {

    @GET("app/config")
    h_2<AppConfigResponse> getAppConfig();

    @Streaming
    @GET
    h_2<ResponseBody> downloadApkFile(@Url String url);
}
