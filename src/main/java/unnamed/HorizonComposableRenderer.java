/*
 * Renders one of four horizon composables for a stored float profile, chosen by kind. invoke casts
 * its arguments to a Composer and an Integer and passes both, with the profile, straight through.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOHorizonEditorKt;
import com.sollazo.designsystem.component.MOHorizonProfileGraphKt;
import com.sollazo.feature.location.presentation.HorizonEditorDialogKt;

import kotlin.jvm.functions.Function2;

public final class HorizonComposableRenderer implements Function2 {
    public final int kind;
    public final float[] profile;

    public HorizonComposableRenderer(float[] profile, int kind) {
        this.kind = kind;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        float[] fArr = this.profile;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return HorizonEditorDialogKt.horizonEditorDialogContent(fArr, composer, intValue);
            case 1:
                return MOHorizonEditorKt.horizonEditorContent(fArr, composer, intValue);
            case 2:
                return MOHorizonProfileGraphKt.profileGraphContent(fArr, composer, intValue);
            // Kinds 0, 1 and 2 each pick their own composable; any other kind, including
            // negatives, draws the profile graph axes. The chosen call's result is returned as is.
            default:
                return MOHorizonProfileGraphKt.profileGraphAxes(fArr, composer, intValue);
        }
    }
}
