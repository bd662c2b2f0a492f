/*
 * Runs MOSolarEclipsePromotionBanner with a captured title, subtitle, dismiss and click callbacks
 * and a modifier, under the Composer it is invoked with. The variant field selects a branch, but
 * both branches make the same call with the same arguments, so every variant draws the same
 * banner.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.menu.presentation.components.MOSolarEclipsePromotionBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SolarEclipseBannerContent implements Function2 {
    /**
     * Any int is accepted; 0 takes the first case and all others take the default, with no
     * difference in the result.
     */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final Function0 onDismiss;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags2;

    public SolarEclipseBannerContent(String title, String subtitle, Function0 onDismiss, Function0 onClick, Modifier modifier, int changedFlags, int changedFlags2, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        switch (variant) {
            case 0:
                {
                    // Only the Composer is used; the Integer is cast and null-checked through
                    // getClass, then dropped.
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The stored first flag word gets the force bit and is refreshed by
                    // updateChangedFlags; changedFlags2 is passed as captured.
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    MOSolarEclipsePromotionBannerKt.MOSolarEclipsePromotionBanner(this.title, subtitle, onDismiss, onClick, modifier, composer, updatedChangedFlags, changedFlags2);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    MOSolarEclipsePromotionBannerKt.MOSolarEclipsePromotionBanner(this.title, subtitle, onDismiss, onClick, modifier, composer, updatedChangedFlags, changedFlags2);
                    return unit;
                }
        }
    }
}
