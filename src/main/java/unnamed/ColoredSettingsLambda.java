/*
 * Wraps a captured color and a variant number as a two-argument Compose content lambda. When
 * invoked with a Composer and a boxed Integer, it passes the color, the Composer and the unboxed
 * integer, in that order, to a static content function picked by the variant, and returns whatever
 * that function returns. Variants 0 to 21 each name one target, and every other value falls
 * through to the twilight diagram's colorIconContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.feature.planisphere.presentation.PlanisphereScreenKt;
import com.sollazo.feature.skyview.presentation.SkyViewScreenKt;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.components.SaturnMoonsSpiralControlBarKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.SearchScreenKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneDetailsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightDiagramFullscreenDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsMenuKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenuKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsMenuKt;

import kotlin.jvm.functions.Function2;

public final class ColoredSettingsLambda implements Function2 {
    /**
     * Selects the target in invoke and is fixed at construction, so one instance always calls the
     * same function. For example, 16 calls SkyViewSettingsMenuKt.colorDotContent, while 22 or -1
     * both reach the default branch.
     */
    public final int variant;
    /**
     * Passed unchanged as the first argument to every target, so all variants share one color
     * value.
     */
    public final long color;

    /**
     * The color comes first and the variant second, the reverse of the field order. Because an int
     * widens to long, a call that passes two int literals compiles either way round, so the order
     * must be checked by hand.
     */
    public ColoredSettingsLambda(long j, int i) {
        this.variant = i;
        this.color = j;
    }

    /**
     * obj must be a Composer and obj2 an Integer. Any other type throws ClassCastException before
     * the target runs, and a null obj2 throws NullPointerException when it is unboxed.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch makes the same three-argument call and differs only in the owning class and
        // function name, so a new target needs only one more case of that shape.
        switch (this.variant) {
            case 0:
                return ObservatoryDashboardScreenKt.colorAccentContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return PlanisphereScreenKt.colorSwatchContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return PlanisphereScreenKt.colorIconContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return PlanisphereScreenKt.colorLabelContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return PlanisphereSettingsMenuKt.colorSwatchContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return SaturnMoonsSpiralControlBarKt.colorIconContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return SaturnMoonsSpiralControlBarKt.colorLabelContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return SceneDetailsBottomSheetKt.colorSwatchContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return SceneDetailsBottomSheetKt.colorIconContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return SceneDetailsBottomSheetKt.colorLabelContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return SearchScreenKt.colorIconContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return SkyViewScreenKt.colorSwatchContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return SkyViewScreenKt.colorIconContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return SkyViewSettingsMenuKt.colorSwatchContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return SkyViewSettingsMenuKt.colorIconContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return SkyViewSettingsMenuKt.colorLabelContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return SkyViewSettingsMenuKt.colorDotContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return SkyViewSettingsMenuKt.colorBadgeContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return SkyViewSettingsMenuKt.colorBarContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return SolarSystem3DSettingsMenuKt.colorSwatchContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return SolarSystem3DSettingsMenuKt.colorIconContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return TelescopeControlScreenKt.colorIconContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
            // Catches any variant outside 0 to 21, including negative numbers, so no value leaves
            // invoke without a call.
            default:
                return TwilightDiagramFullscreenDialogKt.colorIconContent(this.color, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
