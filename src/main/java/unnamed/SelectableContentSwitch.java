/*
 * Delays one of two selectable-row composables behind a Function2 of Composer and int. Variant 0
 * casts item to SelectableLocation and calls selectableLocationItem. Any other value casts it to
 * SkyViewPresentationMode and calls presentationModeItem. Both callees get the same selected flag
 * and the two long values in the same positions.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.SelectableLocation;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenuKt;

import kotlin.jvm.functions.Function2;

public final class SelectableContentSwitch implements Function2 {
    public final int variant;
    /**
     * Typed as Object because its class depends on variant. A mismatched pair fails with
     * ClassCastException only when invoked.
     */
    public final Object item;
    public final boolean selected;
    /**
     * Both longs go to the callee unchanged as its third and fourth arguments.
     */
    public final long firstValue;
    public final long secondValue;

    public SelectableContentSwitch(Object item, boolean selected, long firstValue, long secondValue, int variant) {
        this.variant = variant;
        this.item = item;
        this.selected = selected;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return NotificationsBottomSheetKt.selectableLocationItem((SelectableLocation) this.item, this.selected, this.firstValue, this.secondValue, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SkyViewSettingsMenuKt.presentationModeItem((SkyViewPresentationMode) this.item, this.selected, this.firstValue, this.secondValue, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
