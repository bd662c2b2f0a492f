/*
 * Calls one of two tab indicator composables for a captured PagerState and long, and returns
 * whatever the callee returns. Kind 0 treats the first argument as a TabIndicatorScope, and any
 * other kind treats it as a List.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class TabIndicatorLambda implements Function3 {
    public final int kind;
    public final long seed;
    public final PagerState state;

    public TabIndicatorLambda(PagerState pagerState, long j, int i) {
        this.kind = i;
        this.state = pagerState;
        this.seed = j;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Composer composer = (Composer) obj2;
        // The Integer is unboxed and passed through as is, with no bit set. The Composer cast
        // happens before the switch for both kinds.
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return AugmentedSettingsBottomSheetKt.AugmentedSettingsTabIndicator(this.state, this.seed, (TabIndicatorScope) obj, composer, intValue);
            default:
                return NotificationsBottomSheetKt.NotificationsTabIndicator(this.state, this.seed, (List) obj, composer, intValue);
        }
    }
}
