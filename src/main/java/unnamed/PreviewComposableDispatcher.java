/*
 * Compose content lambda that renders exactly one preview, picked by branch, into the supplied
 * composer and returns Unit. Branches 0 to 28 each name a preview, and any other value falls to
 * the double-star error preview. There are two calling forms: most branches forward the stored
 * changedFlags untouched, while the current-location, day-header and day-visibility branches set
 * bit 0 and pass the result through RecomposeScopeImplKt.a first. In every branch the forwarded
 * flags come from the constructor, not from the invoke argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.CometVisibilityGuideCardKt;
import com.sollazo.designsystem.component.DayVisibilityCardKt;
import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.feature.events.presentation.components.DayHeaderKt;
import com.sollazo.feature.events.presentation.components.DeletePresetConfirmDialogKt;
import com.sollazo.feature.location.presentation.components.CurrentLocationCardKt;
import com.sollazo.feature.menu.presentation.components.DashboardHeroCardKt;
import com.sollazo.feature.menu.presentation.components.DashboardToolbarKt;
import com.sollazo.feature.skyview.presentation.CelestialObjectPopupLegacyStyleKt;
import com.sollazo.feature.telescope.presentation.control.components.ConnectionStatusBadgeKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.CelestialObjectThumbnailKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.CustomObservationIconPickerKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.ColorPickerDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionPopupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComposableDispatcher implements Function2 {
    /**
     * Fixed at construction, so one instance always renders the same preview however often it is
     * invoked.
     */
    public final int branch;
    /**
     * Most branches forward this as given; branches 10 to 12 and 17 to 21 forward
     * RecomposeScopeImplKt.a(changedFlags | 1) instead.
     */
    public final int changedFlags;

    /**
     * Flags come first and branch second, the reverse of the field order. Both are int, so swapped
     * arguments still compile and silently pick another preview.
     */
    public PreviewComposableDispatcher(int changedFlags, int branch) {
        this.branch = branch;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) composerArg;
        // The cast runs for every branch, so a second argument that is not an Integer fails even
        // where it is never read. A null passes the cast but throws when branches 10 to 12 or 17
        // to 21 unbox it.
        Integer changed = (Integer) changedArg;
        switch (branch) {
            case 0: {
                // Each branch returns at once, so no case falls through into the next preview.
                CelestialObjectPopupLegacyStyleKt.CelestialObjectPopupLegacyStylePreview(composer, changedFlags);
                return unit;
            }
            case 1: {
                CelestialObjectSelectionPopupKt.CelestialObjectSelectionPopupPreview(composer, changedFlags);
                return unit;
            }
            case 2: {
                // Several files supply more than one preview: branches 2-3, 6-7, 10-12, 15-16,
                // 17-19, 20-21 and 25 onward each share a file, so the branch number, not the
                // file, identifies a preview.
                CelestialObjectThumbnailKt.CelestialObjectThumbnailPreview(composer, changedFlags);
                return unit;
            }
            case 3: {
                CelestialObjectThumbnailKt.CelestialObjectThumbnailFallbackPreview(composer, changedFlags);
                return unit;
            }
            case 4: {
                ColorPickerDialogKt.ColorPickerDialogPreview(composer, changedFlags);
                return unit;
            }
            case 5: {
                CometVisibilityGuideCardKt.CometVisibilityGuideCardPreview(composer, changedFlags);
                return unit;
            }
            case 6: {
                ConnectionStatusBadgeKt.ConnectionStatusBadgeConnectedPreview(composer, changedFlags);
                return unit;
            }
            case 7: {
                ConnectionStatusBadgeKt.ConnectionStatusBadgeDisconnectedPreview(composer, changedFlags);
                return unit;
            }
            case 8: {
                ConstellationSettingsDialogKt.ConstellationSettingsDialogPreview(composer, changedFlags);
                return unit;
            }
            case 9: {
                CreateObservationLogScreenKt.CreateObservationLogScreenPreview(composer, changedFlags);
                return unit;
            }
            case 10: {
                changed.intValue();
                // Example: changedFlags 4 becomes 4 | 1 = 5 before RecomposeScopeImplKt.a receives
                // it; changedFlags 5 is passed on as 5, since bit 0 is already set.
                CurrentLocationCardKt.CurrentLocationCardCompactPreview(composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return unit;
            }
            case 11: {
                changed.intValue();
                CurrentLocationCardKt.CurrentLocationCardPreview(composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return unit;
            }
            case 12: {
                changed.intValue();
                CurrentLocationCardKt.CurrentLocationCardNullPreview(composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return unit;
            }
            case 13: {
                // Branch 13 returns to forwarding changedFlags unchanged, as do branches 14 to 16
                // and 22 onward.
                CustomObservationIconPickerKt.CustomObservationIconPickerPreview(composer, changedFlags);
                return unit;
            }
            case 14: {
                DashboardHeroCardKt.DashboardHeroCardPreview(composer, changedFlags);
                return unit;
            }
            case 15: {
                DashboardToolbarKt.DashboardToolbarPreview(composer, changedFlags);
                return unit;
            }
            case 16: {
                DashboardToolbarKt.DashboardToolbarCompactPreview(composer, changedFlags);
                return unit;
            }
            case 17: {
                changed.intValue();
                DayHeaderKt.DayHeaderPreview(composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return unit;
            }
            case 18: {
                changed.intValue();
                DayHeaderKt.DayHeaderNoMoonrisePreview(composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return unit;
            }
            case 19: {
                changed.intValue();
                // DayEventsCardPreview is defined in DayHeaderKt, so branch 19 uses the same flag
                // handling as the other day-header branches.
                DayHeaderKt.DayEventsCardPreview(composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return unit;
            }
            case 20: {
                changed.intValue();
                DayVisibilityCardKt.DayVisibilityCardPreview(composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return unit;
            }
            case 21: {
                changed.intValue();
                DayVisibilityCardKt.DayVisibilityCardLoadingPreview(composer, RecomposeScopeImplKt.a(changedFlags | 1));
                return unit;
            }
            case 22: {
                DeepSkySettingsDialogKt.DeepSkySettingsDialogPreview(composer, changedFlags);
                return unit;
            }
            case 23: {
                DeletePresetConfirmDialogKt.DeletePresetConfirmDialogPreview(composer, changedFlags);
                return unit;
            }
            case 24: {
                DisplaySettingsDialogKt.DisplaySettingsDialogPreview(composer, changedFlags);
                return unit;
            }
            case 25: {
                DoubleStarCardKt.DoubleStarCardPreview(composer, changedFlags);
                return unit;
            }
            case 26: {
                DoubleStarCardKt.DoubleStarCardLoadingPreview(composer, changedFlags);
                return unit;
            }
            case 27: {
                DoubleStarCardKt.DoubleStarCardEmptyPreview(composer, changedFlags);
                return unit;
            }
            case 28: {
                DoubleStarCardKt.DoubleStarCardCompactPreview(composer, changedFlags);
                return unit;
            }
            // Reached by branch 29 and by any branch outside 0 to 28, negatives included, so an
            // unexpected branch renders this preview instead of failing.
            default: {
                DoubleStarCardKt.DoubleStarCardErrorPreview(composer, changedFlags);
                return unit;
            }
        }
    }
}
