/*
 * Maps an int chosen at construction to one of thirty fixed actions and exposes them all through a
 * single Kotlin two-argument function type. On each invoke the switch picks the target, casts the
 * first argument to Composer and the second to Integer, and returns whatever the chosen static
 * method returns. Kind 15 is the exception: it ignores both arguments and returns Unit. The object
 * keeps no state besides its kind, so one instance can be invoked any number of times with the
 * same routing.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$MoonPhasesCardKt;
import com.sollazo.designsystem.component.ComposableSingletons$ObjectDescriptionCardKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$MenuTileKt;
import com.sollazo.feature.skyview.presentation.components.ComposableSingletons$ObjectActionToolbarKt;
import com.sollazo.feature.telescope.presentation.control.components.ComposableSingletons$MovementPadKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.ComposableSingletons$MoonEventsSectionKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.ComposableSingletons$MoonScreenKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.ComposableSingletons$NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ComposableSingletons$ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$NextKeyDatesCardKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$ObjectActionBottomSheetKt;
import com.sollazo.mobileobservatorypro.navigation.ComposableSingletons$MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.presentation.compose.ComposableSingletons$MilkyWaySettingsComposeKt;
import com.sollazo.mobileobservatorypro.presentation.compose.ComposableSingletons$MilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$NavigateSubmenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaDispatcher3 implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke and is fixed for the life of the object; values 0 to 28 each
     * name one case, and every other value, negative ones included, goes to the default branch.
     */
    public final int kind;

    public ComposableLambdaDispatcher3(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts run before each call, so in every branch but 15 a first argument that is not a
        // Composer, or a second that is not an Integer, throws ClassCastException; null passes
        // both casts and reaches the target as null.
        switch (this.kind) {
            case 0:
                // Kind 0 calls MenuTileKt.lambda$3 and kind 1 calls MenuTileKt.lambda$1, so the
                // case order does not follow the suffix numbers; check the table rather than
                // assuming kind n maps to lambda$n.
                return ComposableSingletons$MenuTileKt.lambda$3((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$MenuTileKt.lambda$1((Composer) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$MilkyWaySettingsComposeKt.lambda$1((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$MilkyWaySettingsComposeKt.lambda$2((Composer) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$MilkyWaySettingsDialogKt.lambda$1((Composer) obj, (Integer) obj2);
            case 5:
                // Three kinds share MobileObservatoryAppKt and four share MoonScreenKt, each
                // reaching a different static method, so renumbering a case changes which method
                // every existing instance with that kind calls.
                return ComposableSingletons$MobileObservatoryAppKt.lambda$15((Composer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$MobileObservatoryAppKt.lambda$14((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$MobileObservatoryAppKt.lambda$3((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$MoonEventsSectionKt.lambda$1((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$MoonPhasesCardKt.lambda$1((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$MoonScreenKt.lambda$1((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$MoonScreenKt.lambda$4((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$MoonScreenKt.lambda$3((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$MoonScreenKt.lambda$2((Composer) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$MovementPadKt.lambda$1((Composer) obj, (Integer) obj2);
            case 15: {
                // Preview movement callback: ignores the direction and slew rate
                ComposableSingletons$MovementPadKt instance = ComposableSingletons$MovementPadKt.INSTANCE;
                // Nothing is forwarded here, so unlike the other branches this one cannot throw on
                // mistyped arguments; Unit.INSTANCE gives callers the non-null result a Kotlin
                // function returning Unit expects.
                return Unit.INSTANCE;
            }
            case 16:
                return ComposableSingletons$NavigateSubmenuKt.lambda$2((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$NavigateSubmenuKt.lambda$1((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$NavigateSubmenuKt.lambda$3((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$NextKeyDatesCardKt.lambda$1((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$NotificationsBottomSheetKt.lambda$9((Composer) obj, (Integer) obj2);
            case 21:
                return ComposableSingletons$NotificationsBottomSheetKt.lambda$7((Composer) obj, (Integer) obj2);
            case 22:
                return ComposableSingletons$NotificationsBottomSheetKt.lambda$8((Composer) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$NotificationsBottomSheetKt.lambda$1((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$NotificationsBottomSheetKt.lambda$11((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$ObjectActionBottomSheetKt.lambda$1((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$ObjectActionToolbarKt.lambda$1((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$ObjectDatabaseScreenKt.lambda$1((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$ObjectDatabaseScreenKt.lambda$2((Composer) obj, (Integer) obj2);
            // Catches kind 29 and every out-of-range value, so a wrong kind runs
            // ObjectDescriptionCardKt.lambda$1 instead of failing; a new explicit case must not
            // use a number that callers rely on to reach this branch.
            default:
                return ComposableSingletons$ObjectDescriptionCardKt.lambda$1((Composer) obj, (Integer) obj2);
        }
    }
}
