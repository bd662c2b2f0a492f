/*
 * Wraps a pager state and a coroutine scope as a two-argument composable that renders a bottom
 * sheet's settings pager content. Variant 0 selects the planisphere sheet and any other value
 * selects the 3D solar system sheet. Both receive the same pager state, scope, composer and
 * unboxed change flags.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsSheetContent2 implements Function2 {
    public final int variant;
    public final PagerState pagerState;
    public final CoroutineScope coroutineScope;

    public SettingsSheetContent2(int i, PagerState pagerState, CoroutineScope coroutineScope) {
        this.variant = i;
        this.pagerState = pagerState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        PagerState pagerState = this.pagerState;
        CoroutineScope coroutineScope = this.coroutineScope;
        Composer composer = (Composer) obj;
        // The flags are unboxed before the switch, so a null argument throws for both variants.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return PlanisphereSettingsBottomSheetKt.settingsPagerContent(pagerState, coroutineScope, composer, intValue);
            default:
                return SolarSystem3DSettingsBottomSheetKt.settingsPagerContent(pagerState, coroutineScope, composer, intValue);
        }
    }
}
