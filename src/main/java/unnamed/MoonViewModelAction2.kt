package unnamed

import com.sollazo.mobileobservatorypro.core.resources.R
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel
import timber.log.Timber

class MoonViewModelAction2(private val viewModel: MoonViewModel, private val selector: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        when (selector) {
            0 -> {
                val eventId = value as String
                Timber.l("MoonViewModel")
                Timber.b("Set time to event: $eventId")
                val eventUi = viewModel.mutableUiState.value.eventsState.events.find { it.eventId == eventId }
                // An unknown id only logs a warning. Time and error flags stay unchanged.
                if (eventUi != null) {
                    viewModel.jdPositionManager.setJd(eventUi.jd)
                    viewModel.resetErrorFlags()
                } else {
                    Timber.l("MoonViewModel")
                    Timber.k("Event not found for id=$eventId")
                }
            }
            1 -> {
                viewModel.currentPage = value as Int
                // Recalculation happens only on the events page (1) while a resume left it pending.
                if (viewModel.currentPage == 1 && viewModel.eventsRecalculationPending) {
                    Timber.l("MoonViewModel")
                    Timber.b("Events tab selected with stale data, triggering recalculation")
                    // The pending flag is cleared first, so another call with 1 won't request
                    // again while it stays false.
                    viewModel.eventsRecalculationPending = false
                    viewModel.requestEventCalculation(null)
                }
            }
            else -> {
                val iconName = value as String
                return try {
                    val appContext = viewModel.appContext
                    val id = appContext.resources.getIdentifier(iconName, "drawable", appContext.packageName)
                    // getIdentifier returns 0 when no drawable has that name. That case, and any
                    // thrown exception, fall back to icon_events.
                    if (id != 0) id else R.drawable.icon_events
                } catch (e: Exception) {
                    R.drawable.icon_events
                }
            }
        }
        return Unit
    }
}
