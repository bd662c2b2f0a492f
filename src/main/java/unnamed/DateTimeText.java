/*
 * Formats a date, a time, or both from six integer state holders, and the ordinal of a
 * WheelPickerMode chooses which. invoke builds a Joda DateTime in the default zone from the values
 * obtained via e() on each state, and retries one hour later when that local time does not exist.
 * It then formats with a locale date format and a seconds-precision time pattern chosen by
 * use24Hour.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import com.sollazo.designsystem.component.WheelPickerMode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import org.joda.time.DateTime;
import org.joda.time.IllegalInstantException;
import org.joda.time.base.AbstractInstant;

public final class DateTimeText implements Function0 {
    /**
     * True selects HH:mm:ss, so 14:05:09 stays as written. False selects hh:mm:ss a, which gives
     * 02:05:09 followed by the locale's PM marker.
     */
    public final boolean use24Hour;
    public final WheelPickerMode mode;
    public final MutableIntState year;
    public final MutableIntState month;
    public final MutableIntState day;
    public final MutableIntState hour;
    public final MutableIntState minute;
    public final MutableIntState second;

    public DateTimeText(boolean use24Hour, WheelPickerMode mode, MutableIntState year, MutableIntState month, MutableIntState day, MutableIntState hour, MutableIntState minute, MutableIntState second) {
        this.use24Hour = use24Hour;
        this.mode = mode;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AbstractInstant dateTime;
        try {
            dateTime = new DateTime(this.year.e(), this.month.e(), this.day.e(), this.hour.e(), this.minute.e(), this.second.e());
        } catch (IllegalInstantException e) {
            // the local time falls into a daylight saving gap; use the next hour instead
            dateTime = new DateTime(this.year.e(), this.month.e(), this.day.e(), this.hour.e() + 1, this.minute.e(), this.second.e());
        }
        // Style 1 is DateFormat.LONG, so the month is spelled out in the default locale's wording
        // rather than given as a number.
        DateFormat dateInstance = DateFormat.getDateInstance(1, Locale.getDefault());
        String pattern;
        if (this.use24Hour) {
            pattern = "HH:mm:ss";
        } else {
            pattern = "hh:mm:ss a";
        }
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // Output depends on constant order in WheelPickerMode. Ordinal 0 joins date and time with
        // a comma and a space, 1 gives the date alone, and 2 gives the time alone. Reordering the
        // enum changes which text appears.
        int ordinal = this.mode.ordinal();
        if (ordinal == 0) {
            return Strings.concat(dateInstance.format(dateTime.b()), ", ", dateFormat.format(dateTime.b()));
        } else if (ordinal == 1) {
            return dateInstance.format(dateTime.b());
        } else {
            if (ordinal != 2) {
                Branches.unexpected();
                return null;
            }
            return dateFormat.format(dateTime.b());
        }
    }
}
