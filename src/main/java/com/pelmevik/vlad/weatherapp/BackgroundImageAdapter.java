/*
 * Maps a numeric weather condition code to the id of a drawable background image, looking the
 * drawable up by name at run time. The forecast list's header row creates one of these on each
 * bind, passes in the current condition code and gives the returned id to an ImageView. Many codes
 * share one image, so the switch groups them into sunny, cloudy, fog, rain, snow and thunder
 * pictures. Any code it does not list yields 0.
 */
package com.pelmevik.vlad.weatherapp;

import android.content.Context;

public class BackgroundImageAdapter {

    /**
     * Application context taken from the shared Application instance, used only to reach resources
     * and the package name for the lookups below.
     */
    private Context context;

    /**
     * Takes no Context argument because it pulls one from the shared Application instance, so that
     * instance must already exist when the adapter is built.
     */
    public BackgroundImageAdapter() {
        context = Application.getSharedInstance().getApplicationContext();
    }

    /**
     * Resolves conditionId to a resource id with Resources.getIdentifier(name, "drawable",
     * package), which searches by name and returns 0 when nothing of that name and type exists.
     * For example, 1183 hits the rainy.jpg case, and the method returns whatever id that name
     * resolves to.
     */
    public int checkBackgroundImage(int conditionId) {

        // Stays 0 for any code the switch does not match, such as 1001 or a negative value; a
        // failed name lookup also yields 0, so callers cannot tell the two apart.
        int image = 0;

        // Each case does its own lookup and then breaks, so nothing falls through; adding a code
        // means adding a case with its own break.
        switch (conditionId) {
            case 1000:
                image = context.getResources().getIdentifier("sunny.jpg", "drawable", context.getPackageName());
                break;
            //cloudy day
            case 1003:
                // 1003, 1006 and 1009 all look up the same name, cloudly.jpg, and that spelling
                // has to match the drawable's name exactly for the lookup to succeed.
                image = context.getResources().getIdentifier("cloudly.jpg", "drawable", context.getPackageName());
                break;
            case 1006:
                image = context.getResources().getIdentifier("cloudly.jpg", "drawable", context.getPackageName());
                break;
            case 1009:
                image = context.getResources().getIdentifier("cloudly.jpg", "drawable", context.getPackageName());
                break;
            //misty day
            case 1030:
                image = context.getResources().getIdentifier("fog.jpg", "drawable", context.getPackageName());
                break;
            // 1063 sits under the misty heading yet resolves to rainy.jpg, while 1066 to 1072 just
            // below it resolve to snow.jpg.
            case 1063:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            case 1066:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1069:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1072:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            //thunder
            case 1087:
                image = context.getResources().getIdentifier("thunder.jpg", "drawable", context.getPackageName());
                break;
            // 1114 and 1117 sit under the thunder heading but resolve to snow.jpg; only 1087 and
            // 1276 pick thunder.jpg.
            case 1114:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1117:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;

            //fog weather
            case 1135:
                image = context.getResources().getIdentifier("fog.jpg", "drawable", context.getPackageName());
                break;
            // 1147 is placed under the fog heading but resolves to snow.jpg; only 1030 and 1135
            // pick fog.jpg.
            case 1147:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            //rainy weather
            case 1150:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            case 1153:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            case 1168:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            // 1171 breaks the run of rainy cases and resolves to snow.jpg.
            case 1171:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1180:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            case 1183:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            case 1186:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            case 1189:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            case 1192:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            case 1195:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            case 1198:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            case 1201:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            // 1204 through 1225, stepping by 3, and then 1237 all resolve to snow.jpg.
            case 1204:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1207:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1210:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1213:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1216:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1219:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1222:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1225:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1237:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            // 1240 to 1249 go back to rainy.jpg.
            case 1240:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            case 1243:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            case 1246:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            case 1249:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            // 1252 to 1264 resolve to snow.jpg.
            case 1252:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1255:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1258:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1261:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1264:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            // 1273 picks rainy.jpg but 1276 right after it picks thunder.jpg, so neighbouring
            // codes need not share an image.
            case 1273:
                image = context.getResources().getIdentifier("rainy.jpg", "drawable", context.getPackageName());
                break;
            case 1276:
                image = context.getResources().getIdentifier("thunder.jpg", "drawable", context.getPackageName());
                break;
            // 1279 and 1282, the highest codes listed, resolve to snow.jpg; any higher code falls
            // out of the switch and returns 0.
            case 1279:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
            case 1282:
                image = context.getResources().getIdentifier("snow.jpg", "drawable", context.getPackageName());
                break;
        }
        // The caller passes this value straight to ImageView.setImageResource.
        return image;
    }
}
