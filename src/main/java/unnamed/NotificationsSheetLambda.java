/*
 * Lets the notifications bottom sheet's content, header and footer be called through one
 * two-argument function type. Each part gets the same captured UI state, three callbacks and
 * bitmask. kind, chosen at construction, selects the part, and the composer comes from invoke. The
 * changed value passed to invoke is only type-checked, and the result is always Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationsSheetLambda implements Function2 {
    /**
     * 0 selects sheetContent, 1 selects sheetHeader, and any other value selects sheetFooter.
     */
    public final int kind;
    public final NotificationsUiState uiState;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;
    public final Function0 onClose;
    /**
     * Captured bitmask used instead of the changed argument. For example, 8 reaches
     * updateChangedFlags as 9.
     */
    public final int flags;

    public NotificationsSheetLambda(NotificationsUiState notificationsUiState, Function1 onFirstAction, Function1 onSecondAction, Function0 onClose, int flags, int kind) {
        this.kind = kind;
        this.uiState = notificationsUiState;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // The unboxing cast rejects a non-Integer changed value with ClassCastException, and
            // getClass rejects null with NullPointerException, before the composer is cast.
            case 0:
                ((Integer) changedArg).getClass();
                Composer composer = (Composer) composerArg;
                // All three branches receive the same callbacks and the stored flags. Each branch
                // sets bit 0 and passes the flags through updateChangedFlags.
                NotificationsBottomSheetKt.sheetContent(this.uiState, this.onFirstAction, this.onSecondAction, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 1:
                ((Integer) changedArg).getClass();
                Composer headerComposer = (Composer) composerArg;
                NotificationsBottomSheetKt.sheetHeader(this.uiState, this.onFirstAction, this.onSecondAction, this.onClose, headerComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            // Reached by any kind other than 0 or 1.
            default:
                ((Integer) changedArg).getClass();
                Composer footerComposer = (Composer) composerArg;
                NotificationsBottomSheetKt.sheetFooter(this.uiState, this.onFirstAction, this.onSecondAction, this.onClose, footerComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }
}
