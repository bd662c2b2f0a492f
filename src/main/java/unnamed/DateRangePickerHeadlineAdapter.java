/*
 * Stores the arguments of a Material 3 DateRangePickerDefaults headline call and replays them
 * through invoke with the Composer that Compose supplies. The Integer argument is only
 * null-checked, never read.
 */
package unnamed;

import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DateRangePickerHeadlineAdapter implements Function2 {
    public final DateRangePickerDefaults pickerDefaults;
    /**
     * Range bounds as nullable Long milliseconds; null is passed through unchanged to the headline
     * call.
     */
    public final Long initialStartMillis;
    public final Long initialEndMillis;
    public final int displayMode;
    public final DatePickerFormatter dateFormatter;
    public final Modifier modifier;
    public final long color;
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * The long j becomes the color field and the two trailing ints become the two change masks, in
     * that order.
     */
    public DateRangePickerHeadlineAdapter(DateRangePickerDefaults pickerDefaults, Long initialStartMillis, Long initialEndMillis, int displayMode, DatePickerFormatter dateFormatter, Modifier modifier, long j, int i, int i2) {
        this.pickerDefaults = pickerDefaults;
        this.initialStartMillis = initialStartMillis;
        this.initialEndMillis = initialEndMillis;
        this.displayMode = displayMode;
        this.dateFormatter = dateFormatter;
        this.modifier = modifier;
        this.color = j;
        this.changedFlags = i;
        this.changedFlags1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask has bit 0 set and goes through updateChangedFlags; changedFlags1 is
        // forwarded exactly as stored.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        this.pickerDefaults.DateRangePickerHeadline_qS89cEg(this.initialStartMillis, this.initialEndMillis, this.displayMode, this.dateFormatter, this.modifier, this.color, composer, a, this.changedFlags1);
        return Unit.INSTANCE;
    }
}
