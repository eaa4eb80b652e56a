/*
 * Opens this app's private "settings" SharedPreferences file once, using the Context given at
 * construction, and keeps the handle.
 */
package com.pelmevik.vlad.weatherapp;

import android.content.Context;
import android.content.SharedPreferences;

public class Storage {

    private final String PREFERENCE_NAME = "settings";
    private final SharedPreferences sharedPreferences;

    public Storage(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
