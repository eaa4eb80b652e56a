/*
 * Top level of the forecast JSON; forecast starts non-null, so an answer without that key still
 * gives an empty day list.
 */
package com.pelmevik.vlad.weatherapp.models;

public class ForecastResponse {

    private Location location;
    private Current current;
    private Forecast forecast = new Forecast();

    public Location getLocation() {
        return location;
    }

    public Current getCurrent() {
        return current;
    }

    public Forecast getForecast() {
        return forecast;
    }
}
