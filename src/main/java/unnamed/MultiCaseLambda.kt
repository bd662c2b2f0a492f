/*
 * Packs many small callbacks into one Function1 class: the constructor fixes a case index and two
 * captured values, and each invoke casts those captures and its argument to the types that case
 * expects, then runs that case's work. The cases cover event selection maps and UI state updates,
 * database insert and update calls on a supplied SQLiteConnection, Compose drawing, layout and
 * animation hooks, navigation options, analytics logging and a file-name check. caseIndex is a val
 * read on every call, so one instance always runs the same branch, and any index other than 0
 * through 28, negatives included, falls to the final branch. A capture or argument of the wrong
 * type makes its cast throw ClassCastException, so whoever builds an instance must pair the index
 * with matching values. Most branches return Unit, but several return whatever the call they make
 * produces.
 */
package unnamed

import android.view.View

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.`InfiniteTransitionKt$animateValue$lambda$2$0$$inlined$onDispose$1`
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.material3.`ExposedDropdownMenu_androidKt$SoftKeyboardListener$1$1$listener$1`
import androidx.compose.material3.`ExposedDropdownMenu_androidKt$SoftKeyboardListener$lambda$5$lambda$4$$inlined$onDispose$1`
import androidx.compose.material3.IndicatorLineNode
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection

import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.core.telescope.model.SlewRate
import com.sollazo.database.dao.LocationDao_Impl
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.models.EventTypeCategory
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions
import com.sollazo.mobileobservatorypro.core.navigation.NavigationEvent
import com.sollazo.mobileobservatorypro.core.navigation.navigateUpSafely
import com.sollazo.mobileobservatorypro.domain.model.EventDomainModel
import com.sollazo.mobileobservatorypro.domain.model.toUiModel
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao_Impl
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListDao_Impl
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListEntity
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemDao_Impl
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteListItemEntity
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteObjectDao_Impl
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoriteObjectEntity
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.presentation.model.ObjectAction
import com.sollazo.mobileobservatorypro.feature.telescope.AlignmentViewModel
import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfig
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DefaultViewState
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigationPreset
import com.sollazo.mobileobservatorypro.presentation.events.EventsViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL

import java.io.File

import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.update
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

import timber.log.Timber

/**
 * Function object that runs one of several callbacks, chosen by [caseIndex],
 * on the two captured values and the invocation argument.
 */
@Suppress(
    "KDOC_NO_CONSTRUCTOR_PROPERTY",
    "REDUNDANT_RETURN_UNIT_TYPE",
    "UNCHECKED_CAST",
    "unused",
)
class MultiCaseLambda(val caseIndex: Int, val firstArg: Any?, val secondArg: Any?) :
  Function1<Any?, Any?> {
  override fun invoke(it: Any?): Any? {
    return when (caseIndex) {
      0 -> {
        val category = firstArg as EventTypeCategory
        val map = secondArg as SnapshotStateMap<Any?, Any?>
        // The argument is the new checkbox state, and every event type in the category receives
        // it, so toggling a category selects or clears all of its types at once.
        val selected = it as Boolean
        for (eventType in category.eventTypes) {
          // Keys are event type ids, so a repeated id just overwrites its earlier entry with the
          // same value.
          map.put(eventType.id, selected)
        }
        Unit
      }
      1 -> {
        val viewModel = firstArg as EventsViewModel
        val event = secondArg as EventUiModel
        // A null day count is allowed and is stored as is.
        val days = it as Int?
        viewModel._uiState.update { state ->
          if (state.selectedEvent?.eventId == event.eventId) {
            state.copy(daysInAdvance = days)
          } else {
            state
          }
        }
        Unit
      }
      2 -> {
        val view = firstArg as View
        val callback = secondArg as Function0<Unit>
        // The listener is built from the view and the callback, and the object wrapping it becomes
        // the result of this branch instead of Unit.
        val listener = `ExposedDropdownMenu_androidKt$SoftKeyboardListener$1$1$listener$1`(view, callback)
        `ExposedDropdownMenu_androidKt$SoftKeyboardListener$lambda$5$lambda$4$$inlined$onDispose$1`(listener)
      }
      3 -> {
        val dao = firstArg as FavoriteEventDao_Impl
        val entity = secondArg as FavoriteEventEntity
        // The connection is the invocation argument, so the caller decides which connection the
        // insert runs on.
        val connection = it as SQLiteConnection
        // Whatever the adapter call returns is the result of this branch.
        dao.__insertAdapterOfFavoriteEventEntity.e(connection, entity)
      }
      4 -> {
        val viewModel = firstArg as FavoriteEventsViewModel
        val position = secondArg as DatePosition
        val currentEvent = it as EventDomainModel
        // The domain event is mapped to a UI model with two further function objects, built with
        // case numbers 10 and 11, that capture this view model and the date position.
        currentEvent.toUiModel(
            SingleCaptureLambda(viewModel, 10),
            DualCaptureLambda(11, viewModel, position),
            viewModel.context
        )
      }
      5 -> {
        val viewModel = firstArg as FavoriteEventsViewModel
        val event = secondArg as EventUiModel
        // Same rule as branch 1, applied to the favorites screen's state.
        val days = it as Int?
        viewModel._uiState.update { state ->
          if (state.selectedEvent?.eventId == event.eventId) {
            state.copy(daysInAdvance = days)
          } else {
            state
          }
        }
        Unit
      }
      6 -> {
        val dao = firstArg as FavoriteListDao_Impl
        val entity = secondArg as FavoriteListEntity
        val connection = it as SQLiteConnection
        dao.__insertAdapterOfFavoriteListEntity.e(connection, entity)
      }
      7 -> {
        val dao = firstArg as FavoriteListItemDao_Impl
        val entities = secondArg as List<FavoriteListItemEntity>
        val connection = it as SQLiteConnection
        // Branch 7 passes the whole list in one call, while branch 8 below passes a single entity.
        dao.__insertAdapterOfFavoriteListItemEntity.f(connection, entities)
      }
      8 -> {
        val dao = firstArg as FavoriteListItemDao_Impl
        val entity = secondArg as FavoriteListItemEntity
        val connection = it as SQLiteConnection
        dao.__insertAdapterOfFavoriteListItemEntity.e(connection, entity)
      }
      9 -> {
        val dao = firstArg as FavoriteObjectDao_Impl
        val entity = secondArg as FavoriteObjectEntity
        val connection = it as SQLiteConnection
        // The update call's result is discarded and Unit is returned, unlike the insert branches.
        dao.__updateAdapterOfFavoriteObjectEntity.d(connection, entity)
        Unit
      }
      10 -> {
        val dao = firstArg as FavoriteObjectDao_Impl
        val entities = secondArg as List<FavoriteObjectEntity>
        val connection = it as SQLiteConnection
        // List form of branch 9, on the same update adapter.
        dao.__updateAdapterOfFavoriteObjectEntity.c(connection, entities)
        Unit
      }
      11 -> {
        val interactionSource = firstArg as MutableInteractionSource
        val interaction = secondArg as FocusInteraction
        // tryEmit does not suspend, so this can run from a non-suspending callback; its result is
        // not returned.
        interactionSource.tryEmit(interaction)
        Unit
      }
      12 -> {
        val context = firstArg as HandlerContext
        val handlerRunnable = secondArg as HandlerRunnable
        // Android's Handler drops any pending posts of this runnable, and removing one that is not
        // queued does nothing.
        context.handler.removeCallbacks(handlerRunnable)
        Unit
      }
      13 -> {
        val viewModel = firstArg as SearchViewModelImpl
        val onOpenSolarSystem = secondArg as () -> Unit
        val objectAction = it as ObjectAction
        // The view model always handles the action first, and the extra callback runs only for
        // CenterInSolarSystem3D.
        viewModel.onObjectAction(objectAction)
        if (objectAction == ObjectAction.CenterInSolarSystem3D) {
          onOpenSolarSystem()
        }
        Unit
      }
      14 -> {
        val androidPath = firstArg as AndroidPath
        val lineNode = secondArg as IndicatorLineNode
        val scope = it as ContentDrawScope
        // Content is drawn before the path, so the indicator line paints on top of it.
        scope.drawContent()
        val color = lineNode.L.d() as Color
        scope.drawPath(androidPath, SolidColor(color))
        Unit
      }
      15 -> {
        val transition = firstArg as InfiniteTransition
        val animationState = secondArg as InfiniteTransition.TransitionAnimationState<*, *>
        transition.a.c(animationState)
        transition.b.value = true
        // The returned object is built from the same transition and animation state, and it is
        // this branch's result.
        `InfiniteTransitionKt$animateValue$lambda$2$0$$inlined$onDispose$1`(transition, animationState)
      }
      16 -> {
        val spanLayoutProvider = firstArg as LazyGridSpanLayoutProvider
        val lineProvider = secondArg as LazyGridMeasuredLineProvider
        // The argument is the line index, whose configuration gives the first item index and one
        // span per item.
        val lineConfiguration = spanLayoutProvider.b(it as Int)
        var itemIndex = lineConfiguration.a
        val spans = lineConfiguration.b
        val result = ArrayList<Pair<Int, Constraints>>(spans.size)
        var startSlot = 0
        // Items sit side by side: each starts at the slot where the previous one ended. For
        // example, a line starting at item 7 with spans 2, 1 and 3 yields pairs for items 7, 8 and
        // 9 with start slots 0, 2 and 3.
        for (index in 0 until spans.size) {
          val span = spans[index].a.toInt()
          result.add(Pair(itemIndex, lineProvider.a(startSlot, span)))
          itemIndex++
          startSlot += span
        }
        // The result holds one Pair per span, in slot order.
        result
      }
      17 -> {
        val lineProvider = firstArg as LazyGridMeasuredLineProvider
        val itemProvider = secondArg as LazyGridMeasuredItemProvider
        val itemIndex = it as Int
        val span = lineProvider.f.e(itemIndex)
        // A single item is measured from slot 0 with its own span, and the measured result is
        // returned.
        val constraints = lineProvider.a(0, span)
        itemProvider.d(itemIndex, 0, span, itemProvider.d, constraints)
      }
      18 -> {
        val dao = firstArg as LocationDao_Impl
        val items = secondArg as List<Nothing>
        val connection = it as SQLiteConnection
        // The list is passed straight to the insert adapter, and Unit is returned.
        dao.__insertAdapterOfLocationEntity.c(connection, items)
        Unit
      }
      19 -> {
        val pageCount = firstArg as State<*>
        val page = secondArg as MutableIntState
        // The stored page is the argument plus one, clamped to between 1 and the page count. With
        // a page count of 3, an argument of 4 gives 3 and an argument of -5 gives 1. A page count
        // below 1 makes coerceIn throw, because its range would be empty.
        page.intValue = ((it as Int) + 1).coerceIn(1, (pageCount.value as Number).toInt())
        Unit
      }
      20 -> {
        val keySerializer = firstArg as KSerializer<*>
        val valueSerializer = secondArg as KSerializer<*>
        val builder = it as ClassSerialDescriptorBuilder
        // Elements are added in call order, so "key" becomes descriptor element 0 and "value"
        // element 1.
        builder.element("key", keySerializer.descriptor)
        builder.element("value", valueSerializer.descriptor)
        Unit
      }
      21 -> {
        val viewModel = firstArg as NavigateViewModel
        val skyViewHolder = secondArg as MutableState<SkyViewOpenGL?>
        val preset = it as NavigationPreset
        when (preset) {
          NavigationPreset.Default -> {
            // The Default preset reads the view model's current default view state instead of
            // values held on the preset.
            val defaultState: DefaultViewState = viewModel.mutableUiState.value.defaultViewState
            // When no sky view is held yet, the safe call skips the update.
            skyViewHolder.value?.setViewState(
                defaultState.azimuth,
                defaultState.altitude,
                defaultState.fov
            )
          }
          else -> {
            skyViewHolder.value?.setViewState(
                preset.azimuth,
                preset.altitude ?: 30f,
                preset.fov
            )
          }
        }
        Unit
      }
      22 -> {
        val source = firstArg as String?
        val analyticsManager = secondArg as AnalyticsManager
        val selected = it as PurchaseProduct
        // "source" is always a key, even when its value is null.
        val params = mutableMapOf(
            "action" to "purchase_clicked",
            "product_id" to selected.productId,
            "source" to source,
        )
        val campaignId = selected.campaignId
        // Campaign and offer ids are added only when present. A product with no campaign id but an
        // offer id logs the keys action, product_id, source and offer_id.
        if (campaignId != null) params["campaign_id"] = campaignId
        val offerId = selected.offerId
        if (offerId != null) params["offer_id"] = offerId
        // Every purchase click logs under the same event name, "premium_funnel".
        analyticsManager.logEvent("premium_funnel", params)
        Unit
      }
      23 -> {
        val telescopeViewModel = firstArg as TelescopeControlViewModel
        val alignmentViewModel = secondArg as AlignmentViewModel
        val rate = it as SlewRate
        // The same rate goes to both view models, the telescope control first.
        telescopeViewModel.setSlewRate(rate)
        alignmentViewModel.setSlewRate(rate)
        Unit
      }
      24 -> {
        val onLocationSelected = firstArg as (UserLocation) -> Unit
        val navController = secondArg as NavHostController
        val location = it as UserLocation
        // The selection is delivered before navigating up, so the callback runs while this
        // destination is still current.
        onLocationSelected(location)
        navController.navigateUpSafely()
        Unit
      }
      25 -> {
        val returnRoute = firstArg as String?
        val event = secondArg as NavigationEvent
        val builder = it as NavOptionsBuilder
        if (returnRoute != null) {
          // A return route wins over clearBackStack; inclusive = false keeps that route itself on
          // the back stack.
          builder.popUpTo(returnRoute) { inclusive = false }
        } else if ((event as NavigationEvent.NavigateToComposeRoute).clearBackStack) {
          // Without a return route, pop back to the dashboard
          builder.popUpTo("dashboard") { inclusive = false }
        }
        Unit
      }
      26 -> {
        val sheetState = firstArg as SheetState
        val progress = secondArg as Animatable<*, *>
        val scope = it as GraphicsLayerScope
        val sheetOffset = (sheetState.e.j as SnapshotMutableFloatStateImpl).floatValue
        // The low 32 bits of the packed value from m() are read as a Float.
        val height = Float.fromBits((scope.m() and 0xffffffffL).toInt())
        // The origin below divides by height, so a zero height, or a NaN offset or height, skips
        // every change for this frame.
        if (!sheetOffset.isNaN() && !height.isNaN() && height != 0f) {
          val progressValue = (progress.d() as Number).toFloat()
          scope.f(androidx.compose.material3.c(scope, progressValue))
          scope.l(androidx.compose.material3.d(scope, progressValue))
          // Scale around the horizontal center of the sheet's top edge
          scope.transformOrigin = TransformOrigin(0.5f, (sheetOffset + height) / height)
        }
        Unit
      }
      27 -> {
        val config = firstArg as PlanetSpiralConfig
        val planetPositions = secondArg as MoonPositions?
        Timber.tag(config.logTag)
        Timber.b("AndroidView update called (fallback): positions=${planetPositions != null}")
        Unit
      }
      28 -> {
        val config = firstArg as PlanetSpiralConfig
        val spiralData = secondArg as List<*>
        Timber.tag(config.logTag)
        // Only the list size is logged, not its contents.
        Timber.b("AndroidView update called (fallback): spiralData size=${spiralData.size}")
        Unit
      }
      else -> {
        val file = firstArg as File
        val producerScope = secondArg as ProducerScope<Unit>
        val path = it as String?
        if (path == file.name) {
          kotlinx.coroutines.channels.c(Unit, producerScope)
        }
        // Unit is returned whether or not the name matched.
        Unit
      }
    }
  }
}
