/*
 * Keeps one shared MyDateFormats holding a DateFormats built from the application context, and
 * rebuilds it whenever the 24-hour setting reported by CurrentDate changes. It also turns a month
 * number into its short month name in the default locale, using a copy of the current date so the
 * shared date is left untouched.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.tools.LanguageSetting;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.MutableDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MyDateFormats {
    public static MyDateFormats instance;
    public final DateFormats dateFormats;
    /**
     * Records the CurrentDate is24Hour value at the moment this object was built. getInstance
     * compares it with the current setting to decide whether the cached object is stale.
     */
    public final boolean dstFlag;

    public MyDateFormats(Context context) {
        this.dateFormats = new DateFormats(context.getApplicationContext());
        String language = LanguageSetting.currentLanguage;
        DateTimeFormat.longDate().withLocale(Locale.getDefault());
        DateTimeFormat.forPattern("MM/dd/YYY").withLocale(Locale.getDefault());
        DateTimeFormat.shortDate().withLocale(Locale.getDefault());
        DateTimeFormat.forPattern("H:mm:ss");
        DateTimeFormat.forPattern("h:mm:ss a").withLocale(Locale.US);
        DateTimeFormat.forPattern("H:mm");
        DateTimeFormat.forPattern("h:mm a").withLocale(Locale.US);
        DateTimeFormat.forPattern("dd/MM").withLocale(Locale.getDefault());
        DateTimeFormat.forPattern("MMM/YYY").withLocale(Locale.getDefault());
        DateTimeFormat.forPattern("EEE, ").withLocale(Locale.getDefault());
        this.dstFlag = CurrentDate.getInstance(context).is24Hour;
    }

    /**
     * The synchronized method and the inner block lock the same class monitor, and that lock is
     * reentrant, so the check and the replacement happen as one step. Example: the first call,
     * with is24Hour true, creates the instance. After the setting changes to false, the next call
     * sees that dstFlag differs and builds a new instance.
     */
    public static synchronized MyDateFormats getInstance(Context context) {
        boolean desiredDstFlag;
        MyDateFormats myDateFormats;
        synchronized (MyDateFormats.class) {
            desiredDstFlag = CurrentDate.getInstance(context.getApplicationContext()).is24Hour;
            myDateFormats = instance;
            if (myDateFormats == null || myDateFormats.dstFlag != desiredDstFlag) {
                myDateFormats = new MyDateFormats(context.getApplicationContext());
                instance = myDateFormats;
            }
        }
        return myDateFormats;
    }

    /**
     * The month follows Joda's monthOfYear numbering, from 1 to 12.
     */
    public static String formatMonth(Context context, int month) {
        String language = LanguageSetting.currentLanguage;
        DateTimeFormatter monthShortFormatter = DateTimeFormat.forPattern("MMM").withLocale(Locale.getDefault());
        // The clone is needed because the shared CurrentDate value is mutable; setting the month
        // on it directly would change the date seen by every other caller.
        MutableDateTime dateTime = (MutableDateTime) CurrentDate.getInstance(context).dateTime.clone();
        try {
            dateTime.set(DateTimeFieldType.monthOfYear(), month);
        } catch (Exception e) {
            // If setting the month throws (a time the zone skips), the hour is moved one on and the
            // set is retried once. A second failure propagates to the caller.
            dateTime.set(DateTimeFieldType.hourOfDay(), dateTime.getHourOfDay() + 1);
            dateTime.set(DateTimeFieldType.monthOfYear(), month);
        }
        // Only the month field affects the output. The formatter uses the "MMM" pattern in the
        // default locale, so month 3 prints as that locale's short name for March.
        return monthShortFormatter.print(dateTime);
    }
}
