/*
 * Stores every argument for DatePickerKt.f except the Composer, which is supplied at each
 * invocation. Invoking forwards the stored values to f in the order the constructor received them,
 * puts the Composer after them and the two changed masks last, then returns Unit.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DatePickerLambda2 implements Function2 {
    public final DatePickerColors $colors;
    /**
     * Both masks are fixed at construction and reused on every invoke, so repeated invocations
     * pass the same flags.
     */
    public final int $$changed;
    public final int $$changed1;
    public final CalendarModel $calendarModel;
    public final DatePickerFormatter $dateFormatter;
    public final int $displayMode;
    public final long $displayedMonthMillis;
    public final FocusRequester $focusRequester;
    /**
     * This is a boxed Long, so it may be null; it is passed to f exactly as stored.
     */
    public final Long $initialSelectedDateMillis;
    public final Function1 $onDateSelected;
    public final Function1 $onDisplayedMonthChanged;
    public final SelectableDates $selectableDates;
    public final IntRange $yearRange;

    /**
     * Parameters arrive in the order f takes them, but the fields are declared in a different
     * order, so match values by name when editing.
     */
    public DatePickerLambda2(Long initialSelectedDateMillis, long displayedMonthMillis, int displayMode, Function1 onDateSelected, Function1 onDisplayedMonthChanged, CalendarModel calendarModel, IntRange intRange, DatePickerFormatter datePickerFormatter, SelectableDates selectableDates, DatePickerColors datePickerColors, FocusRequester focusRequester, int changed, int changed1) {
        this.$initialSelectedDateMillis = initialSelectedDateMillis;
        this.$displayedMonthMillis = displayedMonthMillis;
        this.$displayMode = displayMode;
        this.$onDateSelected = onDateSelected;
        this.$onDisplayedMonthChanged = onDisplayedMonthChanged;
        this.$calendarModel = calendarModel;
        this.$yearRange = intRange;
        this.$dateFormatter = datePickerFormatter;
        this.$selectableDates = selectableDates;
        this.$colors = datePickerColors;
        this.$focusRequester = focusRequester;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the cast throws
        // ClassCastException; getClass is there only to throw NullPointerException when the second
        // argument is null, since its value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both changed masks go through updateChangedFlags, the first with bit 0 set.
        DatePickerKt.f(this.$initialSelectedDateMillis, this.$displayedMonthMillis, this.$displayMode, this.$onDateSelected, this.$onDisplayedMonthChanged, this.$calendarModel, this.$yearRange, this.$dateFormatter, this.$selectableDates, this.$colors, this.$focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
        // Function2 has to return an object, so Unit.INSTANCE is returned and anything f produces
        // is not used.
        return Unit.INSTANCE;
    }
}
