/*
 * Declares the single GET of forecast.json, sending key, q and days as query parameters and giving
 * the parsed ForecastResponse through an Observable.
 */
package com.pelmevik.vlad.weatherapp.web;

import com.pelmevik.vlad.weatherapp.models.ForecastResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface WebService {

    @GET("forecast.json")
    Observable<ForecastResponse> getForecast(@Query("key") String key, @Query("q") String q, @Query("days") int days);
}
