package api;

import android.content.Context;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.commonmodule.data.network.api.AppConfigAPI;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client of the app's own server. The base address is the string resource api_base_url;
 * {@link #service} is the config service, and {@link #create} makes any other API interface on the
 * same server and client.
 */
public final class ApiProvider {

    public final OkHttpClient client;
    public final Retrofit retrofit;
    public final AppConfigAPI service;

    public ApiProvider(Context context) {
        this(context.getString(R.string.api_base_url));
    }

    public ApiProvider(String baseUrl) {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        retrofit = newBuilder(baseUrl).build();
        service = retrofit.create(AppConfigAPI.class);
    }

    /** A Retrofit builder on this client with the app's converter and call adapter. */
    public Retrofit.Builder newBuilder(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(JsonNames.gson()))
                .addCallAdapterFactory(RxCallAdapterFactory.create());
    }

    public <T> T create(Class<T> api) {
        return retrofit.create(api);
    }
}
