/*
 * Restart lambda shared by several composables that take a Modifier plus changed and default
 * flags; kind picks which one is replayed when invoke runs. Kinds 0 to 2 set bit 0 of the stored
 * changed value and pass it through updateChangedFlags before calling the composable directly.
 * Kinds 3 and up hand the raw changed value to a restart helper in the target file. The Integer
 * argument from the Composer is used only as a null check.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.SkeletonLoaderKt;
import com.sollazo.designsystem.component.YearVisibilityCardKt;
import com.sollazo.feature.location.presentation.components.SkyQualityMapLegendKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunspotHistoryCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.XrayFluxCardKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotDispatcher implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changed;
    /**
     * defaultFlags is forwarded untouched in every kind; only changed is ever altered.
     */
    public final int defaultFlags;

    public ComposableSlotDispatcher(Modifier modifier, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object dirty) {
        Unit unit = Unit.INSTANCE;
        int defaultFlags = this.defaultFlags;
        int changed = this.changed;
        Modifier modifier = this.modifier;
        Composer composer2 = (Composer) composer;
        Integer num = (Integer) dirty;
        // kind is fixed at construction, so each instance always replays the same composable.
        switch (this.kind) {
            case 0:
                // Example: a stored changed of 6 becomes 7 after the OR, before updateChangedFlags
                // runs; a value that already has bit 0 set is unaffected by the OR.
                num.intValue();
                SkeletonLoaderKt.CelestialCalendarSkeleton(modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return unit;
            case 1:
                num.intValue();
                SkeletonLoaderKt.VisibilityBarSkeleton(modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return unit;
            case 2:
                num.intValue();
                SkyQualityMapLegendKt.SkyQualityMapLegend(modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return unit;
            case 3:
                num.getClass();
                // Here changed is passed exactly as stored, without the OR with 1 or
                // updateChangedFlags, and the same holds for every kind after this one.
                SkyViewScenesScreenKt.restartScenesComposable(modifier, composer2, changed, defaultFlags);
                return unit;
            case 4:
                num.getClass();
                SunspotHistoryCardKt.restartSunspotHistoryCard(modifier, composer2, changed, defaultFlags);
                return unit;
            case 5:
                num.getClass();
                SunspotHistoryCardKt.restartSunspotHistoryCardBody(modifier, composer2, changed, defaultFlags);
                return unit;
            case 6:
                num.getClass();
                TonightsBestScreenKt.restartTonightsBestSection(modifier, composer2, changed, defaultFlags);
                return unit;
            case 7:
                num.getClass();
                TwilightScreenKt.restartTwilightSection(modifier, composer2, changed, defaultFlags);
                return unit;
            case 8:
                num.getClass();
                XrayFluxCardKt.restartXrayFluxCard(modifier, composer2, changed, defaultFlags);
                return unit;
            case 9:
                num.getClass();
                XrayFluxCardKt.restartXrayFluxCardBody(modifier, composer2, changed, defaultFlags);
                return unit;
            default:
                num.getClass();
                // Any kind above 9, not only 10, falls through to the year visibility card.
                YearVisibilityCardKt.restartYearVisibilityCard(modifier, composer2, changed, defaultFlags);
                return unit;
        }
    }
}
