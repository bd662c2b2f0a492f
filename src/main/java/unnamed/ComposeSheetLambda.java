/*
 * Packs four different composable calls behind one Function2(composer, changed). Each constructor
 * fixes the kind, 0 to 3, that invoke switches on. The Object, Function and boolean slots are
 * reused with different meanings per kind, so the constructors fill them in different orders and
 * invoke casts them back for the matching call. Kinds 0, 1 and 3 ignore the incoming changed
 * value, adjust the stored changeFlags and return Unit. Kind 2 forwards both the stored flags and
 * the incoming value and returns whatever presetNameField returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.SavePresetDialogKt;
import com.sollazo.feature.telescope.presentation.control.BetaFeedbackBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;

import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSheetLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    /**
     * Holds a String for kinds 0, 1 and 2 but the content Function2 for kind 3.
     */
    public final Object label;
    public final boolean flag;
    public final Function onAction;
    public final Object state;
    /**
     * Holds the TelescopeProtocol for kind 0, the label String for kind 1, the FocusRequester for
     * kind 2 or the Set for kind 3.
     */
    public final Object target;
    public final int changeFlags;

    public ComposeSheetLambda(boolean enabled, Set set, boolean flag, Function1 onToggle, Function2 content, Function0 onDismiss, int changeFlags) {
        this.kind = 3;
        this.enabled = enabled;
        this.target = set;
        this.flag = flag;
        this.onAction = onToggle;
        this.label = content;
        this.state = onDismiss;
        this.changeFlags = changeFlags;
    }

    public ComposeSheetLambda(TelescopeProtocol protocol, String label, boolean enabled, boolean flag, Function1 onAction, Function0 prefillTargets, int changeFlags) {
        this.kind = 0;
        this.target = protocol;
        this.label = label;
        this.enabled = enabled;
        this.flag = flag;
        this.onAction = onAction;
        this.state = prefillTargets;
        this.changeFlags = changeFlags;
    }

    public ComposeSheetLambda(FocusRequester focusRequester, boolean enabled, boolean remember, String label, Function1 onLocationSelected, MutableState selectedPreset, int changeFlags) {
        this.kind = 2;
        this.target = focusRequester;
        this.enabled = enabled;
        this.flag = remember;
        this.label = label;
        this.onAction = onLocationSelected;
        this.state = selectedPreset;
        this.changeFlags = changeFlags;
    }

    /**
     * The parameter named flag goes into the enabled field and useNewHeader into flag; invoke
     * passes them in that order as ShareModeRow's fourth and fifth arguments.
     */
    public ComposeSheetLambda(String currentSortValue, String label, Function2 options, boolean flag, boolean useNewHeader, Function0 onSelect, int changeFlags) {
        this.kind = 1;
        this.label = currentSortValue;
        this.target = label;
        this.onAction = options;
        this.enabled = flag;
        this.flag = useNewHeader;
        this.state = onSelect;
        this.changeFlags = changeFlags;
    }

    /**
     * A slot of the wrong type for the stored kind surfaces here as ClassCastException, not at
     * construction.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int currentKind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object stateValue = this.state;
        Object labelValue = this.label;
        Function function = this.onAction;
        Object targetValue = this.target;
        switch (currentKind) {
            case 0:
                TelescopeProtocol protocol = (TelescopeProtocol) targetValue;
                String testTag = (String) labelValue;
                Function1 onAction = (Function1) function;
                Function0 prefillTargets = (Function0) stateValue;
                Composer sheetComposer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // This branch ORs in bit 1 and runs changeFlags through updateChangedFlags.
                // Kinds 1 and 3 do the same.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1);
                boolean isEnabled = this.enabled;
                // enabled and flag go in as third and fourth arguments, matching the order of the
                // kind 0 constructor.
                BetaFeedbackBottomSheetKt.BetaFeedbackBottomSheet(protocol, testTag, isEnabled, this.flag, onAction, prefillTargets, sheetComposer, updatedFlags);
                return unit;
            case 1:
                String sortValue = (String) labelValue;
                String labelText = (String) targetValue;
                Function2 optionsContent = (Function2) function;
                Function0 onSelect = (Function0) stateValue;
                // The incoming changed value is only type- and null-checked on the next line; the
                // flags handed on come from the stored changeFlags.
                Composer rowComposer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                EventDetailScreenKt.ShareModeRow(sortValue, labelText, optionsContent, this.enabled, this.flag, onSelect, rowComposer, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return unit;
            case 2:
                FocusRequester focusRequester = (FocusRequester) targetValue;
                String presetName = (String) labelValue;
                Function1 onLocationSelected = (Function1) function;
                MutableState selectedPreset = (MutableState) stateValue;
                Composer dialogComposer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                // Here changeFlags is passed unmodified as a regular argument ahead of the
                // composer, and the incoming value is unboxed and passed after it, so a null
                // changedObj throws NullPointerException.
                return SavePresetDialogKt.presetNameField(focusRequester, this.enabled, this.flag, presetName, onLocationSelected, selectedPreset, this.changeFlags, dialogComposer, changed);
            // Kind 3 and any other value reach this branch.
            default:
                Set selection = (Set) targetValue;
                Function1 onToggle = (Function1) function;
                Function2 content = (Function2) labelValue;
                Function0 onDismiss = (Function0) stateValue;
                Composer settingsComposer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // enabled comes first and the Set second, mirroring the parameter order of the
                // kind 3 constructor.
                SolarSystem3DSettingsBottomSheetKt.SolarSystem3DSettingsContent(this.enabled, selection, this.flag, onToggle, content, onDismiss, settingsComposer, RecomposeScopeImplKt.updateChangedFlags(this.changeFlags | 1));
                return unit;
        }
    }
}
