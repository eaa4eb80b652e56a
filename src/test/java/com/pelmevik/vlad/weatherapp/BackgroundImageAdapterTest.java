/*
 * Runs under Robolectric so that R resources resolve: condition code 1000 must give the sunny_jpg
 * drawable, and 1001, a code with no entry, must give 0.
 */
package com.pelmevik.vlad.weatherapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundImageAdapterTest {

    @Test
    public void listedCodeGivesTheDrawableOfItsNameAndUnlistedCodeGivesZero() {
        BackgroundImageAdapter adapter = new BackgroundImageAdapter();
        assertEquals(R.drawable.sunny_jpg, adapter.checkBackgroundImage(1000));
        assertEquals(0, adapter.checkBackgroundImage(1001));
    }
}
