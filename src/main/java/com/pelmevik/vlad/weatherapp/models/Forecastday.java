/*
 * One forecast entry: the date string as sent, and that day's summary.
 */
package com.pelmevik.vlad.weatherapp.models;

public class Forecastday {

    private String date;
    private Day day;

    public String getDate() {
        return date;
    }

    public Day getDay() {
        return day;
    }
}
