/*
 * Packs the arguments of one of four composable calls into generic slots so the call can be
 * replayed as a function of a Composer and a second value that is not read. Variant 0 renders one
 * tab of the tonight's-best screen. The other variants open a zoomable orbit, pulsation or
 * non-radial diagram dialog for variable-star data. The Object slots are cast to the types each
 * target expects only when invoke runs, so a wrongly built instance fails at that point.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.variablestar.EclipsingBinaryParams;
import com.sollazo.designsystem.component.variablestar.Ephemeris;
import com.sollazo.designsystem.component.variablestar.LightCurveShape;
import com.sollazo.designsystem.component.variablestar.NonRadialPulsationParams;
import com.sollazo.designsystem.component.variablestar.PulsatingStarParams;
import com.sollazo.designsystem.component.variablestar.VariableStarData;
import com.sollazo.designsystem.component.variablestar.ZoomableDialogsKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestTab;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestUiState;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final int variant;

    /**
     * For variant 0 the five slots hold the tab, the UI state, the view model, the grid state and
     * a Function2. For the dialogs they hold the star data, the light-curve shape, a parameter
     * object, the ephemeris and a String.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Passed unchanged as the fourth argument of every target.
     */
    public final double value;

    public final Object fourth;

    public final Object fifth;

    public final Function0 callback;

    public final int $$changed;

    public DialogContentLambda(Object first, Object second, Object third, double value, Object fourth, Object fifth, Function0 callback, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.value = value;
        this.fourth = fourth;
        this.fifth = fifth;
        this.callback = callback;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The second argument is never read or cast, so any value is accepted, including null. The
        // first must be a Composer or the cast throws.
        switch (this.variant) {
            case 0:
                // Every variant sets bit 0 and passes the mask through updateChangedFlags.
                TonightsBestScreenKt.TonightsBestTabContent((TonightsBestTab) this.first, (TonightsBestUiState) this.second, (TonightsBestViewModel) this.third, this.value, (LazyGridState) this.fourth, (Function2) this.fifth, this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ZoomableDialogsKt.ZoomableOrbitDiagramDialog((VariableStarData) this.first, (LightCurveShape) this.second, (EclipsingBinaryParams) this.third, this.value, (Ephemeris) this.fourth, (String) this.fifth, this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                ZoomableDialogsKt.ZoomablePulsationDiagramDialog((VariableStarData) this.first, (LightCurveShape) this.second, (PulsatingStarParams) this.third, this.value, (Ephemeris) this.fourth, (String) this.fifth, this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Any variant other than 0, 1 or 2 opens the non-radial diagram dialog.
            default:
                ZoomableDialogsKt.ZoomableNonRadialDiagramDialog((VariableStarData) this.first, (LightCurveShape) this.second, (NonRadialPulsationParams) this.third, this.value, (Ephemeris) this.fourth, (String) this.fifth, this.callback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
