/*
 * Stores every argument of one date range picker call so that the call can run later as a Compose
 * Function2 that takes a Composer and an int. invoke casts the Composer, unboxes the int but does
 * not use it, and passes all fifteen stored values with that Composer to
 * DateRangePickerDefaults.a, then returns Unit.
 */
package unnamed;

import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateRangePickerContent implements Function2 {
    public final DateRangePickerDefaults defaults;
    /**
     * Boxed Longs, so either end of the range may be null; each is passed on exactly as stored.
     */
    public final Long startDateMillis;
    public final Long endDateMillis;
    public final int displayMode;
    public final DatePickerFormatter dateFormatter;
    public final Modifier modifier;
    public final long colorValue;
    public final String firstText;
    public final String secondText;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final Function2 thirdContent;
    public final Locale locale;
    /**
     * Both flag words are forwarded as captured here, not rebuilt from the int given to invoke, so
     * the later call sees the flags that held at construction.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public DateRangePickerContent(DateRangePickerDefaults defaults, Long startDateMillis, Long endDateMillis, int displayMode, DatePickerFormatter dateFormatter, Modifier modifier, long colorValue, String firstText, String secondText, Function2 firstContent, Function2 secondContent, Function2 thirdContent, Locale locale, int changedFlags, int defaultFlags) {
        this.defaults = defaults;
        this.startDateMillis = startDateMillis;
        this.endDateMillis = endDateMillis;
        this.displayMode = displayMode;
        this.dateFormatter = dateFormatter;
        this.modifier = modifier;
        this.colorValue = colorValue;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.locale = locale;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The caller must supply a Composer first and an Integer second; a wrong type fails with
        // ClassCastException before anything is forwarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        DateRangePickerDefaults.a(this.defaults, this.startDateMillis, this.endDateMillis, this.displayMode, this.dateFormatter, this.modifier, this.colorValue, this.firstText, this.secondText, this.firstContent, this.secondContent, this.thirdContent, this.locale, this.changedFlags, this.defaultFlags, composer);
        return Unit.INSTANCE;
    }
}
