/*
 * Click action that either asks for the notification permission or runs the event action. When
 * skipPermissionCheck is false, the device runs API 33 or later and POST_NOTIFICATIONS is not
 * granted, it sets permissionRequested to true and launches the permission request. In every other
 * case it passes the event to the view model at once.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.EventActionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationPermissionRequest implements Function0 {
    public final boolean skipPermissionCheck;
    public final Context context;
    public final ManagedActivityResultLauncher permissionLauncher;
    public final EventActionsViewModel viewModel;
    public final EventUiModel event;
    public final MutableState permissionRequested;

    public NotificationPermissionRequest(boolean skipPermissionCheck, Context context, ManagedActivityResultLauncher permissionLauncher, EventActionsViewModel viewModel, EventUiModel event, MutableState permissionRequested) {
        this.skipPermissionCheck = skipPermissionCheck;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.viewModel = viewModel;
        this.event = event;
        this.permissionRequested = permissionRequested;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is granted. Below
        // API 33 the check is skipped entirely and the action runs.
        if (!this.skipPermissionCheck && Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this.context, "android.permission.POST_NOTIFICATIONS") != 0) {
            this.permissionRequested.setValue(Boolean.TRUE);
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            this.viewModel.handleEventAction(this.event);
        }
        return Unit.INSTANCE;
    }
}
