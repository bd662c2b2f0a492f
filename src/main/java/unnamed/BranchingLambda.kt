/*
 * Runs one of eight small behaviours through a single one-argument function object. Each branch
 * reads the six constructor slots as the types it expects, then acts on the argument: drawing a
 * rounded border, adding equipment or event rows to a lazy list, switching landscape and
 * atmosphere together, or creating and then updating an osmdroid map view. The map-creation branch
 * (6) stores the tiles overlay, the marker and the view in state holders, and the map-update
 * branch (7) reads them back. A branch number that does not match the slot contents fails with a
 * ClassCastException at the first mismatched cast.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import androidx.compose.foundation.border.BorderLogic
import androidx.compose.foundation.border.a
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope

import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$CameraList$lambda$0$0$$inlined$items$default$1`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$CameraList$lambda$0$0$$inlined$items$default$2`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$CameraList$lambda$0$0$$inlined$items$default$3`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$CameraList$lambda$0$0$$inlined$items$default$4`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$EyepieceList$lambda$0$0$$inlined$items$default$1`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$EyepieceList$lambda$0$0$$inlined$items$default$2`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$EyepieceList$lambda$0$0$$inlined$items$default$3`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$EyepieceList$lambda$0$0$$inlined$items$default$4`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$LensList$lambda$0$0$$inlined$items$default$1`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$LensList$lambda$0$0$$inlined$items$default$2`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$LensList$lambda$0$0$$inlined$items$default$3`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$LensList$lambda$0$0$$inlined$items$default$4`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$TelescopeList$lambda$0$0$$inlined$items$default$1`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$TelescopeList$lambda$0$0$$inlined$items$default$2`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$TelescopeList$lambda$0$0$$inlined$items$default$3`
import com.sollazo.feature.equipment.presentation.`EquipmentListScreenKt$TelescopeList$lambda$0$0$$inlined$items$default$4`
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.presentation.`SkyQualityMapScreenKt$createSkyQualityTapOverlay$1`
import com.sollazo.feature.location.presentation.SkyQualityMapUiState
import com.sollazo.feature.location.presentation.locationKey
import com.sollazo.feature.location.presentation.components.createSkyQualityTilesOverlay
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.`ComposableSingletons$TonightsBestScreenKt`
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.`TonightsBestScreenKt$TonightsBestEventsContent$lambda$1$0$$inlined$items$default$1`
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.`TonightsBestScreenKt$TonightsBestEventsContent$lambda$1$0$$inlined$items$default$2`
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.`TonightsBestScreenKt$TonightsBestEventsContent$lambda$1$0$$inlined$items$default$3`
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.`TonightsBestScreenKt$TonightsBestEventsContent$lambda$1$0$$inlined$items$default$4`
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestUiState
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyQualityRendererPreferenceResolver
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import com.sollazo.skyview.PreferenceItemCheckBox

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min

import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.TilesOverlay

/** Several small lambdas merged into one class; [branch] selects which one runs. */
class BranchingLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val branch: Int,
) : Function1<Any?, Any?> {

    /**
     * Only branch 6 returns a value of its own, the new MapView. Every other branch returns Unit,
     * so callers of those branches can ignore the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Every branch value other than 0 to 7, negative ones included, falls through to the else
        // branch for the events list.
        return when (branch) {
            0 -> {
                // The last stroke width and the built path live in the two Ref holders. They
                // persist across draw calls on the same instance, so the path is rebuilt only when
                // the width changes.
                val borderLogic = first as BorderLogic
                val rect = second as RoundRect
                val previousStrokeWidth = third as Ref.FloatRef
                val borderPathRef = fourth as Ref.ObjectRef<Path>
                val borderPath = fifth as Path
                val brush = sixth as Brush
                val scope = arg as DrawScope
                var strokeWidth = borderLogic.b.value
                // Clamping makes a negative width draw exactly as zero width.
                if (strokeWidth < 0.0f) {
                    strokeWidth = 0.0f
                }
                // A stroke wider than half the shortest side fills the whole shape.
                val fillsShape = 2.0f * strokeWidth > min(abs(rect.b()), abs(rect.a()))
                // When the width is unchanged, this block is skipped and the cached path in
                // borderPathRef is drawn as is.
                if (previousStrokeWidth.element != strokeWidth) {
                    borderPath.reset()
                    borderPath.addRoundRect(rect)
                    if (!fillsShape) {
                        // Example: a rect spanning 0 to 100 across and 0 to 40 down, with stroke
                        // 10, gives an inner rect from 10 to 90 and 10 to 30. Each corner radius
                        // is passed through a() with the same stroke.
                        val innerPath = Path()
                        val left = rect.left + strokeWidth
                        val top = rect.top + strokeWidth
                        val right = rect.right - strokeWidth
                        val bottom = rect.bottom - strokeWidth
                        val topLeft = a(rect.topLeftCornerRadius, strokeWidth)
                        val topRight = a(rect.topRightCornerRadius, strokeWidth)
                        val bottomLeft = a(rect.bottomLeftCornerRadius, strokeWidth)
                        val bottomRight = a(rect.bottomRightCornerRadius, strokeWidth)
                        // RoundRect takes its corners in the order top-left, top-right,
                        // bottom-right, bottom-left, so bottomRight must come before bottomLeft
                        // here.
                        innerPath.addRoundRect(RoundRect(left, top, right, bottom, topLeft, topRight, bottomRight, bottomLeft))
                        // Subtracting the inset shape and writing the result back into borderPath
                        // leaves a ring strokeWidth thick. When fillsShape is true this step is
                        // skipped, and the path stays the full rounded rect.
                        borderPath.op(borderPath, innerPath, PathOperation.Difference)
                    }
                    borderPathRef.element = borderPath
                    // The width is recorded only after the path is built, so the next call with
                    // the same width reuses it.
                    previousStrokeWidth.element = strokeWidth
                }
                // The path is filled with the brush rather than stroked, because the ring shape
                // already carries the border width.
                scope.drawPath(borderPathRef.element, brush)
                Unit
            }
            1 -> {
                // Branches 1 to 4 follow the same steps for a different equipment list. Slots are
                // the list, the selected item or null, and four nullable handlers, all passed
                // unchanged into the per-row content.
                val eyepieces = first as List<*>
                val selectedEyepiece = second as Equipment.Eyepiece?
                val firstHandler = third as Function1<*, *>?
                val secondHandler = fourth as Function1<*, *>?
                val thirdHandler = fifth as Function1<*, *>?
                val fourthHandler = sixth as Function1<*, *>?
                val scope = arg as LazyListScope
                // Expanded form of items(list, key) with the default content type.
                val key = ItemKeyLambda(24)
                val contentType = `EquipmentListScreenKt$EyepieceList$lambda$0$0$$inlined$items$default$1`.n
                // An empty list gives a count of 0, so no rows are added.
                val count = eyepieces.size
                val keyAt = `EquipmentListScreenKt$EyepieceList$lambda$0$0$$inlined$items$default$2`(key, eyepieces)
                val contentTypeAt = `EquipmentListScreenKt$EyepieceList$lambda$0$0$$inlined$items$default$3`(contentType, eyepieces)
                // The row content captures the whole list, not one item, so it can look up its own
                // row by index.
                val itemContent = `EquipmentListScreenKt$EyepieceList$lambda$0$0$$inlined$items$default$4`(
                    eyepieces, selectedEyepiece, firstHandler, secondHandler, thirdHandler, fourthHandler
                )
                // Every row is registered in a single items call, with per-index lookups for key
                // and content type.
                scope.items(count, keyAt, contentTypeAt, ComposableLambdaImpl(802480018, true, itemContent))
                Unit
            }
            2 -> {
                val cameras = first as List<*>
                // Same steps as the eyepiece branch, but over cameras and with its own key lambda.
                val selectedCamera = second as Equipment.Camera?
                val firstHandler = third as Function1<*, *>?
                val secondHandler = fourth as Function1<*, *>?
                val thirdHandler = fifth as Function1<*, *>?
                val fourthHandler = sixth as Function1<*, *>?
                val scope = arg as LazyListScope
                // Expanded form of items(list, key) with the default content type.
                val key = ItemKeyLambda(26)
                val contentType = `EquipmentListScreenKt$CameraList$lambda$0$0$$inlined$items$default$1`.n
                val count = cameras.size
                val keyAt = `EquipmentListScreenKt$CameraList$lambda$0$0$$inlined$items$default$2`(key, cameras)
                val contentTypeAt = `EquipmentListScreenKt$CameraList$lambda$0$0$$inlined$items$default$3`(contentType, cameras)
                val itemContent = `EquipmentListScreenKt$CameraList$lambda$0$0$$inlined$items$default$4`(
                    cameras, selectedCamera, firstHandler, secondHandler, thirdHandler, fourthHandler
                )
                scope.items(count, keyAt, contentTypeAt, ComposableLambdaImpl(802480018, true, itemContent))
                Unit
            }
            3 -> {
                val lenses = first as List<*>
                // Same steps as the eyepiece branch, but over lenses and with its own key lambda.
                val selectedLens = second as Equipment.Lens?
                val firstHandler = third as Function1<*, *>?
                val secondHandler = fourth as Function1<*, *>?
                val thirdHandler = fifth as Function1<*, *>?
                val fourthHandler = sixth as Function1<*, *>?
                val scope = arg as LazyListScope
                // Expanded form of items(list, key) with the default content type.
                val key = ItemKeyLambda(25)
                val contentType = `EquipmentListScreenKt$LensList$lambda$0$0$$inlined$items$default$1`.n
                val count = lenses.size
                val keyAt = `EquipmentListScreenKt$LensList$lambda$0$0$$inlined$items$default$2`(key, lenses)
                val contentTypeAt = `EquipmentListScreenKt$LensList$lambda$0$0$$inlined$items$default$3`(contentType, lenses)
                val itemContent = `EquipmentListScreenKt$LensList$lambda$0$0$$inlined$items$default$4`(
                    lenses, selectedLens, firstHandler, secondHandler, thirdHandler, fourthHandler
                )
                scope.items(count, keyAt, contentTypeAt, ComposableLambdaImpl(802480018, true, itemContent))
                Unit
            }
            4 -> {
                val telescopes = first as List<*>
                // Same steps as the eyepiece branch, but over telescopes and with its own key
                // lambda.
                val selectedTelescope = second as Equipment.Telescope?
                val firstHandler = third as Function1<*, *>?
                val secondHandler = fourth as Function1<*, *>?
                val thirdHandler = fifth as Function1<*, *>?
                val fourthHandler = sixth as Function1<*, *>?
                val scope = arg as LazyListScope
                // Expanded form of items(list, key) with the default content type.
                val key = ItemKeyLambda(27)
                val contentType = `EquipmentListScreenKt$TelescopeList$lambda$0$0$$inlined$items$default$1`.n
                val count = telescopes.size
                val keyAt = `EquipmentListScreenKt$TelescopeList$lambda$0$0$$inlined$items$default$2`(key, telescopes)
                val contentTypeAt = `EquipmentListScreenKt$TelescopeList$lambda$0$0$$inlined$items$default$3`(contentType, telescopes)
                val itemContent = `EquipmentListScreenKt$TelescopeList$lambda$0$0$$inlined$items$default$4`(
                    telescopes, selectedTelescope, firstHandler, secondHandler, thirdHandler, fourthHandler
                )
                scope.items(count, keyAt, contentTypeAt, ComposableLambdaImpl(802480018, true, itemContent))
                Unit
            }
            5 -> {
                // The argument is the new switch position. One switch drives both landscape and
                // atmosphere, in UI state, in stored preferences and in the live renderer.
                val preferences = first as SharedPreferences
                val landscapeState = second as MutableState<Boolean>
                val atmosphereState = third as MutableState<Boolean>
                val optionState = fourth as MutableState<Boolean>
                val effectiveOptionState = fifth as MutableState<Boolean>
                val skyViewState = sixth as MutableState<SkyViewOpenGL?>
                val enabled = arg as Boolean
                landscapeState.value = enabled
                atmosphereState.value = enabled
                // The effective option stays off whenever the switch is off. For example, enabled
                // true with optionState false gives false, and enabled false always gives false.
                effectiveOptionState.value = enabled && optionState.value
                val editor = preferences.edit()
                editor.putBoolean("PREFERENCE_SHOW_LANDSCAPE", enabled)
                editor.putBoolean("PREFERENCE_SHOW_ATMOSPHERE", enabled)
                // apply updates the in-memory preferences at once and writes to disk later. Reads
                // further down in this branch therefore already see the new values.
                editor.apply()
                val skyView = skyViewState.value
                // The renderer is updated only when the view, its renderer and its drawer all
                // exist. Otherwise only state and preferences change.
                if (skyView != null) {
                    val renderer = skyView.skyViewOpenGLRenderer
                    if (renderer != null) {
                        val drawer = renderer.drawer
                        if (drawer != null) {
                            drawer.showLandscape = enabled
                            drawer.showAtmosphere = enabled
                            // Dimming needs both the switch on and the show-stars-during-day
                            // preference off, which defaults to false. With that preference unset
                            // and enabled true, dimming is on.
                            drawer.dimStarsInDaylight = enabled &&
                                !preferences.getBoolean(PreferenceItemCheckBox.ShowStarsDuringDay.preferenceString, false)
                            if (!enabled) {
                                // This hook is called only on the transition to hidden, never when
                                // enabling.
                                drawer.onAtmosphereHidden()
                            }
                            // The sky-quality settings are resolved from the same preferences plus
                            // the switch value, so they follow the new state.
                            drawer.applySkyQuality(SkyQualityRendererPreferenceResolver.resolve(preferences, enabled))
                            if (enabled) {
                                // When enabling, the horizon flags are restored from their stored
                                // preferences, each defaulting to true if never saved.
                                drawer.showTopographicHorizon = preferences.getBoolean("PREFERENCE_SHOW_TOPOGRAPHIC_HORIZON", true)
                                drawer.fillTopographicHorizon = preferences.getBoolean("PREFERENCE_FILL_TOPOGRAPHIC_HORIZON", true)
                            } else {
                                // When disabling, the horizon flags are forced off in the drawer
                                // only, and their preferences are left untouched. Enabling again
                                // therefore brings back the stored choice.
                                drawer.showTopographicHorizon = false
                                drawer.fillTopographicHorizon = false
                            }
                        }
                    }
                }
                // A refresh runs whenever a sky view exists, even if its renderer or drawer is
                // null.
                skyViewState.value?.refresh()
                Unit
            }
            6 -> {
                val location = first as UserLocation?
                val markerTitle = second as String?
                val selectionState = third as State<*>?
                val tilesOverlayState = fourth as MutableState<Any?>
                val markerState = fifth as MutableState<Any?>
                val mapViewState = sixth as MutableState<Any?>
                val context = arg as Context
                // The argument is the Context for building the map. A new MapView and its overlays
                // are created on every call of this branch.
                val view = MapView(context)
                view.setTileSource(TileSourceFactory.a)
                view.setMultiTouchControls(true)
                view.controller.e(6.0)
                val controller = view.controller
                val center = if (location != null) {
                    GeoPoint(location.latitude, location.longitude)
                } else {
                    // Without a user location, the map starts centered on this fixed fallback
                    // point.
                    GeoPoint(48.0, 7.8)
                }
                controller.d(center)
                val tilesOverlay = createSkyQualityTilesOverlay(context)
                tilesOverlay.n = true
                val marker = Marker(view)
                marker.q = markerTitle
                marker.u = 0.5f
                marker.v = 1.0f
                marker.n = false
                // Overlays are added in this order: tiles, then the marker, then the tap overlay
                // last.
                view.overlays.add(tilesOverlay)
                view.overlays.add(marker)
                val overlays = view.overlays
                // Taps are routed to a lambda holding selectionState, which may be null.
                val onTap = TapLambda(selectionState, 13)
                overlays.add(`SkyQualityMapScreenKt$createSkyQualityTapOverlay$1`(onTap))
                // Storing the overlay, marker and view lets branch 7 reach them on later updates
                // without rebuilding the map.
                tilesOverlayState.value = tilesOverlay
                markerState.value = marker
                mapViewState.value = view
                view
            }
            7 -> {
                // The argument is the existing MapView. Location comes from the current UI state
                // and may be null.
                val location = (first as SkyQualityMapUiState).location
                val mapViewState = second as MutableState<Any?>
                val tilesOverlayState = third as MutableState<*>
                val markerState = fourth as MutableState<*>
                val markerTitle = fifth as String?
                val centeredLocationKeyState = sixth as MutableState<Any?>
                val view = arg as MapView
                // The view is written back so the state always refers to the view currently being
                // updated.
                mapViewState.value = view
                val tilesOverlay = tilesOverlayState.value as TilesOverlay?
                if (tilesOverlay != null) {
                    tilesOverlay.n = true
                }
                val marker = markerState.value as Marker?
                if (marker != null) {
                    // The marker's n flag is recomputed on every update from whether a location
                    // exists. If the marker has not been stored yet, nothing is set.
                    marker.n = location != null
                }
                if (location != null) {
                    val longitude = location.longitude
                    val latitude = location.latitude
                    val positionedMarker = markerState.value as Marker?
                    if (positionedMarker != null) {
                        // The marker's position and title are refreshed on every update that has a
                        // location, even when the map is not re-centered.
                        positionedMarker.n(GeoPoint(latitude, longitude))
                        positionedMarker.q = markerTitle
                        positionedMarker.u = 0.5f
                        positionedMarker.v = 1.0f
                    }
                    // Re-center the map only when the location itself changed.
                    val key = locationKey(location)
                    // When the key matches the stored one, the map center is left alone, so
                    // repeated updates with the same location keep the user's current pan.
                    if (key != centeredLocationKeyState.value as String?) {
                        view.controller.c(GeoPoint(latitude, longitude))
                        centeredLocationKeyState.value = key
                    }
                }
                // invalidate asks the view to redraw with the changed overlays and marker.
                view.invalidate()
                Unit
            }
            else -> {
                // Slots are the UI state, three nullable handlers and two nullable sets, which are
                // passed in that order into the per-event row content.
                val uiState = first as TonightsBestUiState
                val firstHandler = second as Function1<*, *>?
                val firstSet = third as Set<*>?
                val secondSet = fourth as Set<*>?
                val secondHandler = fifth as Function1<*, *>?
                val thirdHandler = sixth as Function1<*, *>?
                val scope = arg as LazyListScope
                val header = uiState.header
                val events = uiState.events
                // The header row is added only when the UI state has a header. Its fixed key
                // "header" must stay distinct from every event key.
                if (header != null) {
                    val headerContent = HeaderContentLambda(uiState, 20)
                    scope.item("header", content = ComposableLambdaImpl(-468931038, true, headerContent))
                }
                // Placeholders appear only while loading with no events. If events are already
                // present during loading, the real rows are shown instead.
                if (uiState.isLoading && events.isEmpty()) {
                    // Placeholder rows while loading.
                    val placeholderKey = EventKeyLambda(26)
                    // Exactly four placeholder rows are added, keyed by index through their own
                    // key lambda.
                    scope.items(4, placeholderKey, itemContent = `ComposableSingletons$TonightsBestScreenKt`.g)
                } else if (events.isEmpty()) {
                    // When loading has finished and there are no events, a single row keyed
                    // "empty" is shown in place of the list.
                    scope.item("empty", content = `ComposableSingletons$TonightsBestScreenKt`.h)
                } else {
                    val key = EventKeyLambda(27)
                    val contentType = `TonightsBestScreenKt$TonightsBestEventsContent$lambda$1$0$$inlined$items$default$1`.n
                    val count = events.size
                    val keyAt = `TonightsBestScreenKt$TonightsBestEventsContent$lambda$1$0$$inlined$items$default$2`(key, events)
                    val contentTypeAt = `TonightsBestScreenKt$TonightsBestEventsContent$lambda$1$0$$inlined$items$default$3`(contentType, events)
                    val itemContent = `TonightsBestScreenKt$TonightsBestEventsContent$lambda$1$0$$inlined$items$default$4`(
                        events, firstHandler, firstSet, secondSet, secondHandler, thirdHandler
                    )
                    // All events are registered in one items call, mirroring the equipment
                    // branches but with event-specific key and row content.
                    scope.items(count, keyAt, contentTypeAt, ComposableLambdaImpl(802480018, true, itemContent))
                }
                Unit
            }
        }
    }
}
