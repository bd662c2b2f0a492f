/*
 * Repeats one Material 3 ModalBottomSheet call with the exact arguments captured at construction
 * whenever it is invoked with a composer. Kind 0 calls the ModalBottomSheetKt overload, which
 * takes the insets as a Function2, while any other kind calls the ModalBottomSheet_androidKt
 * overload, which takes a WindowInsets. The insetsSlot given to the constructor has to match the
 * kind, since invoke casts it without checking.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda for the two modal bottom sheet variants, selected by {@code kind}.
 */
public final class ModalBottomSheetLambda4 implements Function2 {
    /**
     * 0 selects the Function2-insets overload; every other value, including negatives, selects the
     * WindowInsets overload.
     */
    public final int kind;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final SheetState sheetState;
    public final float tonalElevation;
    public final Shape shape;
    /**
     * The three colors are kept as raw long values and forwarded unchanged to whichever overload
     * runs.
     */
    public final long containerColor;
    public final long contentColor;
    public final float sheetMaxWidth;
    public final long scrimColor;
    public final Function2 dragHandle;
    // Either a Function2 or a WindowInsets, depending on kind
    public final Object insetsSlot;
    public final ModalBottomSheetProperties properties;
    public final Function3 content;
    /**
     * changed gets bit 0 set before updateChangedFlags, while changed1 goes through
     * updateChangedFlags as is.
     */
    public final int changed;
    public final int changed1;
    /**
     * Forwarded untouched as the last argument in both branches.
     */
    public final int defaults;

    public ModalBottomSheetLambda4(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float tonalElevation, Shape shape, long containerColor, long contentColor, float sheetMaxWidth, long scrimColor, Function2 dragHandle, Object insetsSlot, ModalBottomSheetProperties properties, Function3 content, int changed, int changed1, int defaults, int kind) {
        this.kind = kind;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.tonalElevation = tonalElevation;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.sheetMaxWidth = sheetMaxWidth;
        this.scrimColor = scrimColor;
        this.dragHandle = dragHandle;
        this.insetsSlot = insetsSlot;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Fields are copied to locals before the switch; both branches read the same values and
        // differ only in the insets type and the target function.
        int changed1 = this.changed1;
        int changed = this.changed;
        Object insetsSlot = this.insetsSlot;
        // changedArg is only unboxed to confirm it is a non-null Integer; its value plays no part
        // in the sheet call.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                SheetState sheetState = this.sheetState;
                Function0 onDismissRequest = this.onDismissRequest;
                Modifier modifier = this.modifier;
                float tonalElevation = this.tonalElevation;
                Shape shape = this.shape;
                long containerColor = this.containerColor;
                long contentColor = this.contentColor;
                float sheetMaxWidth = this.sheetMaxWidth;
                long scrimColor = this.scrimColor;
                Function2 dragHandle = this.dragHandle;
                // If this instance was built with a WindowInsets but kind 0, this cast throws
                // ClassCastException on the first invoke.
                Function2 contentWindowInsets = (Function2) insetsSlot;
                Function3 content = this.content;
                int defaults = this.defaults;
                ModalBottomSheetProperties properties = this.properties;
                // Returns Unit once the sheet call finishes; nothing produced by the call is kept
                // here.
                ModalBottomSheetKt.ModalBottomSheet_dYc4hso(onDismissRequest, modifier, sheetState, tonalElevation, shape, containerColor, contentColor, sheetMaxWidth, scrimColor, dragHandle, contentWindowInsets, properties, content, composer, updatedChanged, updatedChanged1, defaults);
                return unit;
            }
            default: {
                // Same flag handling as kind 0: e.g. a captured changed of 6 becomes 7 before
                // updateChangedFlags, while changed1 gets no bit set.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                SheetState sheetState = this.sheetState;
                Function0 onDismissRequest = this.onDismissRequest;
                Modifier modifier = this.modifier;
                float tonalElevation = this.tonalElevation;
                Shape shape = this.shape;
                long containerColor = this.containerColor;
                long contentColor = this.contentColor;
                float sheetMaxWidth = this.sheetMaxWidth;
                long scrimColor = this.scrimColor;
                Function2 dragHandle = this.dragHandle;
                // Every kind other than 0 needs insetsSlot to be a WindowInsets; a Function2 here
                // throws ClassCastException.
                WindowInsets windowInsets = (WindowInsets) insetsSlot;
                ModalBottomSheetProperties properties = this.properties;
                Function3 content = this.content;
                int defaults = this.defaults;
                ModalBottomSheet_androidKt.ModalBottomSheet_dYc4hso(onDismissRequest, modifier, sheetState, tonalElevation, shape, containerColor, contentColor, sheetMaxWidth, scrimColor, dragHandle, windowInsets, properties, content, composer, updatedChanged, updatedChanged1, defaults);
                return unit;
            }
        }
    }
}
