package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsUiState
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel

/**
 * Click handler for a favorite event's notification toggle. A click whose eventId matches no
 * favorite does nothing.
 */
class FavoriteEventClickHandler(
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val viewModel: FavoriteEventsViewModel,
    private val favoritesState: State<FavoriteEventsUiState>,
    private val pendingPermissionEvent: MutableState<String?>,
    private val selector: Int
) : (EventUiModel) -> Unit {
    override fun invoke(clickedEvent: EventUiModel) {
        when (selector) {
            0 -> {
                val eventId = clickedEvent.eventId
                val entity = favoritesState.value.events.find { it.eventKey == eventId }
                if (entity != null) {
                    // Permission is requested only when turning notifications on, on API 33+, and
                    // only while POST_NOTIFICATIONS is not granted. Turning them off, or running
                    // below API 33, toggles directly.
                    if (!entity.notificationEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // The id is stored before launching, so it is already set whenever the
                        // permission result arrives.
                        pendingPermissionEvent.value = eventId
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        // Reached when disabling, or when enabling with permission already granted
                        // or not required.
                        viewModel.toggleNotification(entity)
                    }
                }
            }
            else -> {
                val eventId = clickedEvent.eventId
                val entity = favoritesState.value.events.find { it.eventKey == eventId }
                if (entity != null) {
                    if (!entity.notificationEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    ) {
                        pendingPermissionEvent.value = eventId
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        viewModel.toggleNotification(entity)
                    }
                }
            }
        }
    }
}
