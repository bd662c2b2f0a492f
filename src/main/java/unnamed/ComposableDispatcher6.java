/*
 * Routes one Function2 type to thirty design-system preview composables. The kind picks the
 * preview, and each call gets the Composer from the first argument plus the stored changed value.
 * Kinds 0 to 28 each map to one preview. Kind 29, and any value outside that range, falls to the
 * default, TabletPreview. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOHorizonProfileGraphKt;
import com.sollazo.designsystem.component.MOIconButtonKt;
import com.sollazo.designsystem.component.MOInfoBannerKt;
import com.sollazo.designsystem.component.MOLocationMapPreviewKt;
import com.sollazo.designsystem.component.MONavigationDrawerKt;
import com.sollazo.designsystem.component.MOObjectActionsBottomSheetKt;
import com.sollazo.designsystem.component.MOPremiumBadgeKt;
import com.sollazo.designsystem.component.MOPresetButtonKt;
import com.sollazo.designsystem.component.MOProgressIndicatorKt;
import com.sollazo.designsystem.component.MORedFilterOverlayKt;
import com.sollazo.designsystem.component.MORedFilterSettingsKt;
import com.sollazo.designsystem.component.MOResponsiveCardLayoutKt;
import com.sollazo.mobileobservatorypro.presentation.components.MOObjectTypeSelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher6 implements Function2 {
    public final /* synthetic */ int kind;
    /**
     * Compose changed flags, forwarded unchanged to whichever preview runs.
     */
    public final int changed;

    /**
     * The arguments arrive as (changed, kind), the reverse of the field order, so callers must
     * pass the flags first. Swapping them would select the wrong preview and send the kind as
     * flags.
     */
    public ComposableDispatcher6(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Each kind number is tied to one preview. Any caller that builds this class with a given
        // kind depends on that number keeping its mapping.
        switch (i) {
            case 0:
                MOHorizonProfileGraphKt.showComputingProgressPreview(composer, i2);
                return unit;
            case 1:
                MOHorizonProfileGraphKt.showPreview(composer, i2);
                return unit;
            case 2:
                MOIconButtonKt.previewStandard(composer, i2);
                return unit;
            case 3:
                MOIconButtonKt.previewToggle(composer, i2);
                return unit;
            case 4:
                MOIconButtonKt.previewAllVariants(composer, i2);
                return unit;
            case 5:
                MOIconButtonKt.previewFilled(composer, i2);
                return unit;
            case 6:
                MOIconButtonKt.previewOutlined(composer, i2);
                return unit;
            case 7:
                MOIconButtonKt.previewTonal(composer, i2);
                return unit;
            case 8:
                MOInfoBannerKt.previewMOInfoBanner(composer, i2);
                return unit;
            case 9:
                MOLocationMapPreviewKt.previewMOLocationMapPreview(composer, i2);
                return unit;
            case 10:
                MONavigationDrawerKt.previewDrawerContent(composer, i2);
                return unit;
            case 11:
                MONavigationDrawerKt.previewNavigationDrawer(composer, i2);
                return unit;
            // Kinds 12 and 13 come from the object actions bottom sheet. Kind 14 is the only
            // preview taken from outside the design-system component package.
            case 12:
                MOObjectActionsBottomSheetKt.ActivePreview(composer, i2);
                return unit;
            case 13:
                MOObjectActionsBottomSheetKt.Preview(composer, i2);
                return unit;
            case 14:
                MOObjectTypeSelectorKt.showMOObjectTypeSelectorPreview(composer, i2);
                return unit;
            case 15:
                MOPremiumBadgeKt.SmallPremiumBadgePreview(composer, i2);
                return unit;
            case 16:
                MOPremiumBadgeKt.MediumPremiumBadgePreview(composer, i2);
                return unit;
            case 17:
                MOPremiumBadgeKt.BetaBadgePreview(composer, i2);
                return unit;
            case 18:
                MOPresetButtonKt.PresetButtonPreview(composer, i2);
                return unit;
            case 19:
                MOProgressIndicatorKt.SizesPreview(composer, i2);
                return unit;
            case 20:
                MOProgressIndicatorKt.LinearProgressIndicatorPreview(composer, i2);
                return unit;
            case 21:
                MOProgressIndicatorKt.StandardPreview(composer, i2);
                return unit;
            case 22:
                MOProgressIndicatorKt.CosmicPreview(composer, i2);
                return unit;
            // Kinds 23 to 27 cover the red filter: three overlay previews (low intensity, high
            // intensity, enabled), then the settings screen disabled and enabled.
            case 23:
                MORedFilterOverlayKt.previewLowIntensity(composer, i2);
                return unit;
            case 24:
                MORedFilterOverlayKt.previewHighIntensity(composer, i2);
                return unit;
            case 25:
                MORedFilterOverlayKt.previewEnabled(composer, i2);
                return unit;
            case 26:
                MORedFilterSettingsKt.showPreviewDisabled(composer, i2);
                return unit;
            case 27:
                MORedFilterSettingsKt.showPreviewEnabled(composer, i2);
                return unit;
            case 28:
                MOResponsiveCardLayoutKt.LandscapePreview(composer, i2);
                return unit;
            // The default catches 29 and every other unmatched kind. An out-of-range kind
            // therefore shows the tablet layout preview instead of failing.
            default:
                MOResponsiveCardLayoutKt.TabletPreview(composer, i2);
                return unit;
        }
    }
}
