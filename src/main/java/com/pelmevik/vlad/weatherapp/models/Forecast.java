/*
 * Wraps the forecast days; with no forecastday key in the JSON the list stays empty, not null.
 */
package com.pelmevik.vlad.weatherapp.models;

import java.util.ArrayList;
import java.util.List;

public class Forecast {

    private List<Forecastday> forecastday = new ArrayList<>();

    public List<Forecastday> getForecastday() {
        return forecastday;
    }
}
