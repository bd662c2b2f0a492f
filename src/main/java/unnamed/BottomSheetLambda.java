/*
 * Captures the arguments for one of two bottom-sheet content composables and calls it when invoked
 * with a Composer and an Integer. The String/Function1 constructor sets kind to 1, and the
 * MutableState/view-model constructor sets it to 0. The untyped fields firstArg, callback,
 * secondArg and thirdArg hold different types in each case, and invoke casts them back to match.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneDetailsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetLambda implements Function2 {
    public final long firstValue;
    public final long secondValue;
    public final Object firstArg;
    public final Function callback;
    public final Object secondArg;
    public final Object thirdArg;
    public final int kind;

    /**
     * Kind 1: firstArg and secondArg are Strings, and callback and thirdArg are Function1s.
     */
    public BottomSheetLambda(long j, long j2, String str, Function1 function1, String str2, Function1 function12) {
        this.kind = 1;
        this.firstValue = j;
        this.secondValue = j2;
        this.firstArg = str;
        this.callback = function1;
        this.secondArg = str2;
        this.thirdArg = function12;
    }

    /**
     * Kind 0: firstArg is the MutableState, callback and secondArg are Function0s, and thirdArg is
     * the view model. The two longs are split around the other arguments here.
     */
    public BottomSheetLambda(MutableState mutableState, long j, Function0 function0, Function0 function02, FovFrameSettingsViewModel fovFrameSettingsViewModel, long j2) {
        this.kind = 0;
        this.firstArg = mutableState;
        this.firstValue = j;
        this.callback = function0;
        this.secondArg = function02;
        this.thirdArg = fovFrameSettingsViewModel;
        this.secondValue = j2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Both branches call the callee and then return Unit.
                FovFrameBottomSheetKt.FovFrameBottomSheetContent((MutableState) this.firstArg, this.firstValue, (Function0) this.callback, (Function0) this.secondArg, (FovFrameSettingsViewModel) this.thirdArg, this.secondValue, (Composer) obj, ((Integer) obj2).intValue());
                return Unit.INSTANCE;
            default:
                // These casts succeed because this branch is reached only from the kind 1
                // constructor, which stored exactly these types.
                SceneDetailsBottomSheetKt.SceneDetailsContent(this.firstValue, this.secondValue, (String) this.firstArg, (Function1) this.callback, (String) this.secondArg, (Function1) this.thirdArg, (Composer) obj, ((Integer) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
