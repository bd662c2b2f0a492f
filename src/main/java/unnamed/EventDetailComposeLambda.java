/*
 * Captures every argument of a composable call so that call can be replayed later through the
 * Kotlin Function2 interface, whose two arguments are cast here to a Composer and an Integer. The
 * constructor stores map data, an int, a Modifier, a flag, the changed and defaults masks and a
 * variant. Each invoke forwards all of them, together with the Composer it is given, to one of two
 * EventDetailScreenKt functions picked by the variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventDetailComposeLambda implements Function2 {
    public final int variant;
    public final SolarEclipsePathMapData mapData;
    public final int value;
    public final Modifier modifier;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    public EventDetailComposeLambda(SolarEclipsePathMapData mapData, int value, Modifier modifier, boolean flag, int changed, int defaults, int variant) {
        this.variant = variant;
        this.mapData = mapData;
        this.value = value;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 reaches SolarEclipsePathMap; any other variant, not just 1, falls to the default
        // branch and calls SolarEclipsePathMapSection.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed mask reaches updateChangedFlags with its lowest bit forced on, while
                // defaults is passed exactly as stored.
                EventDetailScreenKt.SolarEclipsePathMap(this.mapData, this.value, this.modifier, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EventDetailScreenKt.SolarEclipsePathMapSection(this.mapData, this.value, this.modifier, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
