/*
 * Wraps a long and a callback so that one Function2 class can stand in for nine composable bodies
 * spread over several screens. The constructor fixes the variant. invoke casts its arguments to a
 * Composer and an int, then forwards them, together with $swipeThresholdPx and $onDismiss, to the
 * body that variant picks.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.selection.MOSelectionModeTopBarKt;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.location.presentation.HorizonEditorDialogKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneDetailsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightDiagramFullscreenDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IdActionContent implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final long $swipeThresholdPx;
    public final Function0 $onDismiss;

    /**
     * This two-argument form always selects variant 6, which runs
     * NotificationsBottomSheetKt.sheetContent.
     */
    public IdActionContent(long j, Function0 function0) {
        this.variant = 6;
        this.$swipeThresholdPx = j;
        this.$onDismiss = function0;
    }

    /**
     * The argument order (callback, long, variant) is what separates this overload from the one
     * above. The variant comes from the caller without any range check.
     */
    public IdActionContent(Function0 function0, long j, int i) {
        this.variant = i;
        this.$onDismiss = function0;
        this.$swipeThresholdPx = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long swipeThresholdPx = this.$swipeThresholdPx;
        Function0 onDismiss = this.$onDismiss;
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the second argument is null, and the cast throws
        // ClassCastException if it is not an Integer.
        int changed = (Integer) obj2;
        switch (this.variant) {
            case 0:
                return EventDetailScreenKt.actionContent(swipeThresholdPx, onDismiss, composer, changed);
            case 1:
                return EventDetailScreenKt.actionRow(swipeThresholdPx, onDismiss, composer, changed);
            case 2:
                return EventDetailScreenKt.actionButton(swipeThresholdPx, onDismiss, composer, changed);
            case 3:
                return EventDetailScreenKt.actionIcon(swipeThresholdPx, onDismiss, composer, changed);
            case 4:
                return HorizonEditorDialogKt.dialogContent(swipeThresholdPx, onDismiss, composer, changed);
            case 5:
                return MOSelectionModeTopBarKt.topBarAction(swipeThresholdPx, onDismiss, composer, changed);
            case 6:
                return NotificationsBottomSheetKt.sheetContent(swipeThresholdPx, onDismiss, composer, changed);
            case 7:
                return SceneDetailsBottomSheetKt.sheetContent(swipeThresholdPx, onDismiss, composer, changed);
            // Any variant above 7 or below 0 lands here, so an out-of-range value runs the
            // twilight dialog body instead of failing.
            default:
                return TwilightDiagramFullscreenDialogKt.dialogContent(swipeThresholdPx, onDismiss, composer, changed);
        }
    }
}
