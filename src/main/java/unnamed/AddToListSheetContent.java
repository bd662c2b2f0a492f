/*
 * Re-invokes one of two bottom-sheet body composables with the same dismiss and select callbacks,
 * picked by the integer kind: 0 calls the favorite-list body and any other value calls the
 * observing-list body. The composer comes in as the first argument. The stored change mask is
 * forwarded with its lowest bit set, and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One instance serves both sheets, so kind, not the class, decides which body is drawn.
 */
public final class AddToListSheetContent implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ Function1 onSelect;
    /**
     * Change mask captured when the lambda was built; each invoke ORs in bit 0, so a stored 4
     * reaches updateChangedFlags as 5.
     */
    public final /* synthetic */ int changed;

    /**
     * The mask comes first and kind second here, so callers must keep that order or the wrong
     * sheet is drawn.
     */
    public AddToListSheetContent(int changed, int kind, Function0 onDismiss, Function1 onSelect) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Function0 onDismiss = this.onDismiss;
                Function1 onSelect = this.onSelect;
                AddToFavoriteListBottomSheetKt.AddToFavoriteListBottomSheetBody(onDismiss, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, not only 1.
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Function0 onDismiss = this.onDismiss;
                Function1 onSelect = this.onSelect;
                AddToListBottomSheetKt.AddToListBottomSheetBody(onDismiss, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
