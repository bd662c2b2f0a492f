/*
 * Calls one of the rating composables again with the stored callbacks, modifier and flag words
 * when invoked as a Function2 with a composer. kind chooses the target: 0 calls
 * RateAppBottomSheetContent, while 1 and any other value call RateAppBottomSheet with the same
 * arguments. Each branch sets bit 0 of changedFlags before updateChangedFlags and passes
 * changedFlags2 unchanged as the last argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.rating.RateAppBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RateAppBottomSheetLambda implements Function2 {
    /**
     * Only 0 gives a different result, because kind 1 and the default branch run the same code.
     */
    public final int kind;
    public final int changedFlags;
    public final int changedFlags2;
    public final Function0 onDismiss;
    public final Function0 onLater;
    public final Function0 onRate;
    public final Function0 onNever;
    public final Modifier modifier;

    /**
     * The parameters follow the composable's argument order, with kind added last.
     */
    public RateAppBottomSheetLambda(Function0 onDismiss, Function0 onLater, Function0 onRate, Function0 onNever, Modifier modifier, int changedFlags, int changedFlags2, int kind) {
        this.onDismiss = onDismiss;
        this.onLater = onLater;
        this.onRate = onRate;
        this.onNever = onNever;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Local copy that kind 1 and the default branch use; kind 0 reads the field directly,
        // which gives the same value.
        int changedFlags = this.changedFlags;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Kind 0, like the other kinds, sets bit 0 and runs the flags through
                    // updateChangedFlags.
                    RateAppBottomSheetKt.RateAppBottomSheetContent(this.onDismiss, onLater, onRate, onNever, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), changedFlags2);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // With changedFlags 0x10, updateChangedFlags receives 0x11.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    RateAppBottomSheetKt.RateAppBottomSheet(this.onDismiss, onLater, onRate, onNever, modifier, composer, updatedFlags, changedFlags2);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    RateAppBottomSheetKt.RateAppBottomSheet(this.onDismiss, onLater, onRate, onNever, modifier, composer, updatedFlags, changedFlags2);
                    return unit;
                }
        }
    }
}
