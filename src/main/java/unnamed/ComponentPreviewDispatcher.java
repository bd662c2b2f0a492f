/*
 * Routes one call shape, a Modifier plus a composer and two int masks, to one of thirty composable
 * functions chosen by the index fixed at construction. Each instance captures its modifier and
 * masks once. Every later invoke(composer, changed) replays the call for that index with the
 * composer it is given, then returns Unit. The changed argument is only null-checked and its value
 * is never used. The masks are always the captured ones, adjusted in five branches, and any index
 * outside 0 to 28 lands on the default branch.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.designsystem.component.DayVisibilityCardKt;
import com.sollazo.designsystem.component.MODropdownMenuKt;
import com.sollazo.designsystem.component.MORedFilterOverlayKt;
import com.sollazo.designsystem.component.MORedFilterSettingsKt;
import com.sollazo.designsystem.component.MORedFilterViewOverlayKt;
import com.sollazo.designsystem.component.MOSolarActivityCardKt;
import com.sollazo.designsystem.component.MOSpaceWeatherAlertsCardKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.location.presentation.components.BortleLightPollutionMapPreviewKt;
import com.sollazo.feature.menu.presentation.components.MenuGridKt;
import com.sollazo.feature.menu.presentation.components.MenuItemComponentsKt;
import com.sollazo.feature.menu.presentation.components.MenuTileKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.premium.presentation.components.PremiumFeatureCarouselKt;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchResultsListKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.AuroraCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.EquationOfTimeCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComponentPreviewDispatcher implements Function2 {
    /**
     * Selects the target in invoke: values 0 to 28 have their own case, and every other value,
     * including negatives, takes the default.
     */
    public final int index;
    /**
     * Passed unchanged as the first argument to whichever target the index picks.
     */
    public final Modifier modifier;
    /**
     * First int mask for the target. Most branches forward it as is, while branches 13 to 16 and
     * 25 set bit 0 and pass it through updateChangedFlags first.
     */
    public final int changedFlags;
    /**
     * Second int mask, forwarded untouched by every branch.
     */
    public final int changedFlags1;

    /**
     * The index comes last in the parameter list but is assigned first. Callers must pass it in
     * the fourth position, and because the three parameters after the modifier are all ints, a
     * swap still type-checks.
     */
    public ComponentPreviewDispatcher(Modifier modifier, int changedFlags, int changedFlags1, int index) {
        this.index = index;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    /**
     * The two Object parameters are unchecked at compile time: composer must be a Composer and
     * changed an Integer, or the casts below throw ClassCastException before any composable runs.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        int changedFlags1 = this.changedFlags1;
        int changedFlags = this.changedFlags;
        Modifier modifier = this.modifier;
        Composer currentComposer = (Composer) composer;
        Integer changedValue = (Integer) changed;
        switch (index) {
            case 0:
                // getClass() acts only as a null check on the boxed changed value. A null throws
                // NullPointerException here, before the target is called.
                changedValue.getClass();
                // Member b gets the same four arguments as every other plain branch, and nothing
                // in this class depends on what it does.
                AndroidCursorHandle_androidKt.b(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            // Cases 1 to 3 reach three members of the same class, and each passes both masks
            // exactly as captured.
            case 1:
                changedValue.getClass();
                AstroCalculatorsScreenKt.AstroCalculatorsHeader(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 2:
                changedValue.getClass();
                AstroCalculatorsScreenKt.AstroCalculatorsFooter(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 3:
                changedValue.getClass();
                AstroCalculatorsScreenKt.AstroCalculatorsIntro(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 4:
                changedValue.getClass();
                AuroraCardKt.AuroraCardHeader(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 5:
                changedValue.getClass();
                AuroraCardKt.AuroraCardLegend(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 6:
                changedValue.getClass();
                BortleLightPollutionMapPreviewKt.BortleLightPollutionMapPreview(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 7:
                changedValue.getClass();
                CelestialObjectInfoPopupKt.CelestialObjectInfoPopupHeader(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 8:
                changedValue.getClass();
                DayVisibilityCardKt.DayVisibilityCardLegend(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 9:
                changedValue.getClass();
                EquationOfTimeCardKt.EquationOfTimeCardHeader(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 10:
                changedValue.getClass();
                EquationOfTimeCardKt.EquationOfTimeCardLegend(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 11:
                changedValue.getClass();
                EventDetailScreenKt.EventDetailHeader(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 12:
                changedValue.getClass();
                FavoriteEventsScreenKt.FavoriteEventsEmptyState(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 13:
                // intValue() does the null check here instead of getClass(). Both throw
                // NullPointerException on null, and the result is discarded.
                changedValue.intValue();
                // Unlike the plain branches, the first mask gets bit 0 set before
                // updateChangedFlags, so a captured 6 enters as 7 and a captured 7 stays 7. The
                // second mask still goes through unchanged, and cases 14, 15, 16 and 25 follow the
                // same rule.
                MODropdownMenuKt.MODropdownMenuDivider(modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags1);
                return unit;
            case 14:
                changedValue.intValue();
                MORedFilterOverlayKt.MORedFilterOverlay(modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags1);
                return unit;
            case 15:
                changedValue.intValue();
                MORedFilterSettingsKt.MORedFilterSettings(modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags1);
                return unit;
            case 16:
                changedValue.intValue();
                MORedFilterViewOverlayKt.MORedFilterViewOverlay(modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags1);
                return unit;
            case 17:
                changedValue.getClass();
                MOSolarActivityCardKt.MOSolarActivityCardHeader(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 18:
                changedValue.getClass();
                MOSpaceWeatherAlertsCardKt.MOSpaceWeatherAlertsCardHeader(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 19:
                changedValue.getClass();
                MenuGridKt.MenuGridHeader(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 20:
                changedValue.getClass();
                MenuItemComponentsKt.MenuItemDivider(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 21:
                changedValue.getClass();
                MenuTileKt.MenuTileBadge(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 22:
                changedValue.getClass();
                ObjectListScreenKt.ObjectListEmptyState(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 23:
                changedValue.getClass();
                ObjectListScreenKt.ObjectListLoadingState(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 24:
                changedValue.getClass();
                ObservingListDetailScreenKt.ObservingListDetailEmptyState(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 25:
                changedValue.intValue();
                // Same mask handling as cases 13 to 16: a captured 0 enters updateChangedFlags as
                // 1.
                PremiumFeatureCarouselKt.PremiumFeatureCarousel(modifier, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags1);
                return unit;
            case 26:
                changedValue.getClass();
                PremiumScreenKt.PremiumHeader(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 27:
                changedValue.getClass();
                PremiumScreenKt.PremiumFeatureList(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            case 28:
                changedValue.getClass();
                PremiumScreenKt.PremiumFooter(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
            // Catches index 29 and any value not matched above, so an index of -1 or 40 also lands
            // here rather than failing.
            default:
                changedValue.getClass();
                // As in the plain cases, both masks are forwarded as captured.
                SearchResultsListKt.SearchResultsEmptyState(modifier, currentComposer, changedFlags, changedFlags1);
                return unit;
        }
    }
}
