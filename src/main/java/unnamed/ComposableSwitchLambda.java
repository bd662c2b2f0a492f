/*
 * Dispatches on a stored integer to one of thirty feature-screen preview composables, covering
 * star maps, sunspot history, supporter, telescope and sky-view settings screens, so one Function2
 * class can act as many (Composer, Integer) lambdas. The constructor fixes the selector and a
 * changed-flags value. invoke casts the composer, unboxes the incoming Integer once, and forwards
 * the composer with the stored flags to the selected preview. Each branch returns Unit.INSTANCE,
 * and the flags pass through unchanged, without updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.premium.presentation.SupporterScreenKt;
import com.sollazo.feature.premium.presentation.components.SupporterTierCardKt;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlMiniSheetKt;
import com.sollazo.feature.telescope.presentation.control.components.TelescopeStatusPanelKt;
import com.sollazo.feature.telescope.presentation.skyview.TelescopeSkyViewOverlayKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.StarmapCardKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.StarmapControlButtonsKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunspotHistoryCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunspotHistoryChartKt;
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.StarsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.TelradSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both fields are final, so a given instance always calls the same preview with the same flags.
 */
public final class ComposableSwitchLambda implements Function2 {
    /**
     * Values 0 to 28 choose individual previews. 29 and any other value, negative or larger, reach
     * the default telradSettingsDialogPreview branch.
     */
    public final int switching_field;
    public final int changed;

    /**
     * Arguments come in (changed, switchingField) order, the reverse of the fields. So new
     * ComposableSwitchLambda(0, 14) calls supporterScreenActivePreview with flags 0, while new
     * ComposableSwitchLambda(14, 0) calls ShowConstellationPreview with flags 14.
     */
    public ComposableSwitchLambda(int changed, int switchingField) {
        this.switching_field = switchingField;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        // Only these captured flags reach the previews; the caller's Integer argument is unboxed
        // just below and then dropped.
        int i = this.changed;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The unboxing happens once, before this switch, so a null or non-Integer second argument
        // throws for every selector before any preview is called.
        switch (this.switching_field) {
            case 0:
                StarmapCardKt.ShowConstellationPreview(composer, i);
                return unit;
            case 1:
                StarmapCardKt.ShowWithPathPreview(composer, i);
                return unit;
            case 2:
                StarmapCardKt.ShowPlaceholderPreview(composer, i);
                return unit;
            case 3:
                StarmapCardKt.ShowPlaceholder(composer, i);
                return unit;
            case 4:
                StarmapCardKt.ShowLoadingPreview(composer, i);
                return unit;
            case 5:
                StarmapControlButtonsKt.previewDefault(composer, i);
                return unit;
            case 6:
                StarmapControlButtonsKt.previewPathEnabled(composer, i);
                return unit;
            case 7:
                StarmapControlButtonsKt.previewLoading(composer, i);
                return unit;
            case 8:
                StarsSettingsDialogKt.previewStarsSettingsDialog(composer, i);
                return unit;
            case 9:
                SunspotHistoryCardKt.cardDataPreview(composer, i);
                return unit;
            case 10:
                SunspotHistoryCardKt.cardErrorPreview(composer, i);
                return unit;
            case 11:
                SunspotHistoryCardKt.cardLoadingPreview(composer, i);
                return unit;
            case 12:
                SunspotHistoryChartKt.showEmptyPreview(composer, i);
                return unit;
            case 13:
                SunspotHistoryChartKt.showPreview(composer, i);
                return unit;
            case 14:
                SupporterScreenKt.supporterScreenActivePreview(composer, i);
                return unit;
            case 15:
                SupporterScreenKt.supporterScreenPreview(composer, i);
                return unit;
            case 16:
                SupporterTierCardKt.ActivePreview(composer, i);
                return unit;
            case 17:
                SupporterTierCardKt.Preview(composer, i);
                return unit;
            case 18:
                TelescopeConnectionScreenKt.showBluetoothDisabledCard(composer, i);
                return unit;
            case 19:
                TelescopeConnectionScreenKt.showProtocolSelectorRowPreview(composer, i);
                return unit;
            case 20:
                TelescopeConnectionScreenKt.showDeviceItemSerialAdapterPreview(composer, i);
                return unit;
            case 21:
                TelescopeConnectionScreenKt.showDeviceItemUnknownPreview(composer, i);
                return unit;
            case 22:
                TelescopeConnectionScreenKt.showDeviceItemLastConnectedPreview(composer, i);
                return unit;
            case 23:
                TelescopeConnectionScreenKt.showWifiInfoCard(composer, i);
                return unit;
            case 24:
                TelescopeControlMiniSheetKt.previewTelescopeControlMiniSheet(composer, i);
                return unit;
            case 25:
                TelescopeObjectDetailBottomSheetKt.showSectionDivider(composer, i);
                return unit;
            case 26:
                TelescopeSkyViewOverlayKt.invokeTelescopeSkyViewOverlayPreview(composer, i);
                return unit;
            case 27:
                TelescopeStatusPanelKt.ShowDisconnectedPreview(composer, i);
                return unit;
            case 28:
                TelescopeStatusPanelKt.ShowPreview(composer, i);
                return unit;
            // This fallback keeps out-of-range selectors from throwing; all of them render
            // telradSettingsDialogPreview.
            default:
                TelradSettingsDialogKt.telradSettingsDialogPreview(composer, i);
                return unit;
        }
    }
}
