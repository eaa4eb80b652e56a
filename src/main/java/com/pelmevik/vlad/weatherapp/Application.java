/*
 * Stores the running Android application in a static field during onCreate; getSharedInstance
 * returns null before that.
 */
package com.pelmevik.vlad.weatherapp;

public class Application extends android.app.Application {

    private static Application sharedInstance;

    public static Application getSharedInstance() {
        return sharedInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedInstance = this;
    }
}
