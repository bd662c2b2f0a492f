/*
 * Draws a segmented button row for a list of options, the current selection and a selection
 * callback. invoke passes these, together with the row scope, Composer and Integer it receives, to
 * one of two screen content functions.
 */
package unnamed;

import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SegmentedRowFunction3 implements Function3 {
    /**
     * 0 selects the 3D solar system settings bottom sheet's row content; any other value selects
     * the sky view settings dialog's.
     */
    public final int id;
    public final List options;
    public final Object selection;
    public final Function1 onSelect;

    public SegmentedRowFunction3(List options, Object selection, Function1 onSelect, int id) {
        this.id = id;
        this.options = options;
        this.selection = selection;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts on the three arguments throw ClassCastException for wrong types, and the
        // chosen function's return value is passed back unchanged.
        switch (this.id) {
            case 0:
                return SolarSystem3DSettingsBottomSheetKt.segmentedButtonRowContent(this.options, this.selection, this.onSelect, (SingleChoiceSegmentedButtonRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SolarSystemSettingsDialogKt.segmentedButtonRowContent(this.options, this.selection, this.onSelect, (SingleChoiceSegmentedButtonRowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
