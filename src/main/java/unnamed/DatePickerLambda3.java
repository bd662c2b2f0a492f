/*
 * Captures every argument of one DatePickerKt.g call so the call can be made again later with a
 * composer supplied at that time. invoke forwards the eight captured values in their constructor
 * order, then the new composer and an adjusted copy of the captured bitmask. It returns Unit.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DatePickerLambda3 implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final Function0 onDismiss;
    public final boolean showsHeader;
    public final String subtitle;
    public final DatePickerColors colors;
    /**
     * Captured bitmask used in place of the changed argument passed to invoke. For example, a
     * stored 6 reaches updateChangedFlags as 7.
     */
    public final int flags;

    public DatePickerLambda3(String title, Modifier modifier, boolean isEnabled, boolean isReadOnly, Function0 onDismiss, boolean showsHeader, String subtitle, DatePickerColors datePickerColors, int flags) {
        this.title = title;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isReadOnly = isReadOnly;
        this.onDismiss = onDismiss;
        this.showsHeader = showsHeader;
        this.subtitle = subtitle;
        this.colors = datePickerColors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if invoke is given anything other than a Composer, before any
        // captured value is used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed value is unboxed only as a type check and is otherwise ignored. The stored
        // flags get bit 0 set and go through updateChangedFlags.
        DatePickerKt.g(this.title, this.modifier, this.isEnabled, this.isReadOnly, this.onDismiss, this.showsHeader, this.subtitle, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        // Always returns Unit, whatever the forwarded call produces.
        return Unit.INSTANCE;
    }
}
