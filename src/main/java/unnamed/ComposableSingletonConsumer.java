/*
 * Single-argument Kotlin callback whose invoke casts its argument to the type one screen's
 * callback slot expects, checks it, touches that screen's Compose singleton holder and returns
 * Unit; a fixed index picks the branch. The checks come from the language: a cast to the wrong
 * type throws ClassCastException, and calling getClass on a null reference or unboxing a null
 * throws NullPointerException, so every index below 28 rejects null. Only index 7 computes a
 * value, a percentage label. Index 28, indices above it and negative indices share an Integer
 * branch that accepts null.
 */
package unnamed;

import android.net.Uri;

import com.sollazo.billing.model.PurchaseProduct;
import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$SavePresetDialogKt;
import com.sollazo.feature.premium.presentation.ComposableSingletons$PremiumScreenKt;
import com.sollazo.feature.telescope.presentation.connection.ComposableSingletons$ProtocolSelectionBottomSheetKt;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$PhotosSectionKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$SeeingTransparencyPickerKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ComposableSingletons$ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.ComposableSingletons$SatelliteDatabaseOverviewScreenKt;
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation.SatelliteDatabaseOverviewEvent;
import com.sollazo.mobileobservatorypro.feature.saturnmoons.presentation.ComposableSingletons$SaturnMoonsScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$SearchResultsListKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.ComposableSingletons$PlanisphereSettingsMenuKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsCategory;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$OverlaySettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.offscreentest.ComposableSingletons$OffscreenRenderTestScreenKt;
import com.sollazo.mobileobservatorypro.tools.MoonEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposableSingletonConsumer implements Function1 {
    /**
     * Fixes both the expected argument type and the holder touched; for example, 16 expects a
     * TelescopeProtocol and reads the ProtocolSelectionBottomSheet holder.
     */
    public final int caseIndex;

    public ComposableSingletonConsumer(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // Where the null check comes before the holder read, as in cases 1 to 6, a null argument
        // fails before that holder class is initialized; in cases such as 0 and 8 the holder is
        // read first.
        switch (i) {
            case 0: {
                String text = (String) obj;
                ComposableSingletons$ObservingPlanGeneratorScreenKt singletons = ComposableSingletons$ObservingPlanGeneratorScreenKt.INSTANCE;
                // getClass serves only as a null check on the incoming text, so an empty string
                // passes and the text is otherwise ignored.
                text.getClass();
                return unit;
            }
            // Cases 1 and 2 take a Double and cases 3 to 5 a Float, all for the offscreen render
            // test holder; each value is null-checked and then dropped.
            case 1: {
                ((Double) obj).getClass();
                ComposableSingletons$OffscreenRenderTestScreenKt singletons = ComposableSingletons$OffscreenRenderTestScreenKt.INSTANCE;
                return unit;
            }
            case 2: {
                ((Double) obj).getClass();
                ComposableSingletons$OffscreenRenderTestScreenKt singletons = ComposableSingletons$OffscreenRenderTestScreenKt.INSTANCE;
                return unit;
            }
            case 3: {
                ((Float) obj).getClass();
                ComposableSingletons$OffscreenRenderTestScreenKt singletons = ComposableSingletons$OffscreenRenderTestScreenKt.INSTANCE;
                return unit;
            }
            case 4: {
                ((Float) obj).getClass();
                ComposableSingletons$OffscreenRenderTestScreenKt singletons = ComposableSingletons$OffscreenRenderTestScreenKt.INSTANCE;
                return unit;
            }
            case 5: {
                ((Float) obj).getClass();
                ComposableSingletons$OffscreenRenderTestScreenKt singletons = ComposableSingletons$OffscreenRenderTestScreenKt.INSTANCE;
                return unit;
            }
            // A Float for the overlay settings holder, checked and dropped like the ones above.
            case 6: {
                ((Float) obj).getClass();
                ComposableSingletons$OverlaySettingsContentKt singletons = ComposableSingletons$OverlaySettingsContentKt.INSTANCE;
                return unit;
            }
            case 7: {
                // Unboxing the Float throws NullPointerException on null before any conversion
                // happens.
                float percent = (Float) obj;
                ComposableSingletons$OverlaySettingsContentKt singletons = ComposableSingletons$OverlaySettingsContentKt.INSTANCE;
                // The int cast truncates toward zero, so 42.9 becomes 42 and -0.7 becomes 0. The
                // result of StringBuilderUtils.concatIntString for that int and the percent sign
                // is returned instead of Unit.
                return StringBuilderUtils.concatIntString((int) percent, "%");
            }
            // Cases 8 to 13 serve the photos section holder: 8 and 11 take a Uri, while 9, 10, 12
            // and 13 take an Integer, and each is only null-checked.
            case 8: {
                Uri uri = (Uri) obj;
                ComposableSingletons$PhotosSectionKt singletons = ComposableSingletons$PhotosSectionKt.INSTANCE;
                uri.getClass();
                return unit;
            }
            case 9: {
                ((Integer) obj).getClass();
                ComposableSingletons$PhotosSectionKt singletons = ComposableSingletons$PhotosSectionKt.INSTANCE;
                return unit;
            }
            case 10: {
                ((Integer) obj).getClass();
                ComposableSingletons$PhotosSectionKt singletons = ComposableSingletons$PhotosSectionKt.INSTANCE;
                return unit;
            }
            case 11: {
                Uri uri = (Uri) obj;
                ComposableSingletons$PhotosSectionKt singletons = ComposableSingletons$PhotosSectionKt.INSTANCE;
                uri.getClass();
                return unit;
            }
            case 12: {
                ((Integer) obj).getClass();
                ComposableSingletons$PhotosSectionKt singletons = ComposableSingletons$PhotosSectionKt.INSTANCE;
                return unit;
            }
            case 13: {
                ((Integer) obj).getClass();
                ComposableSingletons$PhotosSectionKt singletons = ComposableSingletons$PhotosSectionKt.INSTANCE;
                return unit;
            }
            // Cases 14 to 16 null-check a planisphere settings category, a purchase product and a
            // telescope protocol, each for its own screen holder.
            case 14: {
                PlanisphereSettingsCategory category = (PlanisphereSettingsCategory) obj;
                ComposableSingletons$PlanisphereSettingsMenuKt singletons = ComposableSingletons$PlanisphereSettingsMenuKt.INSTANCE;
                category.getClass();
                return unit;
            }
            case 15: {
                PurchaseProduct product = (PurchaseProduct) obj;
                ComposableSingletons$PremiumScreenKt singletons = ComposableSingletons$PremiumScreenKt.INSTANCE;
                product.getClass();
                return unit;
            }
            case 16: {
                TelescopeProtocol protocol = (TelescopeProtocol) obj;
                ComposableSingletons$ProtocolSelectionBottomSheetKt singletons = ComposableSingletons$ProtocolSelectionBottomSheetKt.INSTANCE;
                protocol.getClass();
                return unit;
            }
            // A satellite database overview event, null-checked and otherwise ignored.
            case 17: {
                SatelliteDatabaseOverviewEvent event = (SatelliteDatabaseOverviewEvent) obj;
                ComposableSingletons$SatelliteDatabaseOverviewScreenKt singletons = ComposableSingletons$SatelliteDatabaseOverviewScreenKt.INSTANCE;
                event.getClass();
                return unit;
            }
            // Cases 18 to 22 all read the Saturn moons holder with different argument types: an
            // Integer, two MoonEvent slots, a Float and a TimeAdjustment.
            case 18: {
                ((Integer) obj).getClass();
                ComposableSingletons$SaturnMoonsScreenKt singletons = ComposableSingletons$SaturnMoonsScreenKt.INSTANCE;
                return unit;
            }
            case 19: {
                MoonEvent event = (MoonEvent) obj;
                ComposableSingletons$SaturnMoonsScreenKt singletons = ComposableSingletons$SaturnMoonsScreenKt.INSTANCE;
                event.getClass();
                return unit;
            }
            case 20: {
                MoonEvent event = (MoonEvent) obj;
                ComposableSingletons$SaturnMoonsScreenKt singletons = ComposableSingletons$SaturnMoonsScreenKt.INSTANCE;
                event.getClass();
                return unit;
            }
            case 21: {
                ((Float) obj).getClass();
                ComposableSingletons$SaturnMoonsScreenKt singletons = ComposableSingletons$SaturnMoonsScreenKt.INSTANCE;
                return unit;
            }
            case 22: {
                TimeAdjustment adjustment = (TimeAdjustment) obj;
                ComposableSingletons$SaturnMoonsScreenKt singletons = ComposableSingletons$SaturnMoonsScreenKt.INSTANCE;
                adjustment.getClass();
                return unit;
            }
            // Four String slots of the save-preset dialog share identical handling, so any index
            // from 23 to 26 behaves the same for the same text.
            case 23: {
                String text = (String) obj;
                ComposableSingletons$SavePresetDialogKt singletons = ComposableSingletons$SavePresetDialogKt.INSTANCE;
                text.getClass();
                return unit;
            }
            case 24: {
                String text = (String) obj;
                ComposableSingletons$SavePresetDialogKt singletons = ComposableSingletons$SavePresetDialogKt.INSTANCE;
                text.getClass();
                return unit;
            }
            case 25: {
                String text = (String) obj;
                ComposableSingletons$SavePresetDialogKt singletons = ComposableSingletons$SavePresetDialogKt.INSTANCE;
                text.getClass();
                return unit;
            }
            case 26: {
                String text = (String) obj;
                ComposableSingletons$SavePresetDialogKt singletons = ComposableSingletons$SavePresetDialogKt.INSTANCE;
                text.getClass();
                return unit;
            }
            case 27: {
                // A CelestialObject from the search results list; a null object throws before Unit
                // is returned.
                CelestialObject celestialObject = (CelestialObject) obj;
                ComposableSingletons$SearchResultsListKt singletons = ComposableSingletons$SearchResultsListKt.INSTANCE;
                celestialObject.getClass();
                return unit;
            }
            case 28: {
                // Unlike the branches above, the Integer is only cast and never dereferenced, so
                // null passes through and invoke still returns Unit; a non-Integer argument still
                // throws ClassCastException.
                Integer value = (Integer) obj;
                ComposableSingletons$SeeingTransparencyPickerKt singletons = ComposableSingletons$SeeingTransparencyPickerKt.INSTANCE;
                return unit;
            }
            // Covers 29 and every other unmatched index with the same Integer handling as 28,
            // reading the seeing and transparency picker holder.
            default: {
                Integer value = (Integer) obj;
                ComposableSingletons$SeeingTransparencyPickerKt singletons = ComposableSingletons$SeeingTransparencyPickerKt.INSTANCE;
                return unit;
            }
        }
    }
}
