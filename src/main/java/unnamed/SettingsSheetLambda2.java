/*
 * Three-argument composable lambda that renders settings pager content for one of two bottom
 * sheets, sharing one PagerState. p1 is the page list, p2 the Composer and p3 the changed flags.
 * caseIndex 0 selects the planisphere sheet, and any other value selects the 3D solar system
 * sheet.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class SettingsSheetLambda2 implements Function3 {
    public final int caseIndex;
    public final PagerState pagerState;

    public SettingsSheetLambda2(PagerState pagerState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int caseIndex = this.caseIndex;
        PagerState pagerState = this.pagerState;
        // The casts run before the switch, so a wrong argument type throws whichever case is
        // selected. A null p3 throws during unboxing.
        List pages = (List) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        switch (caseIndex) {
            case 0:
                return PlanisphereSettingsBottomSheetKt.settingsPagerContent(pagerState, pages, composer, changed);
            default:
                return SolarSystem3DSettingsBottomSheetKt.settingsPagerContent(pagerState, pages, composer, changed);
        }
    }
}
