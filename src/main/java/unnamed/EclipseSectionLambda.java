/*
 * Calls a composable again with arguments captured earlier. Variants 0 and 1 draw the
 * upcoming-eclipses section from a number and an Ephemeris; any other variant rebuilds the Barlow
 * factor slider from a number and a Function1. invoke unboxes its Integer argument but ignores it
 * and uses the captured changed flags instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.variablestar.EclipsingBinaryDiagramKt;
import com.sollazo.designsystem.component.variablestar.Ephemeris;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EclipseSectionLambda implements Function2 {
    public final int variant;
    /**
     * Held as Object and cast to Ephemeris or Function1 by variant, so a mismatched pairing fails
     * with ClassCastException only when invoked.
     */
    public final Object argument;
    public final double value;
    public final int changedFlags;

    public EclipseSectionLambda(double d, Object obj, int i, int i2) {
        this.variant = i2;
        this.value = d;
        this.argument = obj;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changedFlags;
        Unit unit = Unit.INSTANCE;
        double d = this.value;
        Object obj3 = this.argument;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 before updateChangedFlags turns a stored value of 6 into 7, while
                // the default branch passes the flags on unchanged.
                EclipsingBinaryDiagramKt.UpcomingEclipsesSection(d, (Ephemeris) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                EclipsingBinaryDiagramKt.UpcomingEclipsesSection(d, (Ephemeris) obj3, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                FovFrameSettingsContentKt.rebuildBarlowFactorSlider(d, (Function1) obj3, composer3, i);
                return unit;
        }
    }
}
