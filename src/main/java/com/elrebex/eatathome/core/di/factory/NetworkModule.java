/*
 * Builds the network stack in order: Gson for JSON, then an OkHttpClient with timeouts and common
 * headers, then a Retrofit implementation of Api that uses both. The Rx adapter lets Api methods
 * return RxJava 2 types, such as the Single<Response<T>> that unwrapResponse expects.
 */
package com.elrebex.eatathome.core.di.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.elrebex.eatathome.core.DebugBridge;
import com.elrebex.eatathome.data.sources.network.api.Api;
import com.elrebex.eatathome.data.sources.network.api.ClientFactoryKt;
import com.elrebex.eatathome.data.sources.network.api.ConstantsKt;

import org.joda.time.DateTime;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the JSON mapper, the HTTP client and the recipes API.
 */
public final class NetworkModule {

  /**
   * DateTime values are read from their JSON string by Joda's DateTime constructor.
   */
  public Gson provideGson() {
    return new GsonBuilder()
        .registerTypeAdapter(DateTime.class, (JsonDeserializer<DateTime>) (json, type, context) -> new DateTime(json.getAsString()))
        .create();
  }

  public OkHttpClient provideHttpClient(DebugBridge debugBridge) {
    // DebugBridge adds its logging interceptor after the headers interceptor, so in debug builds
    // the log shows the headers that interceptor added. Both timeouts are in milliseconds.
    return debugBridge.configure(new OkHttpClient.Builder()
        .connectTimeout(ConstantsKt.CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
        .readTimeout(ConstantsKt.RESPONSE_TIMEOUT, TimeUnit.MILLISECONDS)
        .addInterceptor(ClientFactoryKt.createHeadersInterceptor()))
        .build();
  }

  /**
   * The system property recipes.baseUrl, when set, points the app at another server than BASE_URL.
   */
  public Api provideApi(OkHttpClient client, Gson gson) {
    return new Retrofit.Builder()
        .baseUrl(System.getProperty("recipes.baseUrl", ConstantsKt.BASE_URL))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(Api.class);
  }
}
