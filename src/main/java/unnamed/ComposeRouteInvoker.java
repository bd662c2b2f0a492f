/*
 * Routes a composable text or label call to one of several screen helpers, picked by the variant
 * captured with a string. invoke gets the Composer and a boxed changed-flags Integer from its
 * caller, unboxes the flags and passes both with the stored string. The helper's return value is
 * returned unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.PositionCardKt;
import com.sollazo.feature.events.presentation.components.SavePresetDialogKt;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.premium.presentation.components.PricingCardKt;
import com.sollazo.feature.settings.presentation.SettingsScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ReplaceAppendDialogKt;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.jvm.functions.Function2;

public final class ComposeRouteInvoker implements Function2 {
    public final int variant;
    public final String argument;

    public ComposeRouteInvoker(String str, int i) {
        this.variant = i;
        this.argument = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int intValue;
        int i = this.variant;
        String str = this.argument;
        composer = (Composer) obj;
        // obj2 must be a non-null Integer. Unboxing null throws NullPointerException before any
        // helper runs, and a different type fails the cast.
        intValue = ((Integer) obj2).intValue();
        // Variants 0 to 9 each pick one helper. Any other value, including negatives and numbers
        // of 10 or more, falls through to the sky quality map helper, so a new case needs a number
        // that is not already taken by 0 to 9.
        switch (i) {
            case 0:
                return MobileObservatoryAppKt.textContent(str, composer, intValue);
            case 1:
                return ObjectListScreenKt.textContent(str, composer, intValue);
            case 2:
                return ObjectListScreenKt.labelContent(str, composer, intValue);
            case 3:
                return PositionCardKt.textContent(str, composer, intValue);
            case 4:
                return PremiumScreenKt.textContent(str, composer, intValue);
            case 5:
                return PricingCardKt.textContent(str, composer, intValue);
            case 6:
                return ReplaceAppendDialogKt.textContent(str, composer, intValue);
            case 7:
                return SavePresetDialogKt.textContent(str, composer, intValue);
            case 8:
                // SettingsScreenKt and ObjectListScreenKt each serve two variants, one for
                // textContent and one for labelContent. The variant, not the string, decides which
                // of the two is drawn.
                return SettingsScreenKt.textContent(str, composer, intValue);
            case 9:
                return SettingsScreenKt.labelContent(str, composer, intValue);
            default:
                return SkyQualityMapScreenKt.textContent(str, composer, intValue);
        }
    }
}
