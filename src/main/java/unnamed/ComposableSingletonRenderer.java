/*
 * Turns one fixed integer selector into a two-argument function that hands a Composer and an
 * Integer to one of many static functions on Compose singleton holder classes, and returns
 * whatever that function returns. The selector is set at construction, so a given instance always
 * routes to the same target. invoke only casts its two arguments and dispatches on the selector;
 * it holds no other state.
 */
package unnamed;

import androidx.compose.runtime.ComposableSingletons$CompositionKt;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$CometVisibilityGuideCardKt;
import com.sollazo.feature.location.presentation.components.ComposableSingletons$CurrentLocationCardKt;
import com.sollazo.feature.skyview.presentation.ComposableSingletons$CelestialObjectPopupComposeKt;
import com.sollazo.feature.skyview.presentation.ComposableSingletons$CelestialObjectPopupLegacyStyleKt;
import com.sollazo.feature.telescope.presentation.control.components.ComposableSingletons$ConnectionStatusBadgeKt;
import com.sollazo.mobileobservatorypro.examples.ComposableSingletons$ComposeExampleActivityKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ComposableSingletons$CreateObservationLogScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$CelestialObjectThumbnailKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.ComposableSingletons$ColorPickerDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$ConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.skyview.ComposableSingletons$CelestialObjectSelectionPopupKt;

import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Kotlin Function2 interface, so Kotlin callers can use it as a (Composer,
 * Integer) lambda, the shape Compose uses for composable lambdas.
 */
public final class ComposableSingletonRenderer implements Function2 {
    /**
     * Picks the target that invoke forwards to. It is written once in the constructor and never
     * changed, so repeated invocations of one instance always reach the same function.
     */
    public final int selector;

    public ComposableSingletonRenderer(int selector) {
        this.selector = selector;
    }

    /**
     * Both arguments are cast without checks. A first argument that is not a Composer, or a second
     * that is not an Integer, fails with ClassCastException before any target runs. A null passes
     * both casts and is forwarded unchanged.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        // Values 0 to 28 each have an explicit case. Several cases share one holder class but call
        // different functions on it; for example, 0 calls c and 1 calls a on the same holder.
        switch (i) {
            case 0:
                return ComposableSingletons$CelestialObjectPopupComposeKt.c(composer, integer);
            case 1:
                return ComposableSingletons$CelestialObjectPopupComposeKt.a(composer, integer);
            case 2:
                return ComposableSingletons$CelestialObjectPopupLegacyStyleKt.c(composer, integer);
            case 3:
                return ComposableSingletons$CelestialObjectPopupLegacyStyleKt.b(composer, integer);
            case 4:
                return ComposableSingletons$CelestialObjectPopupLegacyStyleKt.a(composer, integer);
            case 5:
                return ComposableSingletons$CelestialObjectSelectionPopupKt.b(composer, integer);
            case 6:
                return ComposableSingletons$CelestialObjectSelectionPopupKt.a(composer, integer);
            case 7:
                return ComposableSingletons$CelestialObjectThumbnailKt.a(composer, integer);
            case 8:
                return ComposableSingletons$CelestialObjectThumbnailKt.b(composer, integer);
            case 9:
                return ComposableSingletons$ColorPickerDialogKt.a(composer, integer);
            case 10:
                return ComposableSingletons$CometVisibilityGuideCardKt.a(composer, integer);
            case 11:
                return ComposableSingletons$ComposeExampleActivityKt.c(composer, integer);
            case 12:
                return ComposableSingletons$ComposeExampleActivityKt.a(composer, integer);
            case 13:
                return ComposableSingletons$ComposeExampleActivityKt.b(composer, integer);
            case 14:
                // Selectors 14 and 15 reach the Compose runtime library's own singleton holder
                // rather than a holder in the app's packages.
                return ComposableSingletons$CompositionKt.b(composer, integer);
            case 15:
                return ComposableSingletons$CompositionKt.a(composer, integer);
            case 16:
                return ComposableSingletons$ConnectionStatusBadgeKt.a(composer, integer);
            case 17:
                return ComposableSingletons$ConnectionStatusBadgeKt.b(composer, integer);
            case 18:
                return ComposableSingletons$ConstellationSettingsDialogKt.a(composer, integer);
            case 19:
                return ComposableSingletons$CreateObservationLogScreenKt.d(composer, integer);
            case 20:
                return ComposableSingletons$CreateObservationLogScreenKt.g(composer, integer);
            case 21:
                return ComposableSingletons$CreateObservationLogScreenKt.c(composer, integer);
            case 22:
                return ComposableSingletons$CurrentLocationCardKt.h(composer, integer);
            case 23:
                return ComposableSingletons$CurrentLocationCardKt.e(composer, integer);
            case 24:
                return ComposableSingletons$CurrentLocationCardKt.b(composer, integer);
            case 25:
                return ComposableSingletons$CurrentLocationCardKt.d(composer, integer);
            case 26:
                return ComposableSingletons$CurrentLocationCardKt.c(composer, integer);
            case 27:
                return ComposableSingletons$CurrentLocationCardKt.f(composer, integer);
            case 28:
                return ComposableSingletons$CurrentLocationCardKt.i(composer, integer);
            // Catches every other value, including 29 and above and any negative number, so an
            // out-of-range selector still dispatches instead of throwing; for example, both -1 and
            // 40 end up here.
            default:
                return ComposableSingletons$CurrentLocationCardKt.a(composer, integer);
        }
    }
}
