/*
 * Captures a date picker's arguments and replays them as a Function2 that takes a Composer and an
 * int, forwarding everything to DatePickerKt.h and returning Unit.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DatePickerContent implements Function2 {
    public final Function1 callback;
    public final int changed;
    public final Modifier modifier;
    public final long date;
    public final SelectableDates selectableDates;
    public final CalendarModel calendarModel;
    /**
     * The range and colors are stored as given and reused unchanged on every replay, since all
     * fields are final.
     */
    public final IntRange range;
    public final DatePickerColors colors;

    /**
     * The constructor takes the modifier first and the flag word last. invoke passes the values to
     * h in this same order, inserting the Composer before the flag word.
     */
    public DatePickerContent(Modifier modifier, long date, Function1 callback, SelectableDates selectableDates, CalendarModel calendarModel, IntRange range, DatePickerColors colors, int changed) {
        this.callback = callback;
        this.changed = changed;
        this.modifier = modifier;
        this.date = date;
        this.selectableDates = selectableDates;
        this.calendarModel = calendarModel;
        this.range = range;
        this.colors = colors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed goes to h with the force bit set, passed through updateChangedFlags. The int
        // argument is only checked to be a Number.
        DatePickerKt.h(this.modifier, this.date, this.callback, this.selectableDates, this.calendarModel, this.range, this.colors, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
