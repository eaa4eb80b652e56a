/*
 * One day's summary in the forecast answer, read by Gson from avgtemp_c, mintemp_c and condition;
 * an absent temperature leaves its Double null rather than 0.
 */
package com.pelmevik.vlad.weatherapp.models;

import com.google.gson.annotations.SerializedName;

public class Day {

    @SerializedName("avgtemp_c")
    private Double avgtempC;
    @SerializedName("mintemp_c")
    private Double mintempC;
    private Condition condition;

    public Double getAvgtempC() {
        return avgtempC;
    }

    public Double getMintempC() {
        return mintempC;
    }

    public Condition getCondition() {
        return condition;
    }
}
