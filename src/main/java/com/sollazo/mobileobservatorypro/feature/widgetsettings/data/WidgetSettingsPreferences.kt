/*
 * Reads and clears per-widget settings in SharedPreferences, building each key by appending the
 * widget id to a fixed prefix so one file holds values for many widgets. Most methods take the
 * file name from the caller, so a write and its later read must pass the same name. Changes go
 * through an editor committed with apply(), and getters fall back to a default when the key is
 * absent.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.data

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color

/**
 * Per-widget settings kept in SharedPreferences (keys end in the widget id).
 */
object WidgetSettingsPreferences {
    //remove the background color in preferences
    @JvmStatic
    fun removeBackgroundColor(context: Context, appWidgetId: Int, prefsName: String) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        val prefs: SharedPreferences = context.getSharedPreferences(prefsName, 0)
        val prefsEditor = prefs.edit()
        // For widget 7 the key is "PREF_PREFIX_KEY_BK_COLOR7", and removing an absent key does
        // nothing.
        prefsEditor.remove("PREF_PREFIX_KEY_BK_COLOR" + appWidgetId)
        // apply() updates the in-memory values at once and writes to disk in the background
        // without reporting failures.
        prefsEditor.apply()
    }


    //save the Location in preferences
    @JvmStatic
    fun setLocation(context: Context, appWidgetId: Int, prefsName: String, Location: String?) {
        val prefs: SharedPreferences = context.getSharedPreferences(prefsName, 0)
        val prefsEditor = prefs.edit()
        // Passing a null Location has the same effect as removing the key.
        prefsEditor.putString("Location" + appWidgetId, Location)
        prefsEditor.apply()
    }

    //read the Location from preferences
    @JvmStatic
    fun getLocation(context: Context, appWidgetId: Int, prefsName: String): String? {
        val prefs: SharedPreferences = context.getSharedPreferences(prefsName, 0)
        // Returns null when no location was ever saved for this widget.
        return prefs.getString("Location" + appWidgetId, null)
    }

    //remove the Location in preferences
    @JvmStatic
    fun removeLocation(context: Context, appWidgetId: Int, prefsName: String) {
        val prefs: SharedPreferences = context.getSharedPreferences(prefsName, 0)
        val prefsEditor = prefs.edit()
        prefsEditor.remove("Location" + appWidgetId)
        prefsEditor.apply()
    }


    //----------------------------------
    //Text Color
    //----------------------------------

    //read the text color from preferences
    @JvmStatic
    fun getTextColor(context: Context, appWidgetId: Int, prefsName: String): Int {
        val prefs: SharedPreferences = context.getSharedPreferences(prefsName, 0)
        // When nothing is stored, the text color falls back to opaque light gray.
        return prefs.getInt("PREF_PREFIX_KEY_TEXT_COLOR" + appWidgetId, Color.LTGRAY)
    }

    //remove the text color in preferences
    @JvmStatic
    fun removeTextColor(context: Context, appWidgetId: Int, prefsName: String) {
        val prefs: SharedPreferences = context.getSharedPreferences(prefsName, 0)
        val prefsEditor = prefs.edit()
        prefsEditor.remove("PREF_PREFIX_KEY_TEXT_COLOR" + appWidgetId)
        prefsEditor.apply()
    }

    //----------------------------------
    //       Widget Objects
    //----------------------------------

    @JvmStatic
    fun getWidgetObjects(context: Context, appWidgetId: Int): String? {
        // This lookup ignores any caller-chosen file and always reads the fixed file named here.
        val prefs: SharedPreferences =
            context.getSharedPreferences("com.sollazo.mobileobservatorypro.CelestialObjectListWidget", 0)
        return prefs.getString("WIDGET_OBJECTS$appWidgetId", null)
    }

    @JvmStatic
    fun getUseTopographicTimes(context: Context, appWidgetId: Int, prefsName: String): Boolean {
        val prefs: SharedPreferences = context.getSharedPreferences(prefsName, 0)
        // A missing value reads as false, matching the WidgetPreferences default.
        return prefs.getBoolean("PREF_USE_TOPOGRAPHIC_TIMES$appWidgetId", false)
    }

    @JvmStatic
    fun getBackgroundColor(context: Context, appWidgetId: Int, prefsName: String): Int {
        val prefs: SharedPreferences = context.getSharedPreferences(prefsName, 0)
        // Without a stored color, the background is opaque black, 0xFF000000.
        return prefs.getInt("PREF_PREFIX_KEY_BK_COLOR" + appWidgetId, Color.argb(255, 0, 0, 0))
    }

    /**
     * Only builds the key, such as "FOLLOW_LOCATION_WIDGET3" for widget 3, and the caller reads or
     * writes the value itself.
     */
    @JvmStatic
    fun followLocationKey(appWidgetId: Int): String = "FOLLOW_LOCATION_WIDGET" + appWidgetId
}
