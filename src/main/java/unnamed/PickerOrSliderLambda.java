/*
 * Packs the arguments of one of two composable calls into a shared set of fields and replays that
 * call when invoked with a Composer and an Integer. The constructor that takes a label String sets
 * selector 0 and later calls CompactRangeSettingsSlider_GZm5OLo. The constructor taking start and
 * end Longs sets selector 1 and calls DateRangePickerKt.b. Fields are typed loosely so both
 * layouts fit, and invoke casts each one back according to the selector, so a field's meaning
 * depends entirely on which constructor built the instance.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.sollazo.mobileobservatorypro.presentation.compose.components.CompactSettingsSliderKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntRange;

public final class PickerOrSliderLambda implements Function2 {
    /**
     * Only the constructors set this field: 0 for the slider layout and 1 for the date-picker
     * layout. invoke sends any value other than 0 to the picker branch.
     */
    public final int selector;
    public final Object startOrLabel;
    public final Object endOrText;
    public final long longValue;
    /**
     * In layout 1 this holds the picker's mode, but in layout 0 it holds the slider's first
     * changed word. Likewise, changed is the picker's only changed word but the slider's second.
     */
    public final int modeOrChanged;
    public final Object contentOrText;
    public final Function1 onValueChange;
    public final Object rangeOrCalendar;
    public final ClosedRange valueRange;
    public final Object formatterOrCallback;
    public final Object datesOrModifier;
    public final Object colorsOrList;
    public final Object focusOrAction;
    public final int changed;
    public final int defaults;

    public PickerOrSliderLambda(Long start, Long end, long millis, int mode, Function2 content, Function1 onValueChange, CalendarModel calendarModel, IntRange yearRange, DatePickerFormatter formatter, SelectableDates selectableDates, DatePickerColors colors, FocusRequester focusRequester, int changed, int defaults) {
        this.selector = 1;
        this.startOrLabel = start;
        this.endOrText = end;
        this.longValue = millis;
        this.modeOrChanged = mode;
        this.contentOrText = content;
        this.onValueChange = onValueChange;
        this.rangeOrCalendar = calendarModel;
        this.valueRange = yearRange;
        this.formatterOrCallback = formatter;
        this.datesOrModifier = selectableDates;
        this.colorsOrList = colors;
        this.focusOrAction = focusRequester;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.selector;
        Unit unit = Unit.INSTANCE;
        Object focusOrAction = this.focusOrAction;
        Object colorsOrList = this.colorsOrList;
        Object datesOrModifier = this.datesOrModifier;
        Object formatterOrCallback = this.formatterOrCallback;
        ClosedRange valueRange = this.valueRange;
        Object rangeOrCalendar = this.rangeOrCalendar;
        Object contentOrText = this.contentOrText;
        Object endOrText = this.endOrText;
        Object startOrLabel = this.startOrLabel;
        switch (i) {
            case 0:
                // Each cast undoes the slider constructor's mapping; for example, rangeOrCalendar
                // goes back to the first ClosedFloatingPointRange and datesOrModifier back to the
                // Modifier. A wrong type throws ClassCastException.
                String str = (String) startOrLabel;
                ClosedFloatingPointRange closedFloatingPointRange = (ClosedFloatingPointRange) rangeOrCalendar;
                ClosedFloatingPointRange secondRange = (ClosedFloatingPointRange) valueRange;
                String text = (String) endOrText;
                String secondText = (String) contentOrText;
                Modifier modifier = (Modifier) datesOrModifier;
                List list = (List) colorsOrList;
                Function0 action = (Function0) focusOrAction;
                Function1 callback = (Function1) formatterOrCallback;
                // The Integer argument is only null-checked, so a null throws before the slider is
                // drawn.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Only the slider branch normalizes its flags. Bit 0 is ORed into the first word
                // and both words pass through updateChangedFlags; for example, a stored 4 becomes
                // 5 first.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.modeOrChanged | 1);
                int secondChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed);
                // The Function1 held in its own field is passed third and the long last before the
                // Composer, matching the order in which the slider constructor received them.
                CompactSettingsSliderKt.CompactRangeSettingsSlider_GZm5OLo(str, closedFloatingPointRange, this.onValueChange, secondRange, text, secondText, modifier, list, action, callback, this.longValue, composer, changedFlags, secondChangedFlags, this.defaults);
                return unit;
            default:
                // These casts mirror the picker constructor; start and end may be null because
                // they are passed on without checks.
                Long start = (Long) startOrLabel;
                Long end = (Long) endOrText;
                Function2 content = (Function2) contentOrText;
                CalendarModel calendarModel = (CalendarModel) rangeOrCalendar;
                IntRange intRange = (IntRange) valueRange;
                DatePickerFormatter datePickerFormatter = (DatePickerFormatter) formatterOrCallback;
                SelectableDates selectableDates = (SelectableDates) datesOrModifier;
                DatePickerColors datePickerColors = (DatePickerColors) colorsOrList;
                FocusRequester focusRequester = (FocusRequester) focusOrAction;
                Composer pickerComposer = (Composer) p1;
                ((Integer) p2).getClass();
                // The picker branch forwards changed and defaults exactly as stored, with no bit
                // set and no updateChangedFlags call.
                DateRangePickerKt.b(start, end, this.longValue, this.modeOrChanged, content, this.onValueChange, calendarModel, intRange, datePickerFormatter, selectableDates, datePickerColors, focusRequester, pickerComposer, this.changed, this.defaults);
                return unit;
        }
    }

    /**
     * In the slider layout, the parameter named changedFlags lands in modeOrChanged and is later
     * used as the first changed word, while changed becomes the second.
     */
    public PickerOrSliderLambda(String label, ClosedFloatingPointRange range, Function1 onValueChange, ClosedFloatingPointRange valueRange, String text, String secondText, Modifier modifier, List list, Function0 action, Function1 callback, long longValue, int changedFlags, int changed, int defaults) {
        this.selector = 0;
        this.startOrLabel = label;
        this.rangeOrCalendar = range;
        this.onValueChange = onValueChange;
        this.valueRange = valueRange;
        this.endOrText = text;
        this.contentOrText = secondText;
        this.datesOrModifier = modifier;
        this.colorsOrList = list;
        this.focusOrAction = action;
        this.formatterOrCallback = callback;
        this.longValue = longValue;
        this.modeOrChanged = changedFlags;
        this.changed = changed;
        this.defaults = defaults;
    }
}
