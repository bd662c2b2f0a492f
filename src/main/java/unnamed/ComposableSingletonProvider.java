/*
 * Turns a fixed integer index into a no-argument function that, when invoked, reads the INSTANCE
 * field of one of ten singleton holder classes and returns Unit. The index is chosen at
 * construction and never changes, so each object always touches the same holder. Several indices
 * share a holder, so the mapping is many-to-one. The first read of a holder's INSTANCE makes the
 * JVM run that class's static initializer, and any later read only returns the existing object, so
 * repeated calls do no extra work beyond the switch.
 */
package unnamed;

import com.sollazo.designsystem.component.ComposableSingletons$MOWheelDateTimePickerKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOZoomButtonsKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$MenuGridKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$MenuTileKt;
import com.sollazo.feature.skyview.presentation.components.ComposableSingletons$ObjectActionToolbarKt;
import com.sollazo.feature.telescope.presentation.control.components.ComposableSingletons$MovementPadKt;
import com.sollazo.mobileobservatorypro.feature.galileansatellites.presentation.components.ComposableSingletons$MoonEventsSectionKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.ComposableSingletons$NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$ObjectActionBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$NavigateSubmenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableSingletonProvider implements Function0 {
    /**
     * Selects the holder class. Only 0 through 28 have their own cases, and every other value,
     * negative ones included, falls to the default.
     */
    public final int index;

    /**
     * No range check happens here. An out-of-range index is accepted and only decides which branch
     * runs later.
     */
    public ComposableSingletonProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Under standard JVM rules, an error thrown by a holder's static initializer surfaces here
        // on its first load as an ExceptionInInitializerError. After that the class counts as
        // failed, and further reads throw NoClassDefFoundError.
        ComposableSingletonProvider.loadSingleton(this.index);
        // Unit carries no data, so the whole effect of invoke is the class load above.
        return Unit.INSTANCE;
    }

    // Only reads the singleton holder, which makes sure its class is initialized.
    private static void loadSingleton(int index) {
        // Traced mapping: 0 loads the date-time picker holder and 5 loads the zoom buttons holder.
        // 29, 100 or -1 reach the default and load the object action toolbar holder.
        switch (index) {
            case 0: {
                ComposableSingletons$MOWheelDateTimePickerKt instance = ComposableSingletons$MOWheelDateTimePickerKt.INSTANCE;
                break;
            }
            // Indices 1 through 10 all map to the same holder, so once any one of them has run,
            // the others find the class already initialized.
            case 1: {
                ComposableSingletons$MOZoomButtonsKt instance = ComposableSingletons$MOZoomButtonsKt.INSTANCE;
                break;
            }
            case 2: {
                ComposableSingletons$MOZoomButtonsKt instance = ComposableSingletons$MOZoomButtonsKt.INSTANCE;
                break;
            }
            case 3: {
                ComposableSingletons$MOZoomButtonsKt instance = ComposableSingletons$MOZoomButtonsKt.INSTANCE;
                break;
            }
            case 4: {
                ComposableSingletons$MOZoomButtonsKt instance = ComposableSingletons$MOZoomButtonsKt.INSTANCE;
                break;
            }
            case 5: {
                ComposableSingletons$MOZoomButtonsKt instance = ComposableSingletons$MOZoomButtonsKt.INSTANCE;
                break;
            }
            case 6: {
                ComposableSingletons$MOZoomButtonsKt instance = ComposableSingletons$MOZoomButtonsKt.INSTANCE;
                break;
            }
            case 7: {
                ComposableSingletons$MOZoomButtonsKt instance = ComposableSingletons$MOZoomButtonsKt.INSTANCE;
                break;
            }
            case 8: {
                ComposableSingletons$MOZoomButtonsKt instance = ComposableSingletons$MOZoomButtonsKt.INSTANCE;
                break;
            }
            case 9: {
                ComposableSingletons$MOZoomButtonsKt instance = ComposableSingletons$MOZoomButtonsKt.INSTANCE;
                break;
            }
            case 10: {
                ComposableSingletons$MOZoomButtonsKt instance = ComposableSingletons$MOZoomButtonsKt.INSTANCE;
                break;
            }
            // Index 11 is the only one for the menu grid holder.
            case 11: {
                ComposableSingletons$MenuGridKt instance = ComposableSingletons$MenuGridKt.INSTANCE;
                break;
            }
            // Indices 12 to 14 share the menu tile holder.
            case 12: {
                ComposableSingletons$MenuTileKt instance = ComposableSingletons$MenuTileKt.INSTANCE;
                break;
            }
            case 13: {
                ComposableSingletons$MenuTileKt instance = ComposableSingletons$MenuTileKt.INSTANCE;
                break;
            }
            case 14: {
                ComposableSingletons$MenuTileKt instance = ComposableSingletons$MenuTileKt.INSTANCE;
                break;
            }
            // Index 15 alone loads the moon events section holder, and 16 alone the movement pad
            // holder.
            case 15: {
                ComposableSingletons$MoonEventsSectionKt instance = ComposableSingletons$MoonEventsSectionKt.INSTANCE;
                break;
            }
            case 16: {
                ComposableSingletons$MovementPadKt instance = ComposableSingletons$MovementPadKt.INSTANCE;
                break;
            }
            // Indices 17 and 18 share one holder, as do 19 and 20, while 21 stands alone.
            case 17: {
                ComposableSingletons$NavigateSubmenuKt instance = ComposableSingletons$NavigateSubmenuKt.INSTANCE;
                break;
            }
            case 18: {
                ComposableSingletons$NavigateSubmenuKt instance = ComposableSingletons$NavigateSubmenuKt.INSTANCE;
                break;
            }
            case 19: {
                ComposableSingletons$NotificationsBottomSheetKt instance = ComposableSingletons$NotificationsBottomSheetKt.INSTANCE;
                break;
            }
            case 20: {
                ComposableSingletons$NotificationsBottomSheetKt instance = ComposableSingletons$NotificationsBottomSheetKt.INSTANCE;
                break;
            }
            case 21: {
                ComposableSingletons$ObjectActionBottomSheetKt instance = ComposableSingletons$ObjectActionBottomSheetKt.INSTANCE;
                break;
            }
            // Indices 22 through 28 share the object action toolbar holder with the default
            // branch. That holder is therefore reached by every index above 21 and by every
            // negative one.
            case 22: {
                ComposableSingletons$ObjectActionToolbarKt instance = ComposableSingletons$ObjectActionToolbarKt.INSTANCE;
                break;
            }
            case 23: {
                ComposableSingletons$ObjectActionToolbarKt instance = ComposableSingletons$ObjectActionToolbarKt.INSTANCE;
                break;
            }
            case 24: {
                ComposableSingletons$ObjectActionToolbarKt instance = ComposableSingletons$ObjectActionToolbarKt.INSTANCE;
                break;
            }
            case 25: {
                ComposableSingletons$ObjectActionToolbarKt instance = ComposableSingletons$ObjectActionToolbarKt.INSTANCE;
                break;
            }
            case 26: {
                ComposableSingletons$ObjectActionToolbarKt instance = ComposableSingletons$ObjectActionToolbarKt.INSTANCE;
                break;
            }
            case 27: {
                ComposableSingletons$ObjectActionToolbarKt instance = ComposableSingletons$ObjectActionToolbarKt.INSTANCE;
                break;
            }
            case 28: {
                ComposableSingletons$ObjectActionToolbarKt instance = ComposableSingletons$ObjectActionToolbarKt.INSTANCE;
                break;
            }
            // The default returns rather than breaks, but both end the method the same way because
            // no code follows the switch.
            default: {
                ComposableSingletons$ObjectActionToolbarKt instance = ComposableSingletons$ObjectActionToolbarKt.INSTANCE;
                return;
            }
        }
    }
}
