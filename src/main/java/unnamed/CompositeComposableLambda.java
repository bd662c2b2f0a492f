/*
 * Packs three objects and a float into one Function3. On invoke it passes them, together with the
 * caller's scope, Composer and int, to one of four composable functions chosen by kind: 0 for the
 * compact slider, 1 and 2 for the lunar and solar eclipse map cards, and any other value for the
 * planisphere settings dialog content. The fields are typed Object, so each kind depends on being
 * built with matching argument types.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData;
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.components.CompactSettingsSliderKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereDisplaySettingsViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class CompositeComposableLambda implements Function3 {
    /**
     * Picks the target in invoke; any value other than 0, 1 and 2, such as 3 or -1, goes to the
     * planisphere branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final float scale;

    /**
     * Fills the same fields as the general constructor, only with MutableState types for first and
     * second; the two constructors differ in parameter order, not in result.
     */
    public CompositeComposableLambda(MutableState state, float f, MutableState state2, Object obj, int i) {
        this.kind = i;
        this.first = state;
        this.scale = f;
        this.second = state2;
        this.third = obj;
    }

    public CompositeComposableLambda(Object obj, Object obj2, float f, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.scale = f;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The int is unboxed before the switch, so a null third argument throws
        // NullPointerException for every kind.
        int intValue = ((Integer) obj3).intValue();
        switch (this.kind) {
            case 0:
                return CompactSettingsSliderKt.compactSliderContent((List) this.first, (ClosedFloatingPointRange) this.second, this.scale, (Function1) this.third, (BoxWithConstraintsScope) obj, (Composer) obj2, intValue);
            case 1:
                // Casts happen only here, not at construction: a kind 1 instance whose third is
                // not a LunarEclipseVisibilityMapData is built without error but throws
                // ClassCastException on invoke.
                return EventDetailScreenKt.lunarEclipseMapCard((MutableState) this.first, this.scale, (MutableState) this.second, (LunarEclipseVisibilityMapData) this.third, (LazyStaggeredGridItemScope) obj, (Composer) obj2, intValue);
            case 2:
                return EventDetailScreenKt.solarEclipsePathMapCard((MutableState) this.first, this.scale, (MutableState) this.second, (SolarEclipsePathMapData) this.third, (LazyStaggeredGridItemScope) obj, (Composer) obj2, intValue);
            default:
                return PlanisphereDisplaySettingsDialogKt.invokePlanisphereDialogContent((PlanisphereDisplaySettingsViewModel) this.first, (Function0) this.second, this.scale, (State) this.third, (ColumnScope) obj, (Composer) obj2, intValue);
        }
    }
}
