/*
 * Packs an int, a callback and a change mask into a composer-taking function that calls one of
 * seven composables, chosen by kind. Kind 0 calls EventsSettingsBottomSheetKt, kinds 1 and 2 call
 * IssNotificationsSectionKt, and kinds 3 and 4 call MOCoordinateEntryBottomSheetKt. Kind 5 and
 * every other value call SkyQualitySummaryCardKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.IssNotificationsSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsBottomSheetContent implements Function2 {
    public final Function1 $valueLabelSteps;
    public final int $zoomFocalMode;
    public final int kind;
    public final int $updater$iv;

    /**
     * Arguments arrive as value, callback, mask, kind, while the callees take value, callback,
     * composer, mask.
     */
    public SettingsBottomSheetContent(int i, Function1 function1, int i2, int i3) {
        this.kind = i3;
        this.$zoomFocalMode = i;
        this.$valueLabelSteps = function1;
        this.$updater$iv = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.$valueLabelSteps;
        // The stored mask is forwarded as is, with no bits set before the call.
        int i = this.$updater$iv;
        int i2 = this.$zoomFocalMode;
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                EventsSettingsBottomSheetKt.d(i2, function1, composer2, i);
                return unit;
            case 1:
                IssNotificationsSectionKt.c(i2, function1, composer2, i);
                return unit;
            case 2:
                IssNotificationsSectionKt.d(i2, function1, composer2, i);
                return unit;
            case 3:
                MOCoordinateEntryBottomSheetKt.t(i2, function1, composer2, i);
                return unit;
            case 4:
                MOCoordinateEntryBottomSheetKt.v(i2, function1, composer2, i);
                return unit;
            case 5:
                SkyQualitySummaryCardKt.p(i2, function1, composer2, i);
                return unit;
            // This branch catches kind 6 and also any negative or larger kind, so an unexpected
            // kind renders SkyQualitySummaryCardKt.l instead of failing.
            default:
                SkyQualitySummaryCardKt.l(i2, function1, composer2, i);
                return unit;
        }
    }
}
