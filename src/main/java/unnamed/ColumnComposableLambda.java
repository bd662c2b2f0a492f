/*
 * Routes three column bodies through one Function3 that takes a ColumnScope, a Composer and an
 * Integer change mask; the captured variant picks which body runs, and each gets the same captured
 * int and change callback.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;
import com.sollazo.feature.settings.presentation.SettingsScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ColumnComposableLambda implements Function3 {
    public final int variant;
    public final int value;
    public final Function1 onChange;

    /**
     * Parameters arrive as value, variant, onChange, unlike the field order, so callers must pass
     * value first.
     */
    public ColumnComposableLambda(int value, int variant, Function1 onChange) {
        this.variant = variant;
        this.value = value;
        this.onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        ColumnScope scope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        // A null or non-Integer third argument throws here.
        int changed = (Integer) p3;
        // Variants 0 and 1 pick their functions; any other value falls to the sky quality body,
        // and the chosen function's result is returned as is.
        switch (this.variant) {
            case 0:
                return MOCoordinateEntryBottomSheetKt.coordinateEntryContent(this.value, this.onChange, scope, composer, changed);
            case 1:
                return SettingsScreenKt.settingsContent(this.value, this.onChange, scope, composer, changed);
            default:
                return SkyQualitySummaryCardKt.skyQualityContent(this.value, this.onChange, scope, composer, changed);
        }
    }
}
