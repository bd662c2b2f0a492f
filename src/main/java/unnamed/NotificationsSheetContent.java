/*
 * Supplies notification sheet content as a three-argument function taking a ColumnScope, a
 * Composer and a boxed Integer flag word. invoke forwards those, plus the stored state and three
 * callbacks, to one of two NotificationsBottomSheetKt functions chosen by index. It returns
 * whatever that function returns.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NotificationsSheetContent implements Function3 {
    public final int index;
    public final Function0 onClearAll;
    public final Function1 onDismissNotification;
    public final Function1 onNotificationClick;
    public final NotificationsUiState state;

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ColumnScope columnScope = (ColumnScope) object;
        Composer composer = (Composer) object2;
        // Unboxing throws NullPointerException on a null third argument, and the casts above throw
        // ClassCastException on wrongly typed ones.
        int intValue = ((Integer) object3).intValue();
        // Index 0 picks sheetContent; every other index, negative ones included, picks
        // alternateSheetContent.
        switch (this.index) {
            case 0:
                return NotificationsBottomSheetKt.sheetContent(this.state, this.onNotificationClick, this.onDismissNotification, this.onClearAll, columnScope, composer, intValue);
            default:
                return NotificationsBottomSheetKt.alternateSheetContent(this.state, this.onNotificationClick, this.onDismissNotification, this.onClearAll, columnScope, composer, intValue);
        }
    }

    /**
     * index comes last in the parameter list but decides the branch.
     */
    public NotificationsSheetContent(NotificationsUiState state, Function1 onNotificationClick, Function1 onDismissNotification, Function0 onClearAll, int index) {
        this.index = index;
        this.state = state;
        this.onNotificationClick = onNotificationClick;
        this.onDismissNotification = onDismissNotification;
        this.onClearAll = onClearAll;
    }
}
