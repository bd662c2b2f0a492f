/*
 * Captures every argument of a ModalBottomSheet call so the Compose runtime can run it again with
 * a fresh Composer. The constructor only stores values. On each call, invoke recomputes the two
 * changed-flag words, forwards all captured fields in declaration order and returns Unit.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModalBottomSheetLambda3 implements Function2 {
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final SheetState sheetState;
    public final float sheetElevation;
    public final boolean dismissible;
    public final Shape sheetShape;
    /**
     * The three long fields share a type, so swapping any two of them in the call still compiles
     * but changes what ModalBottomSheet_YbuCTN8 receives.
     */
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final long scrimColor;
    public final Function2 dragHandle;
    public final Function2 sheetContent;
    public final ModalBottomSheetProperties sheetProperties;
    /**
     * The last of the fourteen captured arguments, placed just before the Composer in the call.
     */
    public final Function3 bodyContent;
    /**
     * First changed-flags word; only this word gets bit 0 set in invoke.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Passed through unchanged, unlike the two changed-flag words.
     */
    public final int defaultFlags;

    public ModalBottomSheetLambda3(Function0 function0, Modifier modifier, SheetState sheetState, float f, boolean z, Shape shape, long j, long j2, float f2, long j3, Function2 function2, Function2 function22, ModalBottomSheetProperties modalBottomSheetProperties, Function3 function3, int i, int i2, int i3) {
        this.onDismissRequest = function0;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.sheetElevation = f;
        this.dismissible = z;
        this.sheetShape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.tonalElevation = f2;
        this.scrimColor = j3;
        this.dragHandle = function2;
        this.sheetContent = function22;
        this.sheetProperties = modalBottomSheetProperties;
        this.bodyContent = function3;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set only on the first word, so 0x10 becomes 0x11 before updateChangedFlags; the
        // second word goes through updateChangedFlags as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Composer and the two recomputed words follow the fourteen captured arguments, with
        // defaultFlags last.
        ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(this.onDismissRequest, this.modifier, this.sheetState, this.sheetElevation, this.dismissible, this.sheetShape, this.containerColor, this.contentColor, this.tonalElevation, this.scrimColor, this.dragHandle, this.sheetContent, this.sheetProperties, this.bodyContent, composer, changed, changed2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
