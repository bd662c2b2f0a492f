/*
 * Routes the object detail screen's one-argument callbacks into its view model, casting the
 * argument to the type each kind expects. Most kinds return Unit. Kind 0 returns an object built
 * around the view model, and the last kind returns a drawable resource id. Kinds 1 and 2 look up
 * an event by id across every day group of the current events state and move the view model's date
 * and time to it. The other kinds forward a time adjustment, a moon event's Julian day, a float
 * value or a drawable name.
 */
package unnamed

import android.content.Context

import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import com.sollazo.domain.model.TimeAdjustment
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.ObjectEventsUiState
import com.sollazo.feature.events.presentation.models.DayEventsGroup
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.`ObjectDetailScreenKt$ObjectDetailScreen$lambda$63$0$$inlined$onDispose$1`
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel
import com.sollazo.mobileobservatorypro.tools.MoonEvent
import com.sollazo.mobileobservatorypro.core.resources.R

import timber.log.Timber

/**
 * Forwards the object detail screen's callbacks to its view model; [kind] selects the action.
 */
class ObjectDetailViewModelAction(val viewModel: ObjectDetailViewModel, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(entry: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Unlike the other action kinds, this one returns the constructed object rather
                // than Unit, so its caller receives that object.
                return `ObjectDetailScreenKt$ObjectDetailScreen$lambda$63$0$$inlined$onDispose$1`(this.viewModel)
            }
            1 -> {
                val s = entry as String
                val forest = Timber.Forest
                forest.l("ObjectDetailViewModel")
                forest.b("View in Solar System 3D: $s")
                // Reads the current state snapshot and flattens its day groups into one list, so
                // the lookup spans every day.
                val flatMap = (this.viewModel.eventsUiState.value as ObjectEventsUiState).dayGroups
                val arrayList = ArrayList<EventUiModel>()
                val iterator = flatMap.iterator()
                while (iterator.hasNext()) {
                    val element: DayEventsGroup = iterator.next()
                    arrayList.addAll(element.events)
                }
                // The first event with a matching id wins, so an id that repeats resolves to the
                // earliest day group in list order.
                val find = arrayList.firstOrNull { event -> event.id == s }
                if (find != null) {
                    val celestialObject1Id = find.celestialObject1Id
                    // An event without a first object id still moves the time and navigates, only
                    // without changing the 3D centering.
                    if (celestialObject1Id != null) {
                        this.viewModel.solarSystem3DManager.setCenteringDetails(SolarSystem3DCenteringDetails(celestialObject1Id))
                    }
                    // The date and time take the event's Julian day before onDateTimeChanged is
                    // called and before navigation happens.
                    this.viewModel.dateTime.setJulianDay(find.jd)
                    this.viewModel.onDateTimeChanged()
                    this.viewModel.navigator.navigateTo(NavigationDestination.SolarSystem3D)
                } else {
                    // An unknown id is only logged, and time, centering and destination are left
                    // unchanged.
                    val notFoundForest = Timber.Forest
                    notFoundForest.l("ObjectDetailViewModel")
                    notFoundForest.k("Event not found for id=$s")
                }
                return Unit
            }
            2 -> {
                val s2 = entry as String
                val forest = Timber.Forest
                forest.l("ObjectDetailViewModel")
                forest.b("Set time to event: $s2")
                val flatMap2 = (this.viewModel.eventsUiState.value as ObjectEventsUiState).dayGroups
                val arrayList2 = ArrayList<EventUiModel>()
                val iterator2 = flatMap2.iterator()
                while (iterator2.hasNext()) {
                    val element2: DayEventsGroup = iterator2.next()
                    arrayList2.addAll(element2.events)
                }
                val find2 = arrayList2.firstOrNull { event -> event.id == s2 }
                if (find2 != null) {
                    this.viewModel.dateTime.setJulianDay(find2.jd)
                    // Unlike kind 1, this kind emits on timeSetEvents and does not navigate.
                    this.viewModel.timeSetEvents.tryEmit(Unit)
                    this.viewModel.onDateTimeChanged()
                } else {
                    val notFoundForest = Timber.Forest
                    notFoundForest.l("ObjectDetailViewModel")
                    notFoundForest.k("Event not found for id=$s2")
                }
                return Unit
            }
            3 -> {
                val timeAdjustment = entry as TimeAdjustment
                // The adjustment changes the view model's date and time object in place, and
                // onTimeAdjusted is called only after that change.
                timeAdjustment.adjustment.invoke(this.viewModel.dateTime)
                this.viewModel.onTimeAdjusted()
                return Unit
            }
            4 -> {
                val moonEvent = entry as MoonEvent
                // Only the Julian day is set here, and onDateTimeChanged is not called, unlike
                // kinds 1 and 2.
                this.viewModel.dateTime.setJulianDay(moonEvent.position.jd)
                return Unit
            }
            5 -> {
                val floatValue = entry as Float
                this.viewModel.onValueChanged(floatValue)
                return Unit
            }
            6 -> {
                // Kinds 5 and 6 behave the same, since both pass the float to onValueChanged.
                val airmass = entry as Float
                this.viewModel.onValueChanged(airmass)
                return Unit
            }
            else -> {
                val iconPath = entry as String
                val companion = ObjectDetailViewModel.Companion
                val context: Context = this.viewModel.context
                // Falls back to the generic events icon when the drawable name is unknown.
                val iconResId = try {
                    // getIdentifier returns 0 when no resource matches, and takeIf turns that 0
                    // into null so the elvis operator picks the fallback.
                    context.getResources().getIdentifier(iconPath, "drawable", context.getPackageName()).takeIf { it != 0 }
                        ?: R.drawable.icon_events
                } catch (e: Exception) {
                    // Any exception from the lookup also yields the fallback, so this kind returns
                    // an Int in every case and does not throw from resolution.
                    R.drawable.icon_events
                }
                return iconResId
            }
        }
    }
}
