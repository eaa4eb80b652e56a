/*
 * Current weather in the forecast answer; Gson fills tempC and feelslikeC from temp_c and
 * feelslike_c, and a key that is absent leaves its Double null rather than 0.
 */
package com.pelmevik.vlad.weatherapp.models;

import com.google.gson.annotations.SerializedName;

public class Current {

    @SerializedName("temp_c")
    private Double tempC;
    @SerializedName("feelslike_c")
    private Double feelslikeC;
    private Condition condition;

    public Double getTempC() {
        return tempC;
    }

    public Double getFeelslikeC() {
        return feelslikeC;
    }

    public Condition getCondition() {
        return condition;
    }
}
