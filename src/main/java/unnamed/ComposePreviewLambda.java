/*
 * Runs one parameterless composable, picked by an integer, so a single Function2 class can serve
 * as the restart callback for many previews and one map helper. The constructor fixes the selector
 * and a changed mask. Each invoke casts its first argument to Composer, unboxes and ignores the
 * second, calls the matching composable and returns Unit. Instances share no state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.maps.android.compose.MapClickListenersKt;
import com.sollazo.designsystem.component.MOTabRowKt;
import com.sollazo.designsystem.component.MOTableKt;
import com.sollazo.designsystem.component.MOTextFieldKt;
import com.sollazo.designsystem.component.MOTimePickerDialogKt;
import com.sollazo.designsystem.component.MOWheelDateTimePickerKt;
import com.sollazo.designsystem.component.MOZoomButtonsKt;
import com.sollazo.feature.menu.presentation.components.MenuGridKt;
import com.sollazo.feature.menu.presentation.components.MenuItemComponentsKt;
import com.sollazo.feature.menu.presentation.components.MenuTileKt;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.MarkerLinesSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposePreviewLambda implements Function2 {
    /**
     * Values 0 through 28 map to their own cases, and every other value, negative ones included,
     * falls to the default branch.
     */
    public final int variant;
    /**
     * invoke never writes back to this mask, so every invocation of one instance passes the same
     * base value.
     */
    public final int changedFlags;

    /**
     * Parameters come mask first and selector second, the reverse of the field order. Swapping
     * them at a call site runs the wrong composable and treats the selector as a mask.
     */
    public ComposePreviewLambda(int changedFlags, int variant) {
        this.variant = variant;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int i = this.changedFlags;
        Composer composer2 = (Composer) composer;
        ((Integer) obj).intValue();
        // Two conventions are mixed below. Cases 0 to 2, case 17 and the default pass
        // updateChangedFlags(i | 1), with bit 0 set. Every other case passes the captured mask
        // unchanged. Keep each case's form when adding or moving entries, because the callee reads
        // that mask.
        switch (variant) {
            case 0:
                MOTabRowKt.MOTabRowPreview(composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 1:
                MOTabRowKt.MOScrollableTabRowPreview(composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 2:
                MOTabRowKt.MOTabRowSelectedPreview(composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 3:
                // From here through case 16, and again for cases 18 to 28, the raw mask passes
                // straight through, so a captured 0 reaches the callee as 0.
                MOTableKt.MOTablePreview(composer2, i);
                return unit;
            case 4:
                MOTableKt.MOTableScrollablePreview(composer2, i);
                return unit;
            case 5:
                MOTableKt.MOTableCompactPreview(composer2, i);
                return unit;
            case 6:
                MOTextFieldKt.MOTextFieldPreview(composer2, i);
                return unit;
            case 7:
                MOTextFieldKt.MOTextFieldOutlinedPreview(composer2, i);
                return unit;
            case 8:
                MOTextFieldKt.MOTextFieldErrorPreview(composer2, i);
                return unit;
            case 9:
                MOTextFieldKt.MOTextFieldDisabledPreview(composer2, i);
                return unit;
            case 10:
                MOTextFieldKt.MOTextFieldPasswordPreview(composer2, i);
                return unit;
            case 11:
                MOTextFieldKt.MOTextFieldWithIconPreview(composer2, i);
                return unit;
            case 12:
                MOTimePickerDialogKt.MOTimePickerDialogPreview(composer2, i);
                return unit;
            case 13:
                MOWheelDateTimePickerKt.MOWheelDateTimePickerPreview(composer2, i);
                return unit;
            case 14:
                MOWheelDateTimePickerKt.MOWheelDatePickerPreview(composer2, i);
                return unit;
            case 15:
                MOZoomButtonsKt.MOZoomButtonsPreview(composer2, i);
                return unit;
            case 16:
                MOZoomButtonsKt.MOZoomButtonsVerticalPreview(composer2, i);
                return unit;
            case 17:
                // Case 17 runs MapClickListenerUpdater from the Maps Compose library rather than a
                // preview. Like cases 0 to 2, it gets the mask with bit 0 set.
                MapClickListenersKt.MapClickListenerUpdater(composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 18:
                MarkerLinesSettingsDialogKt.MarkerLinesSettingsDialogPreview(composer2, i);
                return unit;
            case 19:
                MenuGridKt.MenuGridPreview(composer2, i);
                return unit;
            case 20:
                MenuGridKt.MenuGridPreviewCompact(composer2, i);
                return unit;
            case 21:
                MenuGridKt.MenuGridPreviewAdvanced(composer2, i);
                return unit;
            case 22:
                MenuItemComponentsKt.MenuIconButtonPreview(composer2, i);
                return unit;
            case 23:
                MenuItemComponentsKt.MenuCheckboxItemPreview(composer2, i);
                return unit;
            case 24:
                MenuItemComponentsKt.MenuSwitchItemPreview(composer2, i);
                return unit;
            case 25:
                MenuTileKt.MenuTileWithNavigationPreview(composer2, i);
                return unit;
            case 26:
                MenuTileKt.MenuTilePreview(composer2, i);
                return unit;
            case 27:
                MenuTileKt.MenuTileActivePreview(composer2, i);
                return unit;
            case 28:
                MilkyWaySettingsDialogKt.MilkyWaySettingsDialogPreview(composer2, i);
                return unit;
            default:
                // Any selector outside 0 to 28, such as 29 or -1, ends up here. A mistyped
                // selector therefore runs this app preview without any error.
                MobileObservatoryAppKt.MobileObservatoryAppPreview(composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
        }
    }
}
