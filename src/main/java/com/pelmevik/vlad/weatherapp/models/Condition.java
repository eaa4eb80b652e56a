/*
 * One weather condition as Gson reads it, with fields matching the JSON keys text, icon and code.
 */
package com.pelmevik.vlad.weatherapp.models;

public class Condition {

    private String text;
    private String icon;
    private int code;

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public int getCode() {
        return code;
    }
}
