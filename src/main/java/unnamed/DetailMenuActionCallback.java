/*
 * A no-argument click action whose behaviour depends on kind: kind 0 routes an object-detail
 * action to the view model or to a state flag, and any other kind toggles a setting through two
 * callbacks.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DetailMenuActionCallback implements Function0 {
    public final int kind;
    public final boolean isPrimary;
    public final Object target;
    public final boolean isSecondary;
    public final Object holder;

    /**
     * kind comes last in the argument list even though invoke reads it first.
     */
    public DetailMenuActionCallback(boolean isPrimary, Object target, boolean isSecondary, Object holder, int kind) {
        this.kind = kind;
        this.isPrimary = isPrimary;
        this.target = target;
        this.isSecondary = isSecondary;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.holder;
        boolean z = this.isSecondary;
        Object obj2 = this.target;
        boolean z2 = this.isPrimary;
        switch (i) {
            case 0:
                ObjectDetailViewModel objectDetailViewModel = (ObjectDetailViewModel) obj2;
                MutableState mutableState = (MutableState) obj;
                // isPrimary wins over isSecondary: with both true only handlePrimaryAction runs,
                // with neither true the default action runs, and only the secondary-only case sets
                // the state to true.
                if (!z2) {
                    if (z) {
                        mutableState.setValue(Boolean.TRUE);
                    } else {
                        objectDetailViewModel.handleDefaultAction();
                    }
                } else {
                    objectDetailViewModel.handlePrimaryAction();
                }
                return unit;
            default:
                // Here target must be a Function1 and holder a Function0, or the casts throw
                // ClassCastException; when isPrimary is false this branch does nothing.
                Function1 function1 = (Function1) obj2;
                Function0 function0 = (Function0) obj;
                int i2 = SkyViewSettingsMenuKt.defaultIndex;
                if (z2) {
                    // Toggle the setting, then run the follow-up action
                    function1.invoke(Boolean.valueOf(!z));
                    function0.invoke();
                }
                return unit;
        }
    }
}
