/*
 * Replays one of four composable calls with their captured arguments, as the Function2 that
 * Compose runs to restart a group. Each constructor overload fixes mode, and the three slot fields
 * and content hold a different type for each mode. invoke casts them back to the types its chosen
 * composable expects. The two int fields also swap roles: in modes 0 and 1 changed is an ordinary
 * argument and changed2 is the change mask, while in modes 2 and 3 the reverse holds.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.augmented.presentation.components.NightCameraPreviewKt;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt;
import com.sollazo.mobileobservatorypro.presentation.BatchAddSnackbarEffectKt;
import com.sollazo.mobileobservatorypro.presentation.PendingBatchAddSnackbar;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsScrollAnchorKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotLambda implements Function2 {
    /**
     * Fixed by the overload used: 0 snackbar effect, 1 favorite events, 2 night camera preview,
     * any other value the scroll anchor.
     */
    public final int mode;
    public final int changed;
    /**
     * A Function0 in modes 0 to 2, but an int array in mode 3; which one it is depends entirely on
     * mode.
     */
    public final Object firstSlot;
    public final int flags;
    public final Function content;
    public final Object secondSlot;
    public final Object thirdSlot;
    public final int changed2;

    /**
     * Stores the snackbar state in thirdSlot and the Function0 in firstSlot; invoke must read them
     * from those same fields.
     */
    public ComposableSlotLambda(PendingBatchAddSnackbar pendingBatchAddSnackbar, int i, SnackbarHostState snackbarHostState, Function2 function2, Function0 function0, int i2, int i3) {
        this.mode = 0;
        this.secondSlot = pendingBatchAddSnackbar;
        this.flags = i;
        this.thirdSlot = snackbarHostState;
        this.content = function2;
        this.firstSlot = function0;
        this.changed = i2;
        this.changed2 = i3;
    }

    /**
     * The only overload whose four slots all hold Function0 values, passed in order first, second,
     * third, content.
     */
    public ComposableSlotLambda(int i, int i2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i3) {
        this.mode = 1;
        this.flags = i;
        this.changed = i2;
        this.firstSlot = function0;
        this.secondSlot = function02;
        this.thirdSlot = function03;
        this.content = function04;
        this.changed2 = i3;
    }

    /**
     * Here changed is the Compose mask and changed2 is a trailing flags value passed raw.
     */
    public ComposableSlotLambda(Modifier modifier, int i, Function0 function0, Function1 function1, Function2 function2, int i2, int i3) {
        this.mode = 2;
        this.secondSlot = modifier;
        this.flags = i;
        this.firstSlot = function0;
        this.thirdSlot = function1;
        this.content = function2;
        this.changed = i2;
        this.changed2 = i3;
    }

    /**
     * The boxed Integer in secondSlot may be null here; it is forwarded without unboxing.
     */
    public ComposableSlotLambda(int i, Integer num, Modifier modifier, int[] iArr, Function2 function2, int i2, int i3) {
        this.mode = 3;
        this.flags = i;
        this.secondSlot = num;
        this.thirdSlot = modifier;
        this.firstSlot = iArr;
        this.content = function2;
        this.changed = i2;
        this.changed2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        int i2 = this.changed;
        int i3 = this.changed2;
        switch (i) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // Example: with changed = 5 and changed2 = 0, the composable receives 5 as a plain
                // argument and updateChangedFlags(1) as its change mask.
                BatchAddSnackbarEffectKt.BatchAddSnackbarEffect((PendingBatchAddSnackbar) this.secondSlot, this.flags, (SnackbarHostState) this.thirdSlot, (Function2) this.content, (Function0) this.firstSlot, i2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return unit;
            case 1:
                // Mode 1 sets bit 0 on changed2 and passes it through
                // updateChangedFlags.
                FavoriteEventsScreenKt.FavoriteEventsSection(this.flags, i2, (Function0) this.firstSlot, (Function0) this.secondSlot, (Function0) this.thirdSlot, (Function0) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            case 2:
                Unit unit2 = Unit.INSTANCE;
                // Bit 0 is set on changed, not on changed2, since in this mode changed is the
                // mask; changed2 is passed as the last argument without conversion.
                NightCameraPreviewKt.NightCameraPreview((Modifier) this.secondSlot, this.flags, (Function0) this.firstSlot, (Function1) this.thirdSlot, (Function2) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return unit2;
            default:
                Unit unit3 = Unit.INSTANCE;
                // The int array cast back from firstSlot must be the one the mode 3 constructor
                // stored, or the cast fails here.
                SkyViewSettingsScrollAnchorKt.SkyViewSettingsScrollAnchor(this.flags, (Integer) this.secondSlot, (Modifier) this.thirdSlot, (int[]) this.firstSlot, (Function2) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
                return unit3;
        }
    }
}
