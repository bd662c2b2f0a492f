/*
 * Stores two long values, a string and a callback, and replays one of two composable calls with
 * them when invoked with a Composer and a change-flag Integer. The constructor's parameter order
 * picks the target. With action first, mode is 0 and the call goes to
 * SceneDetailsBottomSheetKt.saveButton. With the longs first, mode is 1 and the call goes to
 * TwilightDiagramFullscreenDialogKt.topAppBarContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneDetailsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightDiagramFullscreenDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class DetailsDialogContent implements Function2 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ long firstValue;
    public final /* synthetic */ long secondValue;
    public final /* synthetic */ String text;
    public final /* synthetic */ Function0 action;

    public /* synthetic */ DetailsDialogContent(Function0 action, String text, long firstValue, long secondValue) {
        this.mode = 0;
        this.action = action;
        this.text = text;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public /* synthetic */ DetailsDialogContent(long firstValue, long secondValue, String text, Function0 action) {
        this.mode = 1;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.text = text;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches unbox changedArg, so it must be a non-null Integer. Both pass firstValue,
        // secondValue, text and action in that order and return the callee's result unchanged.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return SceneDetailsBottomSheetKt.saveButton(this.firstValue, this.secondValue, this.text, this.action, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return TwilightDiagramFullscreenDialogKt.topAppBarContent(this.firstValue, this.secondValue, this.text, this.action, composer, intValue);
            }
        }
    }
}
