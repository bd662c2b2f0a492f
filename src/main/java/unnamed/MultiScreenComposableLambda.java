/*
 * Calls one of thirty static composable functions, chosen by the selector fixed at construction,
 * passing the captured long, the Composer and the unboxed Integer. Unlike Unit-returning wrappers,
 * invoke returns whatever the chosen function returns. Selectors 0 to 28 each map to one function;
 * every other value, including negative ones, reaches HorizonEditorDialogKt.j.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsMenuKt;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.feature.equipment.presentation.components.EquipmentListItemKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.location.presentation.HorizonEditorDialogKt;
import com.sollazo.feature.telescope.presentation.control.components.GotoPanelKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.GalileanSatellitesControlBarKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.GalileanSatellitesSpiralControlBarKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanelKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.shared.CelestialObjectDetailCardKt;

import kotlin.jvm.functions.Function2;

/**
 * Instances carry no other state, and each invoke reads only these two fields.
 */
public final class MultiScreenComposableLambda implements Function2 {
    public final int selector;
    /**
     * This long is passed unchanged as the first argument to whichever function the selector
     * picks.
     */
    public final long argument;

    public MultiScreenComposableLambda(long j, int i) {
        this.selector = i;
        this.argument = j;
    }

    /**
     * The Integer is unboxed and passed on in every branch, so a null second argument throws, and
     * a non-Composer first argument throws ClassCastException before any call is made.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Selector numbers do not follow the letter order of the target methods: 0 calls a, 2
        // calls h and 3 calls g. A selector therefore cannot be worked out from a method name.
        switch (this.selector) {
            // Selectors 0 to 9 all go to AugmentedSettingsMenuKt, covering methods a to h plus j
            // and k.
            case 0:
                return AugmentedSettingsMenuKt.a(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AugmentedSettingsMenuKt.b(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return AugmentedSettingsMenuKt.h(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return AugmentedSettingsMenuKt.g(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return AugmentedSettingsMenuKt.d(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return AugmentedSettingsMenuKt.e(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return AugmentedSettingsMenuKt.c(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return AugmentedSettingsMenuKt.k(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return AugmentedSettingsMenuKt.f(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return AugmentedSettingsMenuKt.j(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            // Selectors 10 and 11 each have a single target in their own class.
            case 10:
                return CelestialObjectDetailCardKt.d(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return DeepSkyImagePlacementPanelKt.h(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            // 12 calls b and 13 calls a, the reverse of their letter order.
            case 12:
                return EquipmentListItemKt.b(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return EquipmentListItemKt.a(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return EquipmentListScreenKt.a(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            // Selectors 15 to 20 all target EventDetailScreenKt, in the order Z0, m, W, j1, x, I.
            case 15:
                return EventDetailScreenKt.Z0(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return EventDetailScreenKt.m(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return EventDetailScreenKt.W(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return EventDetailScreenKt.j1(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return EventDetailScreenKt.x(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return EventDetailScreenKt.I(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return FovFrameSettingsContentKt.d(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            // Selectors 22 to 24 target GalileanSatellitesControlBarKt as a, c, b, and 25 and 26
            // target the spiral bar as c, b.
            case 22:
                return GalileanSatellitesControlBarKt.a(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return GalileanSatellitesControlBarKt.c(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return GalileanSatellitesControlBarKt.b(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return GalileanSatellitesSpiralControlBarKt.c(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return GalileanSatellitesSpiralControlBarKt.b(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            // Selectors 27 and 28 both target GotoPanelKt.
            case 27:
                return GotoPanelKt.i(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return GotoPanelKt.j(this.argument, (Composer) obj, ((Integer) obj2).intValue());
            // Any selector outside 0 to 28 lands here, so an unknown number calls
            // HorizonEditorDialogKt.j instead of failing.
            default:
                return HorizonEditorDialogKt.j(this.argument, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
