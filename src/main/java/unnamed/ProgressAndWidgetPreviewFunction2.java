/*
 * Wraps one of two composable calls as a two-argument function that takes a Composer and a boxed
 * integer. The constructor used fixes caseIndex: the color-first constructor sets 1 and routes
 * invoke to WidgetPreview_Klgx_Pg, and the modifier-first constructor sets 0 and routes to
 * LinearProgressIndicator_RIQooxk. Both paths pass the stored color, trackColor, modifier and bit
 * fields, so each invoke repeats the same call.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.WidgetPreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressAndWidgetPreviewFunction2 implements Function2 {
    /**
     * Only the constructors set this: 0 selects the progress indicator and any other value selects
     * the widget preview.
     */
    public final int caseIndex;
    public final long color;
    public final long trackColor;
    public final Modifier modifier;
    public final int changed;
    public final int changedBits;

    public ProgressAndWidgetPreviewFunction2(long color, long trackColor, Modifier modifier, int changed,
            int changedBits) {
        this.caseIndex = 1;
        this.color = color;
        this.trackColor = trackColor;
        this.modifier = modifier;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    public ProgressAndWidgetPreviewFunction2(Modifier modifier, long color, long trackColor, int changed,
            int changedBits) {
        this.caseIndex = 0;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changedArgument) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.a;
        int changed = this.changed;
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArgument;
                ((Integer) changedArgument).intValue();
                // The incoming integer is unboxed but never used. Instead, the stored changed
                // value with its lowest bit set goes to RecomposeScopeImplKt.a, and that result is
                // passed on.
                int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
                Modifier modifier = this.modifier;
                ProgressIndicatorKt.LinearProgressIndicator_RIQooxk(modifier, this.color, this.trackColor, composer, updatedChanged,
                        this.changedBits);
                return unit;
            }
            // Any caseIndex other than 0 lands here, so only the color-first constructor
            // (caseIndex 1) reaches the widget preview.
            default: {
                Composer composer = (Composer) composerArgument;
                ((Integer) changedArgument).intValue();
                int updatedChanged = RecomposeScopeImplKt.a(changed | 1);
                WidgetPreviewKt.WidgetPreview_Klgx_Pg(this.color, this.trackColor, this.modifier, composer, updatedChanged,
                        this.changedBits);
                return unit;
            }
        }
    }
}
