/*
 * Saves the current geographic location as Gson JSON under one key in the default shared
 * preferences and reads it back. If the stored text does not parse, it retries with shifted
 * single-letter keys.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

import timber.log.Timber;

public class SettingsManager {
    public SettingsManager(Context context) {
    }

    // shifts the single-letter JSON keys a..i up by one letter
    public static String shiftJsonKeys(String str) {
        // Replacements run from i down to a so each key moves once; starting at a would cascade it
        // to j. Any quoted single letter shifts, values included: {"a":"b"} becomes {"b":"c"}.
        return str.replace("\"i\"", "\"j\"").replace("\"h\"", "\"i\"").replace("\"g\"", "\"h\"").replace("\"f\"", "\"g\"").replace("\"e\"", "\"f\"").replace("\"d\"", "\"e\"").replace("\"c\"", "\"d\"")
                .replace("\"b\"", "\"c\"").replace("\"a\"", "\"b\"");
    }

    public static GeoLocation loadGeoLocation(Context context) {
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("SettingsManagerCurrentGeoLocation", "");
        Gson gson = new Gson();
        try {
            return gson.fromJson(string, GeoLocation.class);
        } catch (Exception e) {
            // Returns null when the shifted text fails to parse as well.
            String shiftJsonKeys = shiftJsonKeys(string);
            try {
                return gson.fromJson(shiftJsonKeys, GeoLocation.class);
            } catch (Exception e1) {
                return null;
            }
        }
    }

    public static void saveGeoLocation(Context context, GeoLocation geoLocation) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        String json = new Gson().toJson(geoLocation);
        Object[] objArr = new Object[1];
        objArr[0] = json;
        Timber.Forest.d("SettingsManager: saveGeoLocation json %s", objArr);
        edit.putString("SettingsManagerCurrentGeoLocation", json);
        // apply writes asynchronously and reports no failure.
        edit.apply();
    }
}
