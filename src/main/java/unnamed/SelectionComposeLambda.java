/*
 * Wraps one of ten composables as a composer-and-flags callback. Variant chooses the target and
 * decides how the captured first, second and flag values are cast. The three constructors take
 * their arguments in different orders but fill the same five fields, so each value must sit in the
 * slot the chosen branch reads. A value of the wrong type for that branch fails with a
 * ClassCastException when invoked.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt;
import com.sollazo.feature.events.presentation.models.EventType;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.telescope.domain.model.TelescopeDevice;
import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint;
import com.sollazo.feature.telescope.presentation.connection.ProtocolSelectionBottomSheetKt;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;
import com.sollazo.feature.webpages.domain.model.WebPage;
import com.sollazo.feature.webpages.presentation.WebPagesScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorMode;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionComposeLambda implements Function2 {
    public final int variant;
    /**
     * Cast per branch to the subject being rendered: Modifier, EventType, TooltipState,
     * UserLocation, TelescopeProtocol, TelescopeDevice, WifiTelescopeEndpoint,
     * ResolvedTextDirection, WebPage or GotoTarget.
     */
    public final Object first;
    /**
     * Usually cast to a Function0 callback, but variants 2, 3 and 7 cast it to
     * MutableInteractionSource, ObservingPlanGeneratorMode and TextFieldSelectionManager.
     */
    public final Object second;
    public final boolean flag;
    public final int changed;

    public SelectionComposeLambda(Object first, Object second, boolean flag, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Takes second typed as a Function0, which matches the branches that cast it to a callback.
     */
    public SelectionComposeLambda(Object first, boolean flag, Function0 second, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Puts flag first; the stored fields are the same as with the other constructors.
     */
    public SelectionComposeLambda(boolean flag, Object first, Object second, int changed, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object second = this.second;
        boolean flag = this.flag;
        Object first = this.first;
        switch (variant) {
            case 0:
                ((Integer) changedArg).intValue();
                // Variants 0 and 7 unbox the call-time flags and pass the stored flags with bit 0
                // set through updateChangedFlags. Every other branch only null-checks the argument
                // and passes changed as stored.
                AndroidSelectionHandles_androidKt.SelectionHandleIcon((Modifier) first, (Function0) second, flag, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                ((Integer) changedArg).getClass();
                EventsSettingsBottomSheetKt.showEventTypeRow((EventType) first, flag, (Function0) second, (Composer) composerArg, changed);
                return unit;
            case 2:
                ((Integer) changedArg).getClass();
                // This variant needs a TooltipState in the first slot and a
                // MutableInteractionSource in the second, and it passes flag ahead of both.
                LabelKt.a(flag, (TooltipState) first, (MutableInteractionSource) second, (Composer) composerArg, changed);
                return unit;
            case 3:
                ((Integer) changedArg).getClass();
                // Unlike most branches, second is cast to ObservingPlanGeneratorMode rather than a
                // callback, and flag is passed after it.
                ObservingPlanGeneratorScreenKt.SelectedLocationSummaryEntry((UserLocation) first, (ObservingPlanGeneratorMode) second, flag, (Composer) composerArg, changed);
                return unit;
            case 4:
                ((Integer) changedArg).getClass();
                ProtocolSelectionBottomSheetKt.updateProtocolOptionCard((TelescopeProtocol) first, flag, (Function0) second, (Composer) composerArg, changed);
                return unit;
            case 5:
                ((Integer) changedArg).getClass();
                // Variants 5 and 6 pass the callback before flag, while 1, 4, 8 and the default
                // pass flag before the callback.
                TelescopeConnectionScreenKt.showDeviceItem((TelescopeDevice) first, (Function0) second, flag, (Composer) composerArg, changed);
                return unit;
            case 6:
                ((Integer) changedArg).getClass();
                TelescopeConnectionScreenKt.showWifiEndpointItem((WifiTelescopeEndpoint) first, (Function0) second, flag, (Composer) composerArg, changed);
                return unit;
            case 7:
                ((Integer) changedArg).intValue();
                // first must be a ResolvedTextDirection and second a TextFieldSelectionManager for
                // this handle.
                TextFieldSelectionManagerKt.TextFieldSelectionHandle(flag, (ResolvedTextDirection) first, (TextFieldSelectionManager) second, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            case 8:
                ((Integer) changedArg).getClass();
                WebPagesScreenKt.invokeWebPageItem((WebPage) first, flag, (Function0) second, (Composer) composerArg, changed);
                return unit;
            default:
                ((Integer) changedArg).getClass();
                // The default branch covers every variant above 8 and also any negative value.
                WorkingListBottomSheetKt.workingListRowUpdate((GotoTarget) first, flag, (Function0) second, (Composer) composerArg, changed);
                return unit;
        }
    }
}
