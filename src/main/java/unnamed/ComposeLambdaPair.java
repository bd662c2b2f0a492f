/*
 * Bundles two callbacks and two flags into a three-argument Compose content lambda. The
 * constructor overload decides the variant: two Function0 callbacks give variant 0, which draws a
 * downloads list item inside an AnimatedVisibility scope, and two Function1 callbacks give variant
 * 1, which draws session step toggles inside a FlowRow. invoke casts each stored function back to
 * the type its constructor accepted.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.draw.DownloadsDialogKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaPair implements Function3 {
    public final int variant;
    public final boolean firstFlag;
    /**
     * Held as the common Function supertype so both overloads can share the fields; the casts in
     * invoke succeed only because each constructor fixes the variant that matches its argument
     * types.
     */
    public final Function firstFunction;
    public final boolean secondFlag;
    public final Function secondFunction;

    /**
     * Parameters come functions first, then flags, but the fields pair firstFlag with function and
     * secondFlag with function2.
     */
    public ComposeLambdaPair(Function0 function, Function0 function2, boolean z, boolean z2) {
        this.variant = 0;
        this.firstFlag = z;
        this.firstFunction = function;
        this.secondFlag = z2;
        this.secondFunction = function2;
    }

    public ComposeLambdaPair(Function1 function, boolean z, Function1 function2, boolean z2) {
        this.variant = 1;
        this.firstFunction = function;
        this.firstFlag = z;
        this.secondFunction = function2;
        this.secondFlag = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                Function0 function0 = (Function0) this.firstFunction;
                Function0 function02 = (Function0) this.secondFunction;
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Each flag is passed before its callback here, while variant 1 below passes each
                // callback before its flag.
                return DownloadsDialogKt.downloadsListItemSlot(this.firstFlag, function0, this.secondFlag, function02, AnimatedVisibility, composer, intValue);
            default:
                Function1 function1 = (Function1) this.firstFunction;
                Function1 function12 = (Function1) this.secondFunction;
                FlowRowScope FlowRow = (FlowRowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return ObservingPlanGeneratorScreenKt.sessionStepCardToggles(function1, this.firstFlag, function12, this.secondFlag, FlowRow, composer2, intValue2);
        }
    }
}
