/*
 * Hosts the forecast screen: a RecyclerView backed by a ForecastAdapter, plus a button that
 * fetches a forecast from the web service and hands the response to the adapter. Requests run on
 * RxJava's IO scheduler and results come back on the main thread. Every subscription is collected
 * so that onDestroy can cancel them all.
 */
package com.pelmevik.vlad.weatherapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.pelmevik.vlad.weatherapp.adapters.ForecastAdapter;
import com.pelmevik.vlad.weatherapp.models.ForecastResponse;
import com.pelmevik.vlad.weatherapp.web.ServiceGenerator;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MainActivity extends AppCompatActivity {

    /**
     * Collects every request subscription the button makes so onDestroy can cancel them in one
     * call.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button testBtn = findViewById(R.id.testBtn);
        RecyclerView forecastList = findViewById(R.id.forecast_rv);
        forecastList.setLayoutManager(new LinearLayoutManager(this));
        // Final so the anonymous callbacks below can capture it; each response replaces the data
        // held by this single adapter.
        final ForecastAdapter forecastAdapter = new ForecastAdapter();
        forecastList.setAdapter(forecastAdapter);

        // Each click subscribes anew, so earlier requests keep running until the activity is
        // destroyed.
        testBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // subscribeOn moves the network call onto the IO scheduler, and observeOn delivers
                // results on the main thread, which the adapter update in the success callback
                // relies on.
                subscriptions.add(ServiceGenerator.getWebService()
                        .getForecast(getString(R.string.forecast_key),getString(R.string.test_latlng),7)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ForecastResponse>() {
                            @Override
                            public void call(ForecastResponse forecast) {
                                Log.d("WEB_FORECAST", forecast.getLocation().getCountry());
                                forecastAdapter.add(forecast);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable error) {
                                // With this error callback a failed request is only logged;
                                // without one, RxJava 1 would raise
                                // OnErrorNotImplementedException.
                                Log.e("WEB_FORECAST", "forecast request failed", error);
                            }
                        }));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes every pending request so no callback touches the adapter after the activity
        // is gone.
        subscriptions.clear();
        super.onDestroy();
    }
}
