/*
 * Holds one shared date and time plus the 24-hour display choice for the whole process, created
 * lazily by a synchronized getInstance.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.preference.PreferenceManager;

import org.joda.time.MutableDateTime;

public class CurrentDate {

    public MutableDateTime dateTime;

    public boolean is24Hour;

    public static CurrentDate instance;

    public static synchronized CurrentDate getInstance(Context context) {
        if (instance == null) {
            instance = new CurrentDate();
            instance.dateTime = new MutableDateTime();
            instance.is24Hour = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    "preference24Hour",
                    DateFormat.is24HourFormat(context));
        }
        // Re-reads the preference on every call and falls back to the system setting, so a changed
        // choice applies on the next call.
        instance.is24Hour = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                "preference24Hour",
                DateFormat.is24HourFormat(context));
        return instance;
    }

    public final void setDateTime(MutableDateTime dateTime) {
        // Stores a clone, so later changes to the caller's object do not reach the shared date.
        this.dateTime = (MutableDateTime)dateTime.clone();
    }

}
