/*
 * Implements thirty single-argument callbacks in one Function1, selected by the kind fixed at
 * construction: cases 0 through 28, plus a default that takes every other kind. Each branch casts
 * its argument to the type its caller supplies, reads the INSTANCE field of one
 * ComposableSingletons class and returns Unit. The one exception is case 26, which turns a Float
 * into a degree label. No branch keeps state, so one instance can be invoked any number of times
 * with the same effect.
 */
package unnamed;

import com.sollazo.core.telescope.model.FocusDirection;
import com.sollazo.domain.model.DashboardFeaturedHighlight;
import com.sollazo.domain.model.DashboardFeaturedObject;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventTimeSelectionDialogKt;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$EventsSettingsBottomSheetKt;
import com.sollazo.feature.events.presentation.models.EventSettingsState;
import com.sollazo.feature.menu.domain.model.DashboardHeroContent;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$FeaturedObjectsSectionKt;
import com.sollazo.feature.telescope.presentation.control.components.ComposableSingletons$FocuserControlsKt;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.ComposableSingletons$GalileanSatellitesScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterSettings;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ComposableSingletons$FilterSettingsDialogKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$EquipmentSelectionCardKt;
import com.sollazo.mobileobservatorypro.feature.search.FilterPreset;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$FilterSectionKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$FovFrameSettingsContentKt;
import com.sollazo.mobileobservatorypro.tools.MoonEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// No-op callbacks used as defaults by composable singletons; each only null-checks its argument.
public final class ComposableSingletonsLambda2 implements Function1 {
    /**
     * Chosen once per instance. Values 0 to 28 map to their own case, and anything else, such as
     * 29 or -1, falls through to the MoonEvent default.
     */
    public final int kind;

    /**
     * Only the kind is captured, because no branch needs any other data.
     */
    public ComposableSingletonsLambda2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Shared return value of every branch except case 26.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Cases 0 to 2 check Long, Boolean and Long. A null fails with NullPointerException
            // before the singleton is touched, and a wrong type fails with ClassCastException.
            case 0: {
                ((Long) obj).getClass();
                // Reading INSTANCE makes the JVM initialize the singleton class if that has not
                // happened yet. The branch does nothing else with it.
                ComposableSingletons$EquipmentSelectionCardKt singleton = ComposableSingletons$EquipmentSelectionCardKt.INSTANCE;
                return unit;
            }
            // Case 1 applies the same checks to a Boolean, which is neither stored nor returned.
            case 1: {
                ((Boolean) obj).getClass();
                ComposableSingletons$EquipmentSelectionCardKt singleton = ComposableSingletons$EquipmentSelectionCardKt.INSTANCE;
                return unit;
            }
            case 2: {
                ((Long) obj).getClass();
                ComposableSingletons$EquipmentSelectionCardKt singleton = ComposableSingletons$EquipmentSelectionCardKt.INSTANCE;
                return unit;
            }
            // Cases 3 to 8 are six identical String handlers. The cast accepts null, so a null
            // argument still reaches the singleton read and only then throws NullPointerException
            // at getClass.
            case 3: {
                String str = (String) obj;
                ComposableSingletons$EventDetailScreenKt singleton = ComposableSingletons$EventDetailScreenKt.INSTANCE;
                str.getClass();
                return unit;
            }
            case 4: {
                String str = (String) obj;
                ComposableSingletons$EventDetailScreenKt singleton = ComposableSingletons$EventDetailScreenKt.INSTANCE;
                str.getClass();
                return unit;
            }
            case 5: {
                String str = (String) obj;
                ComposableSingletons$EventDetailScreenKt singleton = ComposableSingletons$EventDetailScreenKt.INSTANCE;
                str.getClass();
                return unit;
            }
            case 6: {
                String str = (String) obj;
                ComposableSingletons$EventDetailScreenKt singleton = ComposableSingletons$EventDetailScreenKt.INSTANCE;
                str.getClass();
                return unit;
            }
            case 7: {
                String str = (String) obj;
                ComposableSingletons$EventDetailScreenKt singleton = ComposableSingletons$EventDetailScreenKt.INSTANCE;
                str.getClass();
                return unit;
            }
            case 8: {
                String str = (String) obj;
                ComposableSingletons$EventDetailScreenKt singleton = ComposableSingletons$EventDetailScreenKt.INSTANCE;
                str.getClass();
                return unit;
            }
            // Cases 9 to 12 take Double values and discard them once the checks pass. An Integer
            // or Float argument is not converted and fails the cast.
            case 9: {
                ((Double) obj).getClass();
                ComposableSingletons$EventTimeSelectionDialogKt singleton = ComposableSingletons$EventTimeSelectionDialogKt.INSTANCE;
                return unit;
            }
            case 10: {
                ((Double) obj).getClass();
                ComposableSingletons$EventTimeSelectionDialogKt singleton = ComposableSingletons$EventTimeSelectionDialogKt.INSTANCE;
                return unit;
            }
            case 11: {
                ((Double) obj).getClass();
                ComposableSingletons$EventTimeSelectionDialogKt singleton = ComposableSingletons$EventTimeSelectionDialogKt.INSTANCE;
                return unit;
            }
            case 12: {
                ((Double) obj).getClass();
                ComposableSingletons$EventTimeSelectionDialogKt singleton = ComposableSingletons$EventTimeSelectionDialogKt.INSTANCE;
                return unit;
            }
            // Case 13 checks the EventSettingsState after the singleton read, in the same order as
            // the String cases.
            case 13: {
                EventSettingsState eventSettingsState = (EventSettingsState) obj;
                ComposableSingletons$EventsSettingsBottomSheetKt singleton = ComposableSingletons$EventsSettingsBottomSheetKt.INSTANCE;
                eventSettingsState.getClass();
                return unit;
            }
            // Cases 14 to 16 each accept one dashboard model type. The cast fails if the argument
            // is not of that case's type.
            case 14: {
                DashboardFeaturedHighlight selectedHighlight = (DashboardFeaturedHighlight) obj;
                ComposableSingletons$FeaturedObjectsSectionKt singleton = ComposableSingletons$FeaturedObjectsSectionKt.INSTANCE;
                selectedHighlight.getClass();
                return unit;
            }
            case 15: {
                DashboardHeroContent activeHeroContent = (DashboardHeroContent) obj;
                ComposableSingletons$FeaturedObjectsSectionKt singleton = ComposableSingletons$FeaturedObjectsSectionKt.INSTANCE;
                activeHeroContent.getClass();
                return unit;
            }
            case 16: {
                DashboardFeaturedObject featuredObject = (DashboardFeaturedObject) obj;
                ComposableSingletons$FeaturedObjectsSectionKt singleton = ComposableSingletons$FeaturedObjectsSectionKt.INSTANCE;
                featuredObject.getClass();
                return unit;
            }
            // Cases 17 to 21 alternate between CelestialObjectFactory.Type and FilterPreset, all
            // tied to the FilterSection singleton. Cases 17, 19 and 21 behave the same, as do 18
            // and 20.
            case 17: {
                CelestialObjectFactory.Type type = (CelestialObjectFactory.Type) obj;
                ComposableSingletons$FilterSectionKt singleton = ComposableSingletons$FilterSectionKt.INSTANCE;
                type.getClass();
                return unit;
            }
            case 18: {
                FilterPreset preset = (FilterPreset) obj;
                ComposableSingletons$FilterSectionKt singleton = ComposableSingletons$FilterSectionKt.INSTANCE;
                preset.getClass();
                return unit;
            }
            case 19: {
                CelestialObjectFactory.Type type = (CelestialObjectFactory.Type) obj;
                ComposableSingletons$FilterSectionKt singleton = ComposableSingletons$FilterSectionKt.INSTANCE;
                type.getClass();
                return unit;
            }
            case 20: {
                FilterPreset preset = (FilterPreset) obj;
                ComposableSingletons$FilterSectionKt singleton = ComposableSingletons$FilterSectionKt.INSTANCE;
                preset.getClass();
                return unit;
            }
            case 21: {
                CelestialObjectFactory.Type type = (CelestialObjectFactory.Type) obj;
                ComposableSingletons$FilterSectionKt singleton = ComposableSingletons$FilterSectionKt.INSTANCE;
                type.getClass();
                return unit;
            }
            // Case 22 accepts a FilterSettings value and drops it after the null check.
            case 22: {
                FilterSettings newValue = (FilterSettings) obj;
                ComposableSingletons$FilterSettingsDialogKt singleton = ComposableSingletons$FilterSettingsDialogKt.INSTANCE;
                newValue.getClass();
                return unit;
            }
            // Case 23 checks the FocusDirection and returns Unit without acting on it.
            case 23: {
                FocusDirection direction = (FocusDirection) obj;
                ComposableSingletons$FocuserControlsKt singleton = ComposableSingletons$FocuserControlsKt.INSTANCE;
                direction.getClass();
                return unit;
            }
            // Cases 24 and 25 check Boolean and Float values before the singleton read and then
            // return Unit.
            case 24: {
                ((Boolean) obj).getClass();
                ComposableSingletons$FovFrameSettingsContentKt singleton = ComposableSingletons$FovFrameSettingsContentKt.INSTANCE;
                return unit;
            }
            case 25: {
                ((Float) obj).getClass();
                ComposableSingletons$FovFrameSettingsContentKt singleton = ComposableSingletons$FovFrameSettingsContentKt.INSTANCE;
                return unit;
            }
            // Case 26 is the only branch whose result is not Unit. Unboxing a null Float throws
            // NullPointerException. The int cast truncates toward zero, so 12.9f becomes 12 and
            // -3.7f becomes -3. NaN becomes 0, and values beyond the int range clamp to
            // Integer.MAX_VALUE or Integer.MIN_VALUE.
            case 26: {
                float floatValue = ((Float) obj).floatValue();
                ComposableSingletons$FovFrameSettingsContentKt singleton = ComposableSingletons$FovFrameSettingsContentKt.INSTANCE;
                // Passes the truncated number and the degree sign to
                // StringBuilderUtils.concatIntString and returns whatever that builds, so callers
                // of this kind receive a value other than Unit.
                return StringBuilderUtils.concatIntString((int) floatValue, "\u00b0");
            }
            // Case 27 checks an Integer and ignores it.
            case 27: {
                ((Integer) obj).getClass();
                ComposableSingletons$GalileanSatellitesScreenKt singleton = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
                return unit;
            }
            // Case 28 and the default share the MoonEvent cast. An out-of-range kind therefore
            // still expects a MoonEvent and throws ClassCastException for anything else.
            case 28: {
                MoonEvent event = (MoonEvent) obj;
                ComposableSingletons$GalileanSatellitesScreenKt singleton = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
                event.getClass();
                return unit;
            }
            default: {
                MoonEvent event = (MoonEvent) obj;
                ComposableSingletons$GalileanSatellitesScreenKt singleton = ComposableSingletons$GalileanSatellitesScreenKt.INSTANCE;
                event.getClass();
                return unit;
            }
        }
    }
}
