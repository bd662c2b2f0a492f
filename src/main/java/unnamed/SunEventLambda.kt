package unnamed

import android.content.Context
import com.sollazo.mobileobservatorypro.core.resources.R
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunViewModel
import timber.log.Timber

/**
 * String callbacks for [SunViewModel].
 *
 * Kind 0 moves the time to the event with the given id; any other kind resolves a drawable name
 * to a resource id, falling back to the events icon.
 */
class SunEventLambda(
    val viewModel: SunViewModel,
    val kind: Int,
) : (String) -> Any? {

    override fun invoke(value: String): Any? {
        when (kind) {
            0 -> {
                val logger = Timber.Forest
                logger.l("SunViewModel")
                logger.b("Set time to event: $value")

                // Uses the first event with a matching id. An unknown id only logs, and the time
                // stays unchanged.
                val event = viewModel.uiState.value.eventsState.events.firstOrNull { it.eventId == value }
                if (event != null) {
                    viewModel.jdPositionManager.setJd(event.jd)
                    viewModel.resetLoadingFlag()
                } else {
                    val missingLogger = Timber.Forest
                    missingLogger.l("SunViewModel")
                    missingLogger.k("Event not found for id=$value")
                }
                // Kind 0 returns Unit, while other kinds return a resource id.
                return Unit
            }
            else -> {
                val context: Context = viewModel.appContext
                return try {
                    // getIdentifier returns 0 when no drawable has this name. Both that case and
                    // any exception fall back to icon_events, so this path never returns 0.
                    val resId = context.resources.getIdentifier(value, "drawable", context.packageName)
                    if (resId != 0) {
                        resId
                    } else {
                        R.drawable.icon_events
                    }
                } catch (e: Exception) {
                    R.drawable.icon_events
                }
            }
        }
    }
}
