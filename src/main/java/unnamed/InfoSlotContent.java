/*
 * Holds a subtitle string and a dismiss callback and forwards them, together with invoke's three
 * arguments, to one of four slot bodies chosen by the variant. Variant 2 expects an
 * AnimatedVisibilityScope as its first argument and the others expect a ColumnScope. The caller
 * must therefore pair each variant with the scope it supplies, or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOInfoBannerKt;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.settings.about.AboutScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class InfoSlotContent implements Function3 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final String $subtitle;
    public final Function0 $dismissInfo;

    public InfoSlotContent(String str, Function0 function0, int i) {
        this.variant = i;
        this.$subtitle = str;
        this.$dismissInfo = function0;
    }

    /**
     * This callback-first overload always yields variant 2, the banner body, which also takes its
     * arguments callback first.
     */
    public InfoSlotContent(Function0 function0, String str) {
        this.variant = 2;
        this.$dismissInfo = function0;
        this.$subtitle = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Function0 dismissInfo = this.$dismissInfo;
        String subtitle = this.$subtitle;
        switch (variant) {
            case 0:
                // The third argument is passed on as a boxed Integer and is never unboxed here.
                return AboutScreenKt.aboutSectionContent(subtitle, dismissInfo, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return HelpCenterScreenKt.helpSectionContent(subtitle, dismissInfo, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return MOInfoBannerKt.bannerContent(dismissInfo, subtitle, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            // Variant 3 and every value not matched above end up here.
            default:
                return TelescopeConnectionScreenKt.connectionSectionContent(subtitle, dismissInfo, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
