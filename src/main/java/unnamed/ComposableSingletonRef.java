/*
 * Adapts a set of stored composable lambdas to a single Function2 type, picking the target by an
 * integer fixed at construction. When Compose invokes it with a composer and an int, invoke casts
 * both and forwards them unchanged to one method on one of several singleton holder classes,
 * returning whatever that method returns. Each instance always dispatches to the same target, so
 * the int passed to the constructor is the only thing that distinguishes one reference from
 * another.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.augmented.presentation.components.ComposableSingletons$AugmentedSkyViewInformationOverlayKt;
import com.sollazo.feature.augmented.presentation.settings.ComposableSingletons$AugmentedSettingsBottomSheetKt;
import com.sollazo.feature.augmented.presentation.settings.ComposableSingletons$AugmentedSettingsContentKt;
import com.sollazo.feature.augmented.presentation.settings.ComposableSingletons$AugmentedSettingsMenuKt;
import com.sollazo.feature.equipment.presentation.ComposableSingletons$AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$AtmosphereSettingsDialogKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonRef implements Function2 {
    /**
     * Selects the forwarding target; it is final, so an instance never changes target after
     * construction.
     */
    public final int type;

    public ComposableSingletonRef(int i) {
        this.type = i;
    }

    /**
     * Called by Compose with the composer and the change flags that the target method expects as
     * its own arguments.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException if invoke receives anything other than a Composer
        // and an Integer.
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        // Values 0 to 10 go to one holder, 11 to another, 12 to 14, 15 and 16, 17 to 27, and 28
        // each to the next holders in turn.
        switch (this.type) {
            case 0:
                return ComposableSingletons$AstroCalculatorsScreenKt.c(composer, integer);
            case 1:
                return ComposableSingletons$AstroCalculatorsScreenKt.A(composer, integer);
            case 2:
                return ComposableSingletons$AstroCalculatorsScreenKt.n(composer, integer);
            case 3:
                return ComposableSingletons$AstroCalculatorsScreenKt.l(composer, integer);
            case 4:
                return ComposableSingletons$AstroCalculatorsScreenKt.p(composer, integer);
            case 5:
                return ComposableSingletons$AstroCalculatorsScreenKt.r(composer, integer);
            case 6:
                return ComposableSingletons$AstroCalculatorsScreenKt.j(composer, integer);
            case 7:
                return ComposableSingletons$AstroCalculatorsScreenKt.g(composer, integer);
            case 8:
                return ComposableSingletons$AstroCalculatorsScreenKt.s(composer, integer);
            case 9:
                return ComposableSingletons$AstroCalculatorsScreenKt.v(composer, integer);
            case 10:
                return ComposableSingletons$AstroCalculatorsScreenKt.e(composer, integer);
            case 11:
                return ComposableSingletons$AtmosphereSettingsDialogKt.a(composer, integer);
            case 12:
                return ComposableSingletons$AugmentedSettingsBottomSheetKt.a(composer, integer);
            case 13:
                return ComposableSingletons$AugmentedSettingsBottomSheetKt.d(composer, integer);
            case 14:
                return ComposableSingletons$AugmentedSettingsBottomSheetKt.c(composer, integer);
            case 15:
                return ComposableSingletons$AugmentedSettingsContentKt.e(composer, integer);
            case 16:
                return ComposableSingletons$AugmentedSettingsContentKt.b(composer, integer);
            case 17:
                return ComposableSingletons$AugmentedSettingsMenuKt.e(composer, integer);
            case 18:
                return ComposableSingletons$AugmentedSettingsMenuKt.k(composer, integer);
            case 19:
                return ComposableSingletons$AugmentedSettingsMenuKt.h(composer, integer);
            case 20:
                return ComposableSingletons$AugmentedSettingsMenuKt.d(composer, integer);
            case 21:
                return ComposableSingletons$AugmentedSettingsMenuKt.g(composer, integer);
            case 22:
                return ComposableSingletons$AugmentedSettingsMenuKt.i(composer, integer);
            case 23:
                return ComposableSingletons$AugmentedSettingsMenuKt.b(composer, integer);
            case 24:
                return ComposableSingletons$AugmentedSettingsMenuKt.j(composer, integer);
            case 25:
                return ComposableSingletons$AugmentedSettingsMenuKt.c(composer, integer);
            case 26:
                return ComposableSingletons$AugmentedSettingsMenuKt.a(composer, integer);
            case 27:
                return ComposableSingletons$AugmentedSettingsMenuKt.f(composer, integer);
            case 28:
                return ComposableSingletons$AugmentedSkyViewInformationOverlayKt.a(composer, integer);
            // Handles 29 and also every value outside 0 to 28, including negatives, so an out of
            // range type never throws here.
            default:
                return ComposableSingletons$AugmentedSkyViewInformationOverlayKt.b(composer, integer);
        }
    }
}
