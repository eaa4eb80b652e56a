/*
 * Holds the app's end-to-end run and the helpers that MainActivityTest reuses: tapForecast drives
 * the activity, and screen flattens its view tree into lines. The caller owns the stub server and
 * stops it in a finally, so its port is freed even when the activity throws.
 */
package com.pelmevik.vlad.weatherapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import weatherapi.WeatherApiStub;

/**
 * The start, with Robolectric as the host: starts the weather API stub on a free port of this
 * machine, points the app at it, opens MainActivity, taps testBtn as a user would and prints what
 * the screen shows. It asserts nothing; the README names the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        HttpServer stub = WeatherApiStub.start(0);
        try {
            System.out.println(String.join("\n", screen(tapForecast(stub))));
        } finally {
            stub.stop(0);
        }
    }

    /** Opens MainActivity against the stub, taps testBtn and idles the main looper until the list fills, 10 s at most. */
    static MainActivity tapForecast(HttpServer stub) throws InterruptedException {
        // This is set before buildActivity because ServiceGenerator reads it each time it builds a
        // client; /v1/ leads to the stub's /v1/forecast.json and ends in the slash that Retrofit
        // requires.
        System.setProperty("weather.api.url", "http://localhost:" + stub.getAddress().getPort() + "/v1/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.testBtn).performClick();
        RecyclerView list = activity.findViewById(R.id.forecast_rv);
        // Each round sleeps 50 ms and then runs the tasks queued on the main looper, stopping at
        // the first row or after 200 rounds; running out of rounds is not an error, and the
        // activity comes back with an empty list.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The texts that the screen shows, in view order. */
    static List<String> screen(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A non-empty TextView is treated as a leaf, while an empty one adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // The shadow records the resource id a drawable was made from; 0 means that none was
            // recorded, and such images are left out.
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            if (image != 0) {
                texts.add("[image " + view.getResources().getResourceEntryName(image) + "]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
