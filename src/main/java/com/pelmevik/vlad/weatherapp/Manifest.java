/*
 * Holds the app-specific C2D_MESSAGE permission name as a string constant.
 */
package com.pelmevik.vlad.weatherapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.pelmevik.vlad.weatherapp.permission.C2D_MESSAGE";
    }
}
