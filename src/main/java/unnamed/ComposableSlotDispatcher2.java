/*
 * Routes a three-argument composable slot to one of thirty static content functions, chosen by the
 * int given at construction. The slot's arguments are a scope receiver, a Composer and an int of
 * flags. The receiver is cast to the scope the chosen function expects: RowScope, BoxScope,
 * LazyItemScope or SnackbarData. The Composer is passed through unchanged and the boxed flags are
 * unboxed to int. Each function belongs to a composable singletons holder for one screen or
 * component, so one class serves as the slot lambda for many of them.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.components.ComposableSingletons$ObjectEventsCardKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.ComposableSingletons$MoonScreenKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.ComposableSingletons$NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ComposableSingletons$ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ComposableSingletons$ObjectTimeSelectionDialogKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ComposableSingletons$ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ComposableSingletons$ObservationLogsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ComposableSingletons$ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ComposableSingletons$ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ComposableSingletons$ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.navigation.ComposableSingletons$MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.presentation.offscreentest.ComposableSingletons$OffscreenRenderTestScreenKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSlotDispatcher2 implements Function3 {
    /**
     * Values 0 to 28 map to explicit cases; every other value, including negatives and 29, falls
     * to the default.
     */
    public final int selector;

    public ComposableSlotDispatcher2(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The receiver cast must match the selected case: selector 2 requires a BoxScope, for
        // example, and passing it a RowScope throws ClassCastException.
        switch (this.selector) {
            case 0:
                // Selectors 0 and 1 both target the app-level navigation holder with a RowScope
                // receiver.
                return ComposableSingletons$MobileObservatoryAppKt.m((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 1:
                return ComposableSingletons$MobileObservatoryAppKt.f((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 2:
                // Selectors 2 and 10 are the only two that take a BoxScope.
                return ComposableSingletons$MoonScreenKt.e((BoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 3:
                // Selectors 3 to 8 all reach the notifications bottom sheet holder with a RowScope
                // receiver; the targets run c, e, f, d, b, j, so each index must stay paired with
                // its own function.
                return ComposableSingletons$NotificationsBottomSheetKt.c((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 4:
                return ComposableSingletons$NotificationsBottomSheetKt.e((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 5:
                return ComposableSingletons$NotificationsBottomSheetKt.f((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 6:
                return ComposableSingletons$NotificationsBottomSheetKt.d((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 7:
                return ComposableSingletons$NotificationsBottomSheetKt.b((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 8:
                return ComposableSingletons$NotificationsBottomSheetKt.j((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 9:
                // SnackbarData receivers appear at selectors 9, 12, 14, 19, 22 and 27, each in a
                // different screen holder.
                return ComposableSingletons$ObjectDetailScreenKt.h((SnackbarData) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 10:
                return ComposableSingletons$ObjectDetailScreenKt.d((BoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 11:
                return ComposableSingletons$ObjectEventsCardKt.a((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 12:
                return ComposableSingletons$ObjectListScreenKt.a((SnackbarData) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 13:
                return ComposableSingletons$ObjectTimeSelectionDialogKt.f((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 14:
                return ComposableSingletons$ObservationLogsScreenKt.b((SnackbarData) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 15:
                // LazyItemScope receivers appear at selectors 15, 16, 17, 18, 20, 21 and 23.
                return ComposableSingletons$ObservationLogsScreenKt.c((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 16:
                // Selectors 16 to 21 all point into the observing list detail holder; 19 is the
                // only one of them taking SnackbarData.
                return ComposableSingletons$ObservingListDetailScreenKt.e((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 17:
                return ComposableSingletons$ObservingListDetailScreenKt.b((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 18:
                return ComposableSingletons$ObservingListDetailScreenKt.k((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 19:
                return ComposableSingletons$ObservingListDetailScreenKt.g((SnackbarData) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 20:
                return ComposableSingletons$ObservingListDetailScreenKt.h((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 21:
                return ComposableSingletons$ObservingListDetailScreenKt.u((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 22:
                // Selectors 22 to 24 cover the observing lists holder with three different
                // receiver types.
                return ComposableSingletons$ObservingListsScreenKt.o((SnackbarData) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 23:
                return ComposableSingletons$ObservingListsScreenKt.j((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 24:
                return ComposableSingletons$ObservingListsScreenKt.g((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 25:
                // Plan generator selectors: 25 and 26 take a RowScope, 27 takes SnackbarData.
                return ComposableSingletons$ObservingPlanGeneratorScreenKt.i((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 26:
                return ComposableSingletons$ObservingPlanGeneratorScreenKt.e((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 27:
                return ComposableSingletons$ObservingPlanGeneratorScreenKt.b((SnackbarData) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 28:
                return ComposableSingletons$OffscreenRenderTestScreenKt.d((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            // The default reaches the offscreen render test holder, which selector 28 also uses.
            default:
                return ComposableSingletons$OffscreenRenderTestScreenKt.f((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        }
    }
}
