/*
 * Holds the arguments of one DatePickerKt.a call plus its changed flag word, and replays that call
 * with whatever Composer invoke receives. Nothing is validated or altered between construction and
 * invoke.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DatePickerContent3 implements Function2 {
    /**
     * Flag word forwarded as the last argument after bit 0 is ORed in and updateChangedFlags is
     * applied; for a stored 4 the call sees updateChangedFlags(5).
     */
    public final int changed;
    public final DatePickerColors colors;
    public final SelectableDates selectableDates;
    public final IntRange yearRange;
    /**
     * Boxed Long, so a null selection is stored and forwarded as null, unlike the primitive
     * displayed-date millis below.
     */
    public final Long initialSelectedDateMillis;
    public final long initialDisplayedDateMillis;
    public final Function1 onDateSelected;
    public final Function1 onMonthChanged;
    public final CalendarModel calendarModel;
    public final DatePickerFormatter dateFormatter;

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument passed to invoke is not read.
        Composer composer = (Composer) object;
        // changed goes through with the force bit set, so the restarted scope is not skipped.
        DatePickerKt.a(this.initialSelectedDateMillis, this.initialDisplayedDateMillis, this.onDateSelected, this.onMonthChanged, this.calendarModel, this.yearRange, this.dateFormatter, this.selectableDates, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Parameters follow the call's argument order; intRange is kept as yearRange, and the lambdas
     * and colors are held by reference.
     */
    public DatePickerContent3(Long initialSelectedDateMillis, long initialDisplayedDateMillis, Function1 onDateSelected, Function1 onMonthChanged, CalendarModel calendarModel, IntRange intRange, DatePickerFormatter dateFormatter, SelectableDates selectableDates, DatePickerColors colors, int changed) {
        this.initialSelectedDateMillis = initialSelectedDateMillis;
        this.initialDisplayedDateMillis = initialDisplayedDateMillis;
        this.onDateSelected = onDateSelected;
        this.onMonthChanged = onMonthChanged;
        this.calendarModel = calendarModel;
        this.yearRange = intRange;
        this.dateFormatter = dateFormatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.changed = changed;
    }
}
