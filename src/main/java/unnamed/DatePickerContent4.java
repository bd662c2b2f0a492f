/*
 * Captures every argument of one of two date picker composables and replays the call when invoked
 * with a Composer. The first constructor sets variant 0 and stores the inputs of
 * DatePickerKt.Month, and the second sets variant 1 and stores those of DateRangePickerKt.a.
 * Several Object fields hold differently typed values depending on the variant, so invoke casts
 * them back before the call. It passes changed, with its lowest bit set, through
 * updateChangedFlags.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.SelectedRangeInfo;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DatePickerContent4 implements Function2 {
    public final int variant;
    /**
     * Holds the CalendarMonth in variant 0 and the content Function2 in variant 1. Invoke casts it
     * by variant, so a value of the other type would throw ClassCastException.
     */
    public final Object month;
    public final Function1 onDateSelected;
    public final long selectedDateMillis;
    public final Long startDateMillis;
    public final Long endDateMillis;
    /**
     * Holds the SelectedRangeInfo in variant 0 and the CalendarModel in variant 1.
     */
    public final Object rangeSelectionInfo;
    public final DatePickerFormatter dateFormatter;
    public final SelectableDates dateValidator;
    public final DatePickerColors colors;
    /**
     * Holds the Locale in variant 0 and the IntRange of years in variant 1.
     */
    public final Object locale;
    /**
     * These are the caller's change flags. Invoke ORs in 1 before passing them on, so 6 becomes 7
     * and 7 stays 7.
     */
    public final int changed;

    /**
     * Variant 0 has no content or year range, so those Object slots carry the month and the locale
     * instead.
     */
    public DatePickerContent4(CalendarMonth calendarMonth, Function1 onDateSelected, long selectedDateMillis, Long startDateMillis, Long endDateMillis, SelectedRangeInfo selectedRangeInfo, DatePickerFormatter datePickerFormatter, SelectableDates selectableDates, DatePickerColors datePickerColors, Locale locale, int changed) {
        this.variant = 0;
        this.month = calendarMonth;
        this.onDateSelected = onDateSelected;
        this.selectedDateMillis = selectedDateMillis;
        this.startDateMillis = startDateMillis;
        this.endDateMillis = endDateMillis;
        this.rangeSelectionInfo = selectedRangeInfo;
        this.dateFormatter = datePickerFormatter;
        this.dateValidator = selectableDates;
        this.colors = datePickerColors;
        this.locale = locale;
        this.changed = changed;
    }

    public DatePickerContent4(Long startDateMillis, Long endDateMillis, long selectedDateMillis, Function2 content, Function1 onDateSelected, CalendarModel calendarModel, IntRange yearRange, DatePickerFormatter datePickerFormatter, SelectableDates selectableDates, DatePickerColors datePickerColors, int changed) {
        this.variant = 1;
        this.startDateMillis = startDateMillis;
        this.endDateMillis = endDateMillis;
        this.selectedDateMillis = selectedDateMillis;
        this.month = content;
        this.onDateSelected = onDateSelected;
        this.rangeSelectionInfo = calendarModel;
        this.locale = yearRange;
        this.dateFormatter = datePickerFormatter;
        this.dateValidator = selectableDates;
        this.colors = datePickerColors;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is never read; only the Composer is forwarded.
        Composer composer = (Composer) obj;
        // Only 0 selects Month; every other value, including 1, falls through to the range call.
        switch (this.variant) {
            case 0:
                CalendarMonth calendarMonth = (CalendarMonth) this.month;
                // The argument order mirrors this constructor's parameter list, with the composer
                // and the adjusted flags appended last.
                DatePickerKt.Month(calendarMonth, this.onDateSelected, this.selectedDateMillis, this.startDateMillis, this.endDateMillis, (SelectedRangeInfo) this.rangeSelectionInfo, this.dateFormatter, this.dateValidator, this.colors, (Locale) this.locale, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Variant 1 also sets the lowest bit of changed before passing it on.
                DateRangePickerKt.a(this.startDateMillis, this.endDateMillis, this.selectedDateMillis, (Function2) this.month, this.onDateSelected, (CalendarModel) this.rangeSelectionInfo, (IntRange) this.locale, this.dateFormatter, this.dateValidator, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
