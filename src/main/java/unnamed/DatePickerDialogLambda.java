/*
 * Stores every argument of one Material 3 DatePickerDialog call and, when invoked with a Composer,
 * composes that dialog again with the same arguments. This matches the two-argument restart
 * callback shape Compose uses for a recomposed group. The Integer passed in is unboxed and
 * discarded. The flags sent to the dialog come from the captured values instead.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DatePickerDialogLambda implements Function2 {
    public final float tonalElevation;
    /**
     * The changed bitmask from the original call; it is adjusted in invoke before being passed on.
     */
    public final int changedFlags;
    public final Function0 onDismiss;
    public final Shape shape;
    public final Function2 confirmButton;
    public final Modifier modifier;
    public final DatePickerColors colors;
    /**
     * The defaults bitmask from the original call; it is passed through unchanged.
     */
    public final int defaultFlags;
    public final Function2 dismissButton;
    public final DialogProperties properties;
    public final Function3 content;

    public DatePickerDialogLambda(Function0 function0, Function2 function2, Modifier modifier, Function2 function22, Shape shape, float f, DatePickerColors datePickerColors, DialogProperties dialogProperties, Function3 function3, int i, int i2) {
        this.onDismiss = function0;
        this.confirmButton = function2;
        this.modifier = modifier;
        this.dismissButton = function22;
        this.shape = shape;
        this.tonalElevation = f;
        this.colors = datePickerColors;
        this.properties = dialogProperties;
        this.content = function3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the mask. For example,
        // a captured changedFlags of 6 becomes updateChangedFlags(7).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments must stay in the order of the DatePickerDialog signature: the nine dialog
        // parameters, then the Composer, the changed flags and the defaults mask. Swapping the two
        // int masks would still compile but would change which parameters count as defaulted.
        DatePickerDialog_androidKt.DatePickerDialog_GmEhDVc(this.onDismiss, this.confirmButton, this.modifier, this.dismissButton, this.shape, this.tonalElevation, this.colors, this.properties, this.content, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
