/*
 * Replays one of three composable calls, each taking ten stored arguments, a Composer and a flags
 * word, in the form of a Function2 over a Composer and an integer. One constructor fixes index 2
 * for the date-range call DateRangePickerKt.c. The other takes five strings, five Function1
 * callbacks and a caller-chosen index for the two equipment text-field calls. Invoke casts the
 * slots back, sets the low bit of the stored flags, and always returns Unit.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ScreenContentInvoker implements Function2 {
    public final int caseIndex;
    /**
     * Typed as Function1 rather than Object because every case passes it on without a cast: it is
     * the fifth argument of the date-range call and the sixth of the equipment calls.
     */
    public final Function1 firstCallback;
    /**
     * Holds the flags for the replayed call; invoke ORs in 1 and converts the result through
     * updateChangedFlags, so a stored 4 is passed on as the converted form of 5.
     */
    public final int flags;
    public final Object eighthArg;
    public final Object fifthArg;
    public final Object firstArg;
    public final Object fourthArg;
    public final Object ninthArg;
    public final Object secondArg;
    public final Object seventhArg;
    public final Object sixthArg;
    public final Object thirdArg;

    /**
     * Fixes index 2, which invoke serves through the default branch. The two Longs are passed on
     * boxed, so a null selection reaches the target as null.
     */
    public ScreenContentInvoker(LazyListState lazyListState, Long selectedStart, Long selectedEnd, Function2 function2, Function1 function1, CalendarModel calendarModel, IntRange yearRange, DatePickerFormatter formatter, SelectableDates selectableDates, DatePickerColors colors, int flags) {
        this.caseIndex = 2;
        this.firstArg = lazyListState;
        this.secondArg = selectedStart;
        this.thirdArg = selectedEnd;
        this.fourthArg = function2;
        this.firstCallback = function1;
        this.fifthArg = calendarModel;
        this.sixthArg = yearRange;
        this.seventhArg = formatter;
        this.eighthArg = selectableDates;
        this.ninthArg = colors;
        this.flags = flags;
    }

    /**
     * Expected with index 0 or 1; any other index reaches the default branch, which casts these
     * strings and callbacks as date-picker types.
     */
    public ScreenContentInvoker(String str, String str2, String str3, String str4, String str5, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
        this.fourthArg = str4;
        this.fifthArg = str5;
        this.firstCallback = function1;
        this.sixthArg = function12;
        this.seventhArg = function13;
        this.eighthArg = function14;
        this.ninthArg = function15;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object ninthArg = this.ninthArg;
        Object eighthArg = this.eighthArg;
        Object seventhArg = this.seventhArg;
        Object sixthArg = this.sixthArg;
        Object fifthArg = this.fifthArg;
        Object fourthArg = this.fourthArg;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        // Each case only null-checks the incoming flags integer; the stored flags, not this
        // argument, decide what the target sees.
        switch (caseIndex) {
            case 0:
                ((Integer) changed).getClass();
                AddEditEquipmentScreenKt.equipmentTextFields((String) firstArg, (String) secondArg, (String) thirdArg, (String) fourthArg, (String) fifthArg, this.firstCallback, (Function1) sixthArg, (Function1) seventhArg, (Function1) eighthArg, (Function1) ninthArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 1:
                ((Integer) changed).getClass();
                AddEditEquipmentScreenKt.equipmentExtraTextFields((String) firstArg, (String) secondArg, (String) thirdArg, (String) fourthArg, (String) fifthArg, this.firstCallback, (Function1) sixthArg, (Function1) seventhArg, (Function1) eighthArg, (Function1) ninthArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            default:
                ((Integer) changed).getClass();
                DateRangePickerKt.c((LazyListState) firstArg, (Long) secondArg, (Long) thirdArg, (Function2) fourthArg, this.firstCallback, (CalendarModel) fifthArg, (IntRange) sixthArg, (DatePickerFormatter) seventhArg, (SelectableDates) eighthArg, (DatePickerColors) ninthArg, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }
}
