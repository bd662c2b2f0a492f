/*
 * Captures a PagerState, a CoroutineScope and three colors so that one pager sheet body can be
 * rendered as a Function2 of a Composer and an int. Kind 0 renders the augmented settings tab
 * content, and any other kind renders the notifications pager content. Both targets receive the
 * captured values in the same order, followed by the Composer and the int.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PagerSheetContent implements Function2 {
    public final int kind;
    public final PagerState state;
    public final CoroutineScope scope;
    public final long colorA;
    public final long colorB;
    public final long colorC;

    /**
     * The three colors are stored as colorA, colorB and colorC in argument order and reach the
     * target in that order, so swapping them at the call site changes which slot each color fills.
     */
    public PagerSheetContent(PagerState pagerState, CoroutineScope coroutineScope, long color, long color2, long color3, int kind) {
        this.kind = kind;
        this.state = pagerState;
        this.scope = coroutineScope;
        this.colorA = color;
        this.colorB = color2;
        this.colorC = color3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return AugmentedSettingsBottomSheetKt.tabContent(this.state, this.scope, this.colorA, this.colorB, this.colorC, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return NotificationsBottomSheetKt.notificationsPagerContent(this.state, this.scope, this.colorA, this.colorB, this.colorC, composer, intValue);
            }
        }
    }
}
