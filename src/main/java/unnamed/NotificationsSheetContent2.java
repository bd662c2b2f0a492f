/*
 * Restart callback that re-runs the notifications sheet's LocationModeOption composable with the
 * captured title, subtitle, expanded flag, background, icon and dismiss callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NotificationsSheetContent2 implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean expanded;
    /**
     * Kept as a raw long and passed through to the composable unchanged.
     */
    public final long background;
    public final ImageVector icon;
    public final Function0 onDismiss;
    public final int changed;

    public NotificationsSheetContent2(String title, String subtitle, boolean expanded, long background, ImageVector imageVector, Function0 function0, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.background = background;
        this.icon = imageVector;
        this.onDismiss = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Apart from a null check, the Integer argument is ignored. The captured changed value has
        // bit 0 set before updateChangedFlags, so 0 becomes 1 and 8 becomes 9.
        NotificationsBottomSheetKt.LocationModeOption(this.title, this.subtitle, this.expanded, this.background, this.icon, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
