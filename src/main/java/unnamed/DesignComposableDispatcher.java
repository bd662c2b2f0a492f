/*
 * Routes one Compose content callback to a stored composable body chosen by an integer fixed at
 * construction. Each invoke call switches on that index and forwards its two arguments, unchanged,
 * to a static method on the matching ComposableSingletons holder. The holders cover tables, text
 * fields, pickers, the app bar, zoom buttons, the marker-lines dialog, menu grids, menu items and
 * menu tiles. The index is the only state, so one instance routes the same way on every call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.ComposableSingletons$MOTableKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOTextFieldKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOTimePickerDialogKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOTopAppBarKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOWheelDateTimePickerKt;
import com.sollazo.designsystem.component.ComposableSingletons$MOZoomButtonsKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$MenuGridKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$MenuItemComponentsKt;
import com.sollazo.feature.menu.presentation.components.ComposableSingletons$MenuTileKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ComposableSingletons$MarkerLinesSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements Kotlin's two-argument Function2, so an instance fits wherever a (Composer, Integer)
 * lambda is expected, the shape Compose uses for composable lambdas.
 */
public final class DesignComposableDispatcher implements Function2 {
    /**
     * Set once in the constructor; values outside 0 to 28 are not rejected but reach the default
     * branch.
     */
    public final int caseIndex;

    public DesignComposableDispatcher(int i) {
        this.caseIndex = i;
    }

    /**
     * The arguments are cast inside each branch rather than once up front: forwarding branches
     * cast obj to Composer and obj2 to Integer, while cases 20 and 21 cast both to Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        // Cases 0 to 2 share the table holder and 3 to 10 the text-field holder; renumbering a
        // case reroutes every instance already built with that index, so new slots need an unused
        // number.
        switch (i) {
            case 0:
                return ComposableSingletons$MOTableKt.sunTimesTableContent((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$MOTableKt.weatherTableContent((Composer) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$MOTableKt.twilightTableContent((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$MOTextFieldKt.clearIconContent((Composer) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$MOTextFieldKt.clearIconOutlined((Composer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$MOTextFieldKt.objectNameFields((Composer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$MOTextFieldKt.searchFields((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$MOTextFieldKt.passwordField((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$MOTextFieldKt.coordinatesField((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$MOTextFieldKt.latitudeLongitudeFields((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$MOTextFieldKt.descriptionField((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$MOTimePickerDialogKt.timePickerDialog((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$MOTopAppBarKt.topAppBar((Composer) obj, (Integer) obj2);
            case 13:
                return ComposableSingletons$MOWheelDateTimePickerKt.wheelPickerTrue((Composer) obj, (Integer) obj2);
            case 14:
                return ComposableSingletons$MOWheelDateTimePickerKt.wheelPickerFalse((Composer) obj, (Integer) obj2);
            case 15:
                return ComposableSingletons$MOZoomButtonsKt.renderZoomButtonsPreview((Composer) obj, (Integer) obj2);
            case 16:
                return ComposableSingletons$MOZoomButtonsKt.renderZoomButtonsAltPreview((Composer) obj, (Integer) obj2);
            case 17:
                return ComposableSingletons$MarkerLinesSettingsDialogKt.markerLinesSettingsDialog((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$MenuGridKt.invokeMenuGrid((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$MenuGridKt.invokeMenuGridPreview((Composer) obj, (Integer) obj2);
            // Cases 20 and 21 only unbox both arguments as Integer and return Unit, producing no
            // content; a null argument throws NullPointerException on intValue.
            case 20:
                ((Integer) obj).intValue();
                ((Integer) obj2).intValue();
                return unit;
            case 21:
                ((Integer) obj).intValue();
                ((Integer) obj2).intValue();
                return unit;
            case 22:
                return ComposableSingletons$MenuGridKt.invokeDeleteTile((Composer) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$MenuGridKt.invokePremiumBadge((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$MenuGridKt.invokeGridTile((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$MenuItemComponentsKt.invokeStandardMenuItem((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$MenuItemComponentsKt.invokePhotoMenuItem((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$MenuItemComponentsKt.invokeCelestialObjectMenuItem((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$MenuTileKt.invokePremiumLock((Composer) obj, (Integer) obj2);
            // Index 29 and every unlisted value, negatives included, land here, so new
            // DesignComposableDispatcher(99) renders the same content as index 29.
            default:
                return ComposableSingletons$MenuTileKt.invokeSkyViewTile((Composer) obj, (Integer) obj2);
        }
    }
}
