/*
 * Routes notification-settings callbacks to a NotificationsViewModel, with kind choosing the
 * handler. Kinds 0 to 2 take a Boolean and set the Kp notifications flag, the aurora visibility
 * flag or both. Kind 3 handles the post-notifications permission result: it logs an analytics
 * event, writes the result into the UI state and, when the permission is granted, enables daily
 * notifications. Any other kind takes an ActivityResult and refreshes the battery optimization
 * state.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsUiState;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class NotificationsPermissionHandler implements Function1 {
    /**
     * 0 to 3 pick the Boolean handlers; every other value, including negatives, reaches the
     * ActivityResult handler.
     */
    public final int kind;
    public final NotificationsViewModel viewModel;

    public NotificationsPermissionHandler(NotificationsViewModel notificationsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        NotificationsViewModel notificationsViewModel = this.viewModel;
        switch (kind) {
            case 0: {
                // For kinds 0 to 3 the argument must be a non-null Boolean, because a null fails
                // when unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int initialIndex = NotificationsBottomSheetKt.initialIndex;
                notificationsViewModel.setKpNotificationsEnabled(booleanValue);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int initialIndex = NotificationsBottomSheetKt.initialIndex;
                notificationsViewModel.setAuroraVisibilityEnabled(booleanValue);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int initialIndex = NotificationsBottomSheetKt.initialIndex;
                notificationsViewModel.setKpNotificationsEnabled(booleanValue);
                // Both setters get the same value, so one switch turns both notification types on
                // or off together.
                notificationsViewModel.setAuroraVisibilityEnabled(booleanValue);
                return Unit.INSTANCE;
            }
            case 3: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int initialIndex = NotificationsBottomSheetKt.initialIndex;
                // The source is read once and then cleared, so it applies to this result only; a
                // later result with no newly stored source is logged as unknown.
                String str = notificationsViewModel.permissionSource;
                if (str == null) {
                    str = "unknown";
                }
                notificationsViewModel.permissionSource = null;
                AnalyticsManager analyticsManager = notificationsViewModel.analytics;
                Pair pair = new Pair("permission", "post_notifications");
                Pair pair2 = new Pair("action", "result");
                Pair pair3 = new Pair("status", booleanValue ? "granted" : "denied");
                Pair pair4 = new Pair("permission_source", str);
                // For example, a grant with no stored source logs permission=post_notifications,
                // action=result, status=granted and permission_source=unknown.
                analyticsManager.logEvent("permission_flow", MapsKt.mapOf(pair, pair2, pair3, pair4));
                MutableStateFlow stateFlow = notificationsViewModel.uiState;
                Object value;
                NotificationsUiState current;
                // Retry until the permission flag is written without a concurrent update in between.
                do {
                    // Each retry re-reads the latest state, so a copy built from a stale value is
                    // dropped instead of overwriting another writer's change. The permission
                    // result goes in as the ninth argument of copy.
                    value = stateFlow.getValue();
                    current = (NotificationsUiState) value;
                } while (!stateFlow.compareAndSet(value, NotificationsUiState.copy(current, false, 0, null, null, null, null, null, false, booleanValue, false, 0, 0, null, null, false, null, false, false, 0, null, false, null, null, null, null, null, null, false, false, null, false, false, null, null, false, false, null, null, -385, 127)));
                // Only a grant changes a further setting, turning daily notifications on; a denial
                // leaves them as they were.
                if (booleanValue) {
                    Timber.Forest forest = Timber.Forest;
                    forest.l("NotificationsViewModel");
                    forest.b("Notification permission granted");
                    notificationsViewModel.setDailyNotificationsEnabled(true);
                } else {
                    Timber.Forest forest = Timber.Forest;
                    forest.l("NotificationsViewModel");
                    forest.b("Notification permission denied");
                }
                return Unit.INSTANCE;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                int initialIndex = NotificationsBottomSheetKt.initialIndex;
                // The ActivityResult is not inspected, so the state is refreshed whatever result
                // code came back.
                notificationsViewModel.refreshBatteryOptimizationState();
                return Unit.INSTANCE;
            }
        }
    }
}
