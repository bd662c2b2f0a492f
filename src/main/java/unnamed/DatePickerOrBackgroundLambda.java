/*
 * Wraps one of two composable calls as a function of a composer and an int, the form Compose uses
 * to run a composable again when its scope recomposes. Mode 0 draws a date picker headline through
 * a captured DatePickerDefaults instance. Mode 1 draws FullscreenBackground with a content lambda.
 * The two modes store different types in the same fields, and both branches return Unit.
 */
package unnamed;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.sollazo.designsystem.component.FullscreenBackgroundKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DatePickerOrBackgroundLambda implements Function2 {
    public final int mode;
    /**
     * Holds DatePickerDefaults in mode 0 and ContentScale in mode 1.
     */
    public final Object target;
    /**
     * Holds the selected date as a nullable Long in mode 0 and an Alignment in mode 1.
     */
    public final Object value;
    public final int flags;
    /**
     * Holds the DatePickerFormatter in mode 0 and the background's content lambda in mode 1.
     */
    public final Object formatterOrFunction;
    public final Modifier modifier;
    /**
     * In both modes this long goes to the same argument position after modifier (mode 0) or after
     * flags (mode 1).
     */
    public final long size;
    public final int changedFlags;
    public final int changedFlags2;

    public DatePickerOrBackgroundLambda(DatePickerDefaults datePickerDefaults, Long selectedDate, int flags, DatePickerFormatter datePickerFormatter, Modifier modifier, long size, int changedFlags, int changedFlags2) {
        this.mode = 0;
        this.target = datePickerDefaults;
        this.value = selectedDate;
        this.flags = flags;
        this.formatterOrFunction = datePickerFormatter;
        this.modifier = modifier;
        this.size = size;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public DatePickerOrBackgroundLambda(Modifier modifier, int flags, long size, ContentScale contentScale, Alignment alignment, Function2 content, int changedFlags, int changedFlags2) {
        this.mode = 1;
        this.modifier = modifier;
        this.flags = flags;
        this.size = size;
        this.target = contentScale;
        this.value = alignment;
        this.formatterOrFunction = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // In both branches the second argument is only cast to Integer. The first stored flag word
        // has bit 0 set before going through RecomposeScopeImplKt.a, and the second flag word is
        // passed as stored.
        switch (mode) {
            case 0:
                ((Integer) obj2).getClass();
                DatePickerDefaults datePickerDefaults = DatePickerDefaults.a;
                ((DatePickerDefaults) this.target).DatePickerHeadline_ISIPfiY((Long) this.value, this.flags, (DatePickerFormatter) this.formatterOrFunction, this.modifier, this.size, (Composer) obj, RecomposeScopeImplKt.a(this.changedFlags | 1), this.changedFlags2);
                break;
            default:
                ((Integer) obj2).intValue();
                FullscreenBackgroundKt.FullscreenBackground_FU0evQE(this.modifier, this.flags, this.size, (ContentScale) this.target, (Alignment) this.value, (Function2) this.formatterOrFunction, (Composer) obj, RecomposeScopeImplKt.a(this.changedFlags | 1), this.changedFlags2);
                break;
        }
        return unit;
    }
}
