/*
 * Stores the captured arguments of one of two content lambdas that take a box-with-constraints
 * scope: a compact settings slider in mode 0 or the rate-app sheet content in mode 1. Each
 * constructor fixes the mode and puts its arguments into shared slots typed as Object. invoke
 * casts those slots back to the types that mode's constructor stored, then forwards them with the
 * scope, composer and int it receives to the matching renderer.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.presentation.compose.components.CompactSettingsSliderKt;
import com.sollazo.mobileobservatorypro.rating.RateAppBottomSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class CompactSliderOrRateSheet implements Function3 {
    public final int mode;

    /**
     * Slider form: floatState holds the value range, tooltipContent the list and fontSize the
     * change callback, while start and end take the two floats in argument order.
     */
    public CompactSliderOrRateSheet(float f, ClosedFloatingPointRange closedFloatingPointRange, float f2, String str, List list, Function1 function1) {
        this.mode  = 0;
        this.start  = f;
        this.floatState  = closedFloatingPointRange;
        this.end  = f2;
        this.label  = str;
        this.tooltipContent  = list;
        this.fontSize  = function1;
    }

    /**
     * Rate-sheet form: floatState and tooltipContent hold the two Function0 callbacks and fontSize
     * holds the second string, so here the field names do not describe what is stored.
     */
    public CompactSliderOrRateSheet(float f, float f2, Function0 function0, String str, Function0 function02, String str2) {
        this.mode  = 1;
        this.start  = f;
        this.end  = f2;
        this.floatState  = function0;
        this.label  = str;
        this.tooltipContent  = function02;
        this.fontSize  = str2;
    }

    public final float start;

    public final Object floatState;

    public final float end;

    public final String label;

    public final Object tooltipContent;

    public final Object fontSize;


    @Override
    public final Object invoke(
            Object label, Object tooltipContent, Object fontSize) {
        // Only the two constructors set mode, to 0 or 1, so the default branch is reached only by
        // instances built with the rate-sheet constructor, and its casts depend on that.
        switch (this.mode) {
            case 0:
                ClosedFloatingPointRange closedFloatingPointRange = (ClosedFloatingPointRange)floatState;
                // Inside invoke, the parameters label, tooltipContent and fontSize shadow the
                // fields of the same names. Stored values are therefore read through this., while
                // the bare names in the scope and composer casts are the call arguments.
                // floatState is not shadowed.
                List list = (List) this.tooltipContent;
                Function1 function1 = (Function1) this.fontSize;
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) label;
                Composer composer = (Composer) tooltipContent;
                int i = (Integer) fontSize;
                return CompactSettingsSliderKt.compactSliderContent(this.start, closedFloatingPointRange, this.end, this.label, list, function1, boxWithConstraintsScope, composer, i);
            default:
                Function0 function0 = (Function0) this.floatState;
                Function0 function02 = (Function0) this.tooltipContent;
                String str = (String) this.fontSize;
                BoxWithConstraintsScope boxWithConstraintsScope2 = (BoxWithConstraintsScope) label;
                Composer composer2 = (Composer) tooltipContent;
                int i2 = (Integer) fontSize;
                return RateAppBottomSheetKt.rateSheetContent(this.start, this.end, function0, this.label, function02, str, boxWithConstraintsScope2, composer2, i2);
        }
    }
}
