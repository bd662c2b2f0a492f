/*
 * Captures the arguments of one title-style composable and replays the call with the Composer
 * passed to invoke. Variant 0 calls the DatePickerDefaults title and variant 1 the
 * DateRangePickerDefaults title. Any other variant treats the receiver as a String and calls
 * MONavigationDrawerKt.updateSafeDrawableIcon. The second constructor always builds that last
 * form.
 */
package unnamed;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MONavigationDrawerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PickerTitleContent implements Function2 {
    public final int variant;
    /**
     * Its type depends on variant, and a mismatch throws ClassCastException at the cast in invoke.
     */
    public final Object receiver;
    public final int mode;
    public final Modifier modifier;
    public final long color;
    public final int changed;
    public final int defaultMask;

    public PickerTitleContent(Object receiver, int mode, Modifier modifier, long color, int changed, int defaultMask, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.mode = mode;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int changedFlags = this.changed;
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (i) {
            case 0: {
                DatePickerDefaults datePickerDefaults = (DatePickerDefaults) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DatePickerDefaults instance = DatePickerDefaults.INSTANCE;
                // OR-ing in bit 0 sets the force flag, so the title runs again even if its inputs
                // look unchanged.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                datePickerDefaults.DatePickerTitle_FNtVw6o(this.mode, this.modifier, this.color, composer, updatedFlags, this.defaultMask);
                break;
            }
            case 1: {
                DateRangePickerDefaults dateRangePickerDefaults = (DateRangePickerDefaults) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                dateRangePickerDefaults.DateRangePickerTitle_FNtVw6o(this.mode, this.modifier, this.color, composer, updatedFlags, this.defaultMask);
                break;
            }
            // Reached for variant 2 and for any value other than 0 or 1.
            default: {
                String str = (String) target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // This branch passes the captured flags without OR-ing in bit 0 or calling
                // updateChangedFlags, and it puts the string between mode and color.
                MONavigationDrawerKt.updateSafeDrawableIcon(this.mode, str, this.color, this.modifier, composer, changedFlags, this.defaultMask);
                break;
            }
        }
        return unit;
    }

    /**
     * Takes its parameters in a different order from the first constructor and always fixes
     * variant 2, so invoke takes the String branch.
     */
    public PickerTitleContent(int mode, int changed, int defaultMask, long color, Modifier modifier, String title) {
        this.variant = 2;
        this.mode = mode;
        this.receiver = title;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}
