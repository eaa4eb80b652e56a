/*
 * Runs MainActivity against the local weather API stub under Robolectric. The first test taps,
 * fetches the same 7-day forecast itself through ServiceGenerator, and checks that row 0 shows the
 * current conditions and rows 1 to 6 show the following days exactly as the stub sent them. The
 * second stops the stub before tapping, so the request fails, and checks that nothing is thrown to
 * the main thread and that the list stays empty.
 */
package com.pelmevik.vlad.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevik.vlad.weatherapp.models.ForecastResponse;
import com.pelmevik.vlad.weatherapp.models.Forecastday;
import com.pelmevik.vlad.weatherapp.web.ServiceGenerator;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import weatherapi.WeatherApiStub;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tapShowsCurrentConditionsThenTheDaysAfterToday() throws Exception {
        HttpServer stub = WeatherApiStub.start(0);
        try {
            MainActivity activity = Launcher.tapForecast(stub);
            // This is a second request with the same q; the stub derives its answer from the place
            // and the clock, so it matches what the app got unless the Moscow hour changes between
            // the two requests.
            ForecastResponse answer = ServiceGenerator.getWebService()
                    .getForecast("key", activity.getString(R.string.test_latlng), 7).toBlocking().first();
            RecyclerView list = activity.findViewById(R.id.forecast_rv);
            assertEquals(7, list.getChildCount());

            // Assertions below expect test_latlng to resolve to Moscow, and the stub dates the
            // days in that place's zone, so today must be taken there too and not in the JVM's
            // zone.
            LocalDate today = LocalDate.now(ZoneId.of("Europe/Moscow"));
            // The stub's localtime has the form yyyy-MM-dd H:mm, so row 0 must begin with today's
            // date and a space.
            assertTrue(text(list, 0, R.id.date_tv).startsWith(today + " "));
            assertEquals("Moscow", text(list, 0, R.id.currentloc_tw));
            assertEquals("Moscow City - Russia", text(list, 0, R.id.country_town_tw));
            assertEquals(answer.getCurrent().getTempC().toString(), text(list, 0, R.id.temp_tv));
            assertEquals("Feels like " + answer.getCurrent().getFeelslikeC(), text(list, 0, R.id.feellike_tv));
            assertEquals(answer.getCurrent().getCondition().getText(), text(list, 0, R.id.condition_tv));
            ImageView background = list.getChildAt(0).findViewById(R.id.background_iv);
            // The drawable's recorded resource id must equal the adapter's pick for the current
            // condition code.
            assertEquals(new BackgroundImageAdapter().checkBackgroundImage(answer.getCurrent().getCondition().getCode()),
                    shadowOf(background.getDrawable()).getCreatedFromResId());

            // Row n shows forecastday entry n, so entry 0, today, has no row of its own; row 0
            // holds the current conditions instead.
            for (int position = 1; position < 7; position++) {
                Forecastday day = answer.getForecast().getForecastday().get(position);
                assertEquals(today.plusDays(position).toString(), text(list, position, R.id.date_tv));
                // Values are compared as Double.toString of the parsed numbers, so the stub's 12.0
                // must appear as "12.0".
                assertEquals(day.getDay().getAvgtempC().toString(), text(list, position, R.id.temp_day_tv));
                assertEquals(day.getDay().getMintempC().toString(), text(list, position, R.id.temp_night_tv));
                assertEquals(day.getDay().getCondition().getText(), text(list, position, R.id.condition_tv));
            }
        } finally {
            stub.stop(0);
        }
    }

    @Test
    public void failedRequestDoesNotCrashTheApp() throws Exception {
        HttpServer stub = WeatherApiStub.start(0);
        // Stopping the server at once frees its port, so the tap's request finds nothing listening
        // there and fails.
        stub.stop(0);
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        // Errors that reach the main thread are collected here instead of escaping; the finally
        // puts back the previous handler for later tests.
        main.setUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            RecyclerView list = Launcher.tapForecast(stub).findViewById(R.id.forecast_rv);
            assertEquals(List.of(), crashes);
            assertEquals(0, list.getChildCount());
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
    }

    /**
     * getChildAt indexes the rows that are currently attached, which matches list positions here
     * because all 7 rows are laid out.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }
}
