package com.sollazo.mobileobservatorypro;

import android.content.Context;

import com.sollazo.mobileobservatorypro.format.DateFormats;
import com.sollazo.mobileobservatorypro.tools.LanguageSetting;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.MutableDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Holds a DateFormats built from the application context and is cached as one shared instance.
 */
public class MyDateFormats {
    public static MyDateFormats instance;
    public final DateFormats dateFormats;
    /**
     * Captures CurrentDate's is24Hour at construction. getInstance compares it to decide whether
     * the cached instance is stale.
     */
    public final boolean dstFlag;

    public MyDateFormats(Context context) {
        this.dateFormats = new DateFormats(context.getApplicationContext());
        String language = LanguageSetting.language;
        DateTimeFormat.b(1, 4).withLocale(Locale.getDefault());
        DateTimeFormat.a("MM/dd/YYY").withLocale(Locale.getDefault());
        DateTimeFormat.b(3, 4).withLocale(Locale.getDefault());
        DateTimeFormat.a("H:mm:ss");
        DateTimeFormat.a("h:mm:ss a").withLocale(Locale.US);
        DateTimeFormat.a("H:mm");
        DateTimeFormat.a("h:mm a").withLocale(Locale.US);
        DateTimeFormat.a("dd/MM").withLocale(Locale.getDefault());
        DateTimeFormat.a("MMM/YYY").withLocale(Locale.getDefault());
        DateTimeFormat.a("EEE, ").withLocale(Locale.getDefault());
        this.dstFlag = CurrentDate.getInstance(context).is24Hour;
    }

    /**
     * Returns the cached instance unless none exists or the 24-hour setting has changed since it
     * was built, in which case a new one replaces it. Other changes, such as locale, do not
     * trigger a rebuild. The method and the block both lock MyDateFormats.class, so the inner lock
     * is simply re-entered.
     */
    public static synchronized MyDateFormats getInstance(Context context) {
        boolean desiredDstFlag;
        MyDateFormats myDateFormats;
        synchronized (MyDateFormats.class) {
            desiredDstFlag = CurrentDate.getInstance(context.getApplicationContext()).is24Hour;
            myDateFormats = instance;
            if (myDateFormats == null || myDateFormats.dstFlag != desiredDstFlag) {
                // The application context is passed so the static field never keeps an Activity
                // alive.
                myDateFormats = new MyDateFormats(context.getApplicationContext());
                instance = myDateFormats;
            }
        }
        return myDateFormats;
    }

    public static String formatMonth(Context context, int month) {
        String language = LanguageSetting.language;
        // Short month name in the device default locale.
        DateTimeFormatter monthShortFormatter = DateTimeFormat.a("MMM").withLocale(Locale.getDefault());
        // Works on a clone so the set calls below leave the shared CurrentDate value unchanged.
        MutableDateTime dateTime = (MutableDateTime) CurrentDate.getInstance(context).dateTime.clone();
        try {
            dateTime.set(DateTimeFieldType.t, month);
        } catch (Exception e) {
            // If setting t throws, D is moved to l() plus one and the set is retried once. A
            // second failure propagates to the caller.
            dateTime.set(DateTimeFieldType.D, dateTime.l() + 1);
            dateTime.set(DateTimeFieldType.t, month);
        }
        return monthShortFormatter.print(dateTime);
    }
}
