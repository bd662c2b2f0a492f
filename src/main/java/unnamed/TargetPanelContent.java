/*
 * Replays a call for one GotoTarget with captured flag words, and the constructor used decides the
 * renderer. The constructor taking isVisible last sets variant 1, which calls
 * VisibleObjectsBottomSheetKt.visibleObjectsSheetContent. The one taking isVisible second sets
 * variant 0, which calls GotoPanelKt.gotoPanelContent. Both paths pass the same four values, the
 * Composer and the captured flags, and return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.feature.telescope.presentation.control.components.GotoPanelKt;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TargetPanelContent implements Function2 {
    public final int variant;
    public final GotoTarget gotoTarget;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final boolean isVisible;
    public final int changedA;
    public final int changedB;

    /**
     * Moving isVisible from last to second place at a call site selects the other constructor, and
     * with it the other renderer, with no type error.
     */
    public TargetPanelContent(GotoTarget gotoTarget, Function0 onConfirm, Function0 onCancel, boolean isVisible, int changedA, int changedB) {
        this.variant = 1;
        this.gotoTarget = gotoTarget;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.isVisible = isVisible;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    public TargetPanelContent(GotoTarget gotoTarget, boolean isVisible, Function0 onConfirm, Function0 onCancel, int changedA, int changedB) {
        this.variant = 0;
        this.gotoTarget = gotoTarget;
        this.isVisible = isVisible;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The integer passed to invoke is unboxed and dropped. changedA goes in with its
                // lowest bit forced on through updateChangedFlags, while changedB goes in exactly
                // as stored.
                GotoPanelKt.gotoPanelContent(this.gotoTarget, this.onConfirm, this.onCancel, this.isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1), this.changedB);
                return unit;
            default:
                Composer sheetComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Uses the same flag handling as variant 0. Any variant other than 0 would reach
                // this path, but the constructors only ever set 0 or 1.
                VisibleObjectsBottomSheetKt.visibleObjectsSheetContent(this.gotoTarget, this.onConfirm, this.onCancel, this.isVisible, sheetComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1), this.changedB);
                return unit;
        }
    }
}
