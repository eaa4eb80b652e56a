/*
 * Builds a Retrofit client for WebService in which Gson turns JSON bodies into the model classes
 * and calls come back as RxJava Observables. Each call builds a new Retrofit and reads
 * weather.api.url at that moment, so the property must be set first, and its value must end in a
 * slash or Retrofit rejects it.
 */
package com.pelmevik.vlad.weatherapp.web;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /** The weather API's address; the system property weather.api.url points it elsewhere. */
    public static final String API_BASE_URL = "http://api.apixu.com/v1/";

    public static WebService getWebService() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("weather.api.url", API_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(WebService.class);
    }
}
