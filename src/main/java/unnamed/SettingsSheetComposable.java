/*
 * Defers one settings-panel content call. Selector 0 routes to the 3D solar system bottom sheet
 * and any other value to the solar system dialog. state and onEvent are held as plain Object and
 * passed through untouched, together with the title, the Composer from the first argument and the
 * unboxed second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;

import kotlin.jvm.functions.Function2;

public final class SettingsSheetComposable implements Function2 {
    public final int selector;
    public final Object onEvent;
    public final Object state;
    public final String title;

    /**
     * state is passed first and onEvent third, with the title between them.
     */
    public SettingsSheetComposable(Object obj, String str, Object obj2, int i) {
        this.selector = i;
        this.state = obj;
        this.onEvent = obj2;
        this.title = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return SolarSystem3DSettingsBottomSheetKt.settingsSheetContent(this.state, this.onEvent, this.title, composer, intValue);
            default:
                return SolarSystemSettingsDialogKt.settingsDialogContent(this.state, this.onEvent, this.title, composer, intValue);
        }
    }
}
