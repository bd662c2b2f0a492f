/*
 * Compose content lambda for the rate app bottom sheet. variant 0 calls dialogContent and any
 * other value calls dialogSurfaceContent, both with the captured modifier and the dismiss, rate
 * and later callbacks, followed by the Composer and changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.rating.RateAppBottomSheetKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RateAppBottomSheetContent implements Function2 {
    public final int variant;
    public final Modifier $modifier;
    public final Function0 $onDismiss;
    public final Function0 $onLater;
    public final Function0 $onRate;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return RateAppBottomSheetKt.dialogContent(this.$modifier, this.$onDismiss, this.$onRate, this.$onLater, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return RateAppBottomSheetKt.dialogSurfaceContent(this.$modifier, this.$onDismiss, this.$onRate, this.$onLater, composer2, intValue2);
        }
    }

    /**
     * The three Function0 parameters map in order to onDismiss, onRate and onLater, the same order
     * in which both content functions receive them.
     */
    public RateAppBottomSheetContent(Modifier modifier, Function0 function0, Function0 function02, Function0 function03, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$onDismiss = function0;
        this.$onRate = function02;
        this.$onLater = function03;
    }
}
