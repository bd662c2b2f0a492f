/*
 * Stores the arguments of a DatePickerKt.e call so it can be called again with a fresh Composer.
 * invoke ignores the incoming changed argument and uses the stored flags; the result is always
 * Unit.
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

public final class DatePickerContent2 implements Function2 {
    public final Modifier modifier;
    public final boolean nextEnabled;
    public final boolean previousEnabled;
    public final boolean expanded;
    /**
     * Passed to DatePickerKt.e as is, with no formatting here.
     */
    public final String label;
    public final Function0 onNext;
    public final Function0 onPrevious;
    public final Function0 onToggle;
    public final DatePickerColors colors;
    /**
     * Raw changed flags from the original call; invoke sets bit 0 before using them.
     */
    public final int changed;

    public DatePickerContent2(Modifier modifier, boolean nextEnabled, boolean previousEnabled, boolean expanded, String label, Function0 onNext, Function0 onPrevious, Function0 onToggle, DatePickerColors colors, int changed) {
        this.modifier = modifier;
        this.nextEnabled = nextEnabled;
        this.previousEnabled = previousEnabled;
        this.expanded = expanded;
        this.label = label;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onToggle = onToggle;
        this.colors = colors;
        this.changed = changed;
    }

    /**
     * The second argument is ignored. Only the Composer is taken from the caller; every other
     * input comes from the fields.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        // Like the flow-layout restart lambda, the captured flags are passed with the force bit,
        // through updateChangedFlags.
        DatePickerKt.e(this.modifier, this.nextEnabled, this.previousEnabled, this.expanded, this.label, this.onNext, this.onPrevious, this.onToggle, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
