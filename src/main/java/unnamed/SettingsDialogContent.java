/*
 * Renders one of three dialog bodies, chosen by variant. 0 calls
 * LandscapeSettingsDialogKt.landscapeSettingsContent, 1 calls
 * MilkyWaySettingsDialogKt.PremiumUpgradeContent, and any other value calls
 * PremiumScreenKt.legacyProNoticeCardContent. Each receives the same two callbacks, the Composer,
 * and the incoming integer as its flag argument. Its return value is passed straight back.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsDialogContent implements Function2 {
    public final int variant;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public SettingsDialogContent(Function0 onConfirm, Function0 onDismiss, int variant) {
        this.variant = variant;
        // The callbacks are only forwarded; this class never calls onConfirm or onDismiss, so when
        // they fire is up to the chosen renderer.
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int $dirty;
        switch (this.variant) {
            case 0:
                Composer landscapeComposer = (Composer) composerArg;
                $dirty = ((Integer) changedArg).intValue();
                return LandscapeSettingsDialogKt.landscapeSettingsContent(this.onConfirm, this.onDismiss, landscapeComposer, $dirty);
            case 1:
                Composer milkyWayComposer = (Composer) composerArg;
                $dirty = ((Integer) changedArg).intValue();
                return MilkyWaySettingsDialogKt.PremiumUpgradeContent(this.onConfirm, this.onDismiss, milkyWayComposer, $dirty);
            default:
                Composer premiumComposer = (Composer) composerArg;
                $dirty = ((Integer) changedArg).intValue();
                return PremiumScreenKt.legacyProNoticeCardContent(this.onConfirm, this.onDismiss, premiumComposer, $dirty);
        }
    }
}
