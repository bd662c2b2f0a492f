/*
 * Three-argument content callback that re-invokes one of eight SolarSystemSettingsDialogKt
 * functions with a captured view model, Integer and State. The animated-visibility scope and the
 * composer arrive as the first two arguments, and kind picks the function. Unlike the two-argument
 * callbacks here, it returns the called function's result as is rather than Unit.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SolarSystemSettingsViewModel;

import kotlin.jvm.functions.Function3;

public final class SolarSystemSettingsContent2 implements Function3 {
    public final int kind;
    public final SolarSystemSettingsViewModel viewModel;
    public final Integer selectedIndex;
    public final State visibleState;

    /**
     * This constructor always sets kind 2, so instances built with it always call
     * settingsDetailsContent.
     */
    public SolarSystemSettingsContent2(SolarSystemSettingsViewModel viewModel, Integer selectedIndex, State visibleState) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.selectedIndex = selectedIndex;
        this.visibleState = visibleState;
    }

    /**
     * Here the Integer comes first, the view model second and the kind last, the reverse of the
     * other constructor. Because the two leading types differ, passing them in the wrong order
     * does not compile.
     */
    public SolarSystemSettingsContent2(Integer integer, SolarSystemSettingsViewModel model, State state, int i) {
        this.kind = i;
        this.selectedIndex = integer;
        this.viewModel = model;
        this.visibleState = state;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        // Kinds 0 to 6 each map to one function, and any other kind, negative ones included, goes
        // to settingsExtraContent. Every branch passes the view model, Integer and State in the
        // same order, then the scope, the composer and the changed int, with the int not passed
        // through updateChangedFlags.
        switch (kind) {
            case 0: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObj;
                Composer composer = (Composer) composerObj;
                // Unboxing the third argument throws NullPointerException on null and
                // ClassCastException on a non-Integer. The scope and composer casts throw
                // ClassCastException on wrong types.
                int intValue = (Integer) changedObj;
                return SolarSystemSettingsDialogKt.settingsSectionContent(viewModel, selectedIndex, visibleState, scope, composer, intValue);
            }
            case 1: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return SolarSystemSettingsDialogKt.settingsOptionsContent(viewModel, selectedIndex, visibleState, scope, composer, intValue);
            }
            case 2: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return SolarSystemSettingsDialogKt.settingsDetailsContent(viewModel, selectedIndex, visibleState, scope, composer, intValue);
            }
            case 3: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return SolarSystemSettingsDialogKt.settingsToggleContent(viewModel, selectedIndex, visibleState, scope, composer, intValue);
            }
            case 4: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return SolarSystemSettingsDialogKt.settingsSliderContent(viewModel, selectedIndex, visibleState, scope, composer, intValue);
            }
            case 5: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return SolarSystemSettingsDialogKt.settingsListContent(viewModel, selectedIndex, visibleState, scope, composer, intValue);
            }
            case 6: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return SolarSystemSettingsDialogKt.settingsColorContent(viewModel, selectedIndex, visibleState, scope, composer, intValue);
            }
            default: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                return SolarSystemSettingsDialogKt.settingsExtraContent(viewModel, selectedIndex, visibleState, scope, composer, intValue);
            }
        }
    }
}
