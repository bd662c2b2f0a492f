/*
 * Defers composing a text label in one of four places, chosen by selector: a labels settings
 * dialog segment (0), a tab label (1), a scrollable tab label (2), or the planisphere settings
 * sheet (any other value). Each branch receives the two stored ints, the text, the Composer and
 * the unboxed second argument. invoke returns the callee's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOTabRowKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.LabelsSettingsDialogKt;

import kotlin.jvm.functions.Function2;

public final class SettingsDialogComposable implements Function2 {
    public final int selector;
    public final int changedFlags;
    public final int changedFlags2;
    public final String text;

    /**
     * General constructor: the two ints come first, then the selector, then the text.
     */
    public SettingsDialogComposable(int i, int i2, int i3, String str) {
        this.selector = i3;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.text = str;
    }

    /**
     * Shortcut that takes the text first and always builds the tab-label variant, selector 1.
     */
    public SettingsDialogComposable(String str, int i, int i2) {
        this.selector = 1;
        this.text = str;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return LabelsSettingsDialogKt.segmentLabelText(this.changedFlags, this.changedFlags2, this.text, composer, intValue);
            case 1:
                return MOTabRowKt.composeTabLabel(this.changedFlags, this.changedFlags2, this.text, composer, intValue);
            case 2:
                return MOTabRowKt.composeScrollableTabLabel(this.changedFlags, this.changedFlags2, this.text, composer, intValue);
            default:
                return PlanisphereSettingsBottomSheetKt.composeLabelText(this.changedFlags, this.changedFlags2, this.text, composer, intValue);
        }
    }
}
