/*
 * Captures every argument of one AlignmentScreen call so Compose can replay it as a Function2 of a
 * Composer and an Integer. The constructor stores the UI state, the callbacks, the content slot
 * and two flag words in final fields. invoke passes them back in the same order, adds the Composer
 * it receives, and returns Unit. Nothing is computed or changed between calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlignmentScreenContent implements Function2 {
    /**
     * Changed-state word captured from the original call; invoke sets bit 0 of it before handing
     * it to updateChangedFlags.
     */
    public final int changedFlags;
    public final Function2 content;
    /**
     * Second flag word, also passed through updateChangedFlags but without the bit-0 change.
     */
    public final int defaultFlags;
    public final Function1 onAltitudeChange;
    public final Function1 onAzimuthChange;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function1 onDismiss;
    public final Function0 onReset;
    public final Function1 onStepChange;
    public final Function0 onStart;
    public final Function0 onStop;
    public final AlignmentUiState uiState;

    /**
     * Parameters arrive in the order AlignmentScreen takes them, with the two flag words last.
     * Several parameters share a function type, so when one is added or moved, keep this order and
     * the call in invoke in step or callbacks swap without a compile error.
     */
    public AlignmentScreenContent(AlignmentUiState alignmentUiState, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function2 function2, Function1 function13, Function0 function05, Function1 function14, int i, int i2) {
        this.uiState = alignmentUiState;
        this.onAzimuthChange = function1;
        this.onAltitudeChange = function12;
        this.onStart = function0;
        this.onStop = function02;
        this.onReset = function03;
        this.onCancel = function04;
        this.content = function2;
        this.onStepChange = function13;
        this.onConfirm = function05;
        this.onDismiss = function14;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        AlignmentScreenKt.AlignmentScreen(this.uiState, this.onAzimuthChange, this.onAltitudeChange, this.onStart, this.onStop, this.onReset, this.onCancel, this.content, this.onStepChange, this.onConfirm, this.onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
