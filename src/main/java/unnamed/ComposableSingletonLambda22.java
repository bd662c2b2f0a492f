/*
 * Implements a two-argument Kotlin function whose behaviour is picked by an integer fixed at
 * construction, standing in for thirty lambdas from location-related screens. Most selectors read
 * the arguments as a Composer and Integer flags and forward them to a parameterless composable
 * content slot, returning its result. Selectors 6, 7, 8 and 13 instead read both arguments as
 * Double values, check them and return Unit without composing anything. The selector is the only
 * state.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$LocationPermissionDialogKt;
import com.sollazo.feature.location.presentation.ComposableSingletons$LocationMapPickerScreenKt;
import com.sollazo.feature.location.presentation.ComposableSingletons$LocationScreenKt;
import com.sollazo.feature.location.presentation.components.ComposableSingletons$LocationListItemKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$LocationPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.location.ComposableSingletons$LocationPickerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda22 implements Function2 {
    // Selects which composable lambda body runs.
    public final int selector;

    /**
     * The selector is not validated. Values outside 0 to 28 reach the default branch.
     */
    public ComposableSingletonLambda22(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type fails at the cast before any target runs. For example, passing two
        // Doubles to selector 0 throws ClassCastException at the Composer cast.
        switch (this.selector) {
            case 0:
                return ComposableSingletons$LocationListItemKt.leadingIconContent((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$LocationListItemKt.titleContent((Composer) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$LocationListItemKt.subtitleContent((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$LocationListItemKt.trailingIconContent((Composer) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$LocationListItemKt.badgeContent((Composer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$LocationListItemKt.menuIconContent((Composer) obj, (Integer) obj2);
            // Both arguments must be non-null Doubles. Each getClass() call dereferences its
            // value, so null throws NullPointerException and any other type throws
            // ClassCastException.
            case 6: {
                ((Double) obj).getClass();
                ((Double) obj2).getClass();
                // Reading the static INSTANCE field makes the JVM initialize the holder class if
                // that has not happened yet.
                ComposableSingletons$LocationMapPickerScreenKt instance = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                // The result does not depend on the numbers. A pair such as 51.5 and -0.1 and a
                // pair of zeros both return Unit.
                return Unit.INSTANCE;
            }
            case 7: {
                ((Double) obj).getClass();
                ((Double) obj2).getClass();
                ComposableSingletons$LocationMapPickerScreenKt instance = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 8: {
                ((Double) obj).getClass();
                ((Double) obj2).getClass();
                ComposableSingletons$LocationMapPickerScreenKt instance = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 9:
                // Selectors 9 to 12 forward to the map picker's content slots with the same
                // Composer and flags contract as selectors 0 to 5.
                return ComposableSingletons$LocationMapPickerScreenKt.mapLibrePlaceholderContent((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$LocationMapPickerScreenKt.temporaryMapPanelContent((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$LocationMapPickerScreenKt.temporaryMapStatusBadgeContent((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$LocationMapPickerScreenKt.temporaryMapNoticeContent((Composer) obj, (Integer) obj2);
            case 13: {
                ((Double) obj).getClass();
                ((Double) obj2).getClass();
                ComposableSingletons$LocationMapPickerScreenKt instance = ComposableSingletons$LocationMapPickerScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 14:
                // Selector 14 is the only one that targets the permission dialog.
                return ComposableSingletons$LocationPermissionDialogKt.permissionDialogTextContent((Composer) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$LocationPickerBottomSheetKt.sheetTitleContent((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$LocationPickerBottomSheetKt.searchIconContent((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$LocationPickerBottomSheetKt.clearIconContent((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$LocationPickerBottomSheetKt.emptyListContent((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$LocationPickerScreenKt.pickerTitleContent((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$LocationPickerScreenKt.pickerBackIconContent((Composer) obj, (Integer) obj2);
            case 21:
                return ComposableSingletons$LocationPickerScreenKt.pickerConfirmIconContent((Composer) obj, (Integer) obj2);
            case 22:
                return ComposableSingletons$LocationScreenKt.screenTitleContent((Composer) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$LocationScreenKt.backIconContent((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$LocationScreenKt.addIconContent((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$LocationScreenKt.mapIconContent((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$LocationScreenKt.emptyStateContent((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$LocationScreenKt.confirmButtonContent((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$LocationScreenKt.dismissButtonContent((Composer) obj, (Integer) obj2);
            default:
                // Selector 29 and every unlisted value, for example -1, end here.
                return ComposableSingletons$LocationScreenKt.deleteIconContent((Composer) obj, (Integer) obj2);
        }
    }
}
