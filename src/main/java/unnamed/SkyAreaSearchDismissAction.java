/*
 * Invoking an instance sets the stored expanded state to false, passes the stored preset to
 * onPresetSelected and returns Unit. Every variant branch does this same pair of steps in this
 * order. The branches differ only in whether the state is written directly or through
 * SkyAreaSearchFormKt.setExpanded.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SkyAreaSearchDismissAction implements Function0 {
    public final int variant;
    public final Function1 onPresetSelected;
    public final UserSkyAreaSearchPreset preset;
    public final MutableState expandedState;

    /**
     * The preset is fixed at construction, so each preset needs its own instance, while the state
     * and callback can be passed to several.
     */
    public SkyAreaSearchDismissAction(Function1 onPresetSelected, UserSkyAreaSearchPreset preset, MutableState expandedState, int variant) {
        this.variant = variant;
        this.onPresetSelected = onPresetSelected;
        this.preset = preset;
        this.expandedState = expandedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        MutableState mutableState = this.expandedState;
        UserSkyAreaSearchPreset userSkyAreaSearchPreset = this.preset;
        Function1 function1 = this.onPresetSelected;
        switch (variant) {
            // Variants 0 to 2 write Boolean.FALSE into the state themselves. Setting it before the
            // callback means the callback already sees false, and the state stays false even if
            // the callback throws.
            case 0:
                mutableState.setValue(Boolean.FALSE);
                function1.invoke(userSkyAreaSearchPreset);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                function1.invoke(userSkyAreaSearchPreset);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                function1.invoke(userSkyAreaSearchPreset);
                return Unit.INSTANCE;
            // Variants 3 and up, any unknown value included, go through
            // SkyAreaSearchFormKt.setExpanded with false before the callback.
            case 3:
                SkyAreaSearchFormKt.setExpanded(mutableState, false);
                function1.invoke(userSkyAreaSearchPreset);
                return Unit.INSTANCE;
            case 4:
                SkyAreaSearchFormKt.setExpanded(mutableState, false);
                function1.invoke(userSkyAreaSearchPreset);
                return Unit.INSTANCE;
            case 5:
                SkyAreaSearchFormKt.setExpanded(mutableState, false);
                function1.invoke(userSkyAreaSearchPreset);
                return Unit.INSTANCE;
            default:
                SkyAreaSearchFormKt.setExpanded(mutableState, false);
                function1.invoke(userSkyAreaSearchPreset);
                return Unit.INSTANCE;
        }
    }
}
