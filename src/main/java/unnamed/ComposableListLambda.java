/*
 * Adapts a fixed tab index and color into a three-argument Compose content lambda that draws a tab
 * indicator. Variant 0 hands its scope, composer and changed flags to the equipment list's
 * indicator; any other variant treats the first argument as a list of tab placements and calls the
 * sky-view settings indicator.
 */
package unnamed;

import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsBottomSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ComposableListLambda implements Function3 {
    public final int variant;
    public final int index;
    public final long color;

    /**
     * Arguments arrive as index, color, variant, an order that differs from the field order.
     */
    public ComposableListLambda(int i, long j, int i2) {
        this.variant = i2;
        this.index = i;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                TabIndicatorScope tabIndicatorScope = (TabIndicatorScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return EquipmentListScreenKt.tabIndicatorContent(this.index, this.color, tabIndicatorScope, composer, intValue);
            default:
                List tabPlacements = (List) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return SkyViewSettingsBottomSheetKt.tabRowIndicator(this.index, this.color, tabPlacements, composer2, intValue2);
        }
    }
}
