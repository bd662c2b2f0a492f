/*
 * Forwards a stored list and stored changed value, with the Composer passed to invoke, to one card
 * items composable picked by variant, then returns Unit. All three values are fixed at
 * construction, so each instance always renders the same body.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.designsystem.component.MOCelestialCalendarCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.SatelliteDetailsCardKt;
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda9 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final List items;

    public final int changed;

    public CardContentLambda9(List list, int i, int i2) {
        this.variant = i2;
        this.items = list;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.changed;
        List list = this.items;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Variants 0 to 3 map to the double star, celestial calendar, satellite items and
        // satellite entries bodies; any other value, such as 4, reaches the telescope body.
        switch (this.variant) {
            case 0:
                DoubleStarCardKt.DoubleStarCardItems(list, composer, i);
                return unit;
            case 1:
                MOCelestialCalendarCardKt.CelestialCalendarCardItems(list, composer, i);
                return unit;
            case 2:
                SatelliteDetailsCardKt.SatelliteDetailsCardItems(list, composer, i);
                return unit;
            case 3:
                SatelliteDetailsCardKt.SatelliteDetailsCardEntries(list, composer, i);
                return unit;
            default:
                TelescopeObjectDetailBottomSheetKt.TelescopeObjectDetailItems(list, composer, i);
                return unit;
        }
    }
}
