/*
 * Reads night mode settings from SharedPreferences, each getter checking which of several stored
 * keys exists and falling back to a default. Brightness and red amount prefer their v4 keys over
 * the older ones.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.SharedPreferences;

public class NightModeSettings {

    private static final String v4_NIGHT_MODE_BRIGHTNESS = "v4_night_mode_brightness";
    private static final String NIGHT_MODE_BRIGHTNESS = "NightModeBrightness";
    private static final String v4_NIGHT_MODE_RED_AMOUNT = "v4_night_mode_red_amount";
    private static final String NIGHT_MODE_RED_AMOUNT = "NightModeRedAmount";

    private static final String v4_NIGHT_MODE_ENABLED = "v4_night_mode_enabled";
    private static final String NIGHT_MODE = "IsNightMode";
    private static final String NIGHT_MODE_OLD = "NIGHTLAYOUT_PREFERENCE";

    /**
     * Example: with only NightModeBrightness=0.8 stored the result is 0.8; with both keys stored
     * the v4 value wins; with neither it is 0.4.
     */
    public static float getBrightness(SharedPreferences preferences) {
        String key;
        if(preferences.contains(v4_NIGHT_MODE_BRIGHTNESS)) {
            key = v4_NIGHT_MODE_BRIGHTNESS;
        }
        else {
            key = NIGHT_MODE_BRIGHTNESS;
        }

        return preferences.getFloat(key, 0.4F);
    }

    public static float getRedAmount(SharedPreferences preferences) {
        String key;
        if(preferences.contains(v4_NIGHT_MODE_RED_AMOUNT)) {
            key = v4_NIGHT_MODE_RED_AMOUNT;
        }
        else {
            key = NIGHT_MODE_RED_AMOUNT;
        }

        // Same lookup as brightness, defaulting to 0.7 when neither key is stored.
        return preferences.getFloat(key, 0.7F);
    }

    public static boolean isNightMode(SharedPreferences preferences) {
        boolean isNightMode;

        // The oldest key is checked first here, so if NIGHTLAYOUT_PREFERENCE exists its value is
        // returned even when a v4 setting is also stored.
        if(preferences.contains(NIGHT_MODE_OLD)) {
            isNightMode = preferences.getBoolean(NIGHT_MODE_OLD, false);
        }
        else {
            String key;
            if(preferences.contains(v4_NIGHT_MODE_ENABLED)) {
                key = v4_NIGHT_MODE_ENABLED;
            }
            else {
                key = NIGHT_MODE;
            }

            isNightMode = preferences.getBoolean(key, false);
        }

        return isNightMode;
    }

}
