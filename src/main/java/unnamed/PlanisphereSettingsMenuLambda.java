/*
 * Holds the arguments of one PlanisphereSettingsMenuKt.toggleMenuIcon call and replays it when
 * invoked with a Composer and an Integer, returning that call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsMenuKt;

import kotlin.jvm.functions.Function2;

public final class PlanisphereSettingsMenuLambda implements Function2 {
    public final long firstColor;

    public final boolean selected;

    public final int index;

    public final long secondColor;

    public final long thirdColor;

    public final boolean enabled;

    /**
     * Constructor order (index, three longs, enabled, selected) differs from the call order in
     * invoke, which interleaves them as index, enabled, firstColor, selected, secondColor,
     * thirdColor.
     */
    public PlanisphereSettingsMenuLambda(int i, long l1, long l2, long l3, boolean flag, boolean flag1) {
        index = i;
        enabled = flag;
        firstColor = l1;
        selected = flag1;
        secondColor = l2;
        thirdColor = l3;
    }

    @Override
    public final Object invoke(Object ignored, Object ignored1) {
        // A null second argument throws on unboxing.
        return PlanisphereSettingsMenuKt.toggleMenuIcon(index, enabled, firstColor, selected, secondColor, thirdColor, (Composer) ignored, ((Integer) ignored1).intValue());
    }
}
