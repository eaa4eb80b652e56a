/*
 * Place part of the forecast answer, filled by Gson from keys of the same names; localtime stays
 * exactly the string the server sent.
 */
package com.pelmevik.vlad.weatherapp.models;

public class Location {

    private String name;
    private String region;
    private String country;
    private String localtime;

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public String getLocaltime() {
        return localtime;
    }
}
