/*
 * Runs one of 29 small actions chosen by a case number, with the two captured objects as that
 * action's inputs. Callers build an instance with a case index and two captures, and then call
 * invoke. The when block casts each capture to the type its branch expects and does the work. The
 * work covers DataStore file paths, menu and navigation callbacks, view-model state updates,
 * HTTP/2 settings handling and JSON name maps. Case 21 builds a case 22 instance and queues it, so
 * one branch schedules another.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuKt
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.PinnableContainerKt
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntOffsetKt
import androidx.datastore.DataStoreFile
import androidx.datastore.DataStoreSingletonDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.fragment.FragmentNavigator

import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.feature.events.presentation.EventPreviewZoomMode
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.EventsScreenKt
import com.sollazo.feature.events.presentation.EventsScreenViewModel
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt
import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt
import com.sollazo.feature.events.presentation.components.SolarCentralPathCityInsight
import com.sollazo.feature.events.presentation.components.VisibilityState
import com.sollazo.feature.events.presentation.models.EventType
import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.presentation.LocationViewModel
import com.sollazo.feature.location.presentation.model.LocationUiState
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.astronomy.LunarLandingSite
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsUiState
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsUiState
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsViewModel
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarLandingSitesCardKt
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsDialogKt
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsState
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeType
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonEncodingException
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt

import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform

import okio.Path

import timber.log.Timber

/**
 * Shared body for several captured lambdas; [caseIndex] selects which one runs
 * and the two captures hold its arguments.
 */
class LambdaDispatcher4(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : Function0<Any?> {

    /**
     * Builds a case 28 instance, storing the view model as the first capture and the context as
     * the second, the order that branch casts them in.
     */
    constructor(context: Context, viewModel: LocationViewModel) : this(28, viewModel, context)
    /**
     * Only the navigator state and fragment are kept, for case 18. The back stack entry and
     * navigator arguments are not stored.
     */
    constructor(entry: NavBackStackEntry, navigatorState: NavigatorState, navigator: FragmentNavigator, fragment: Fragment) : this(18, navigatorState, fragment)

    /**
     * Each branch casts the captures to the types it expects, so a capture of the wrong type for
     * the case index fails with a ClassCastException here. Branches that only cause a side effect
     * return Unit.
     */
    override fun invoke(): Any? {
        val n = this.caseIndex
        // Shared locals used by several branches. z starts true and i starts at 0, and some
        // branches rely on those defaults without setting them.
        var selection: SkyQualitySelection? = null
        var streams: Array<Http2Stream>? = null
        var z = true
        var i = 0
        when (n) {
            0 -> {
                val o = this.firstCapture as DataStoreSingletonDelegate
                // Declared var because it may be replaced by a device-protected storage context
                // below.
                var p = this.secondCapture as Context
                val pathCompanion = Path.Companion
                val deviceProtected = o.f
                val fileName = o.a
                val file: File
                // When the flag read into deviceProtected is true, the file goes under the
                // device-protected context's filesDir. Otherwise the path comes from
                // DataStoreFile.a.
                if (deviceProtected) {
                    // Only switches context when the given one is not already device-protected, so
                    // an already device-protected context is used as is.
                    if (!p.isDeviceProtectedStorage) {
                        p = p.createDeviceProtectedStorageContext()
                    }
                    // For a file name "settings.pb", this gives <filesDir>/datastore/settings.pb.
                    file = File(p.filesDir, "datastore/" + fileName)
                } else {
                    file = DataStoreFile.a(p, fileName)
                }
                val absolutePath = file.absolutePath
                // Turns the absolute file path into an okio Path with false as the second
                // argument.
                return Path.Companion.a(absolutePath, false)
            }
            1 -> {
                (this.firstCapture as Channel<Any?>).k(
                    if ((this.secondCapture as ModalWideNavigationRailOverrideScope).b.b() != WideNavigationRailValue.Expanded) false else z
                )
                return Unit
            }
            2 -> {
                val o = this.firstCapture as TextContextMenuItem
                val p = this.secondCapture as TextContextMenuSession
                val popupProperties = DefaultTextContextMenuDropdownProvider_androidKt.a
                // Calls the item's d function with the open session.
                o.d.invoke(p)
                return Unit
            }
            3 -> {
                val o = this.firstCapture as TextContextMenuDataProvider
                val p = this.secondCapture as Function0<*>
                val popupProperties = DefaultTextContextMenuDropdownProvider_androidKt.a
                // Gets the layout coordinates by calling the captured function at click time,
                // hands them to the provider's m2, and converts the result through IntOffsetKt.c.
                val c = IntOffsetKt.c(o.m2(p.invoke() as LayoutCoordinates))
                return IntOffset(c)
            }
            4 -> {
                return DialogHostKt.d(this.firstCapture as DialogNavigator, this.secondCapture as NavBackStackEntry)
            }
            5 -> {
                val o = this.firstCapture as EnumSerializer
                val p = this.secondCapture as String
                // A cached descriptor in o.b is returned directly. Only when it is null is a new
                // EnumDescriptor built.
                var b: SerialDescriptor? = o.b
                if (b == null) {
                    val a: Array<Enum<*>> = o.a
                    // The descriptor uses p as its serial name and has one element per enum
                    // constant, registered in declaration order with the constant's name.
                    val descriptor = EnumDescriptor(p, a.size)
                    b = descriptor
                    for (e in a) {
                        descriptor.k(e.name, false)
                    }
                }
                return b
            }
            6 -> {
                val o = this.firstCapture as SolarCentralPathCityInsight
                val p = this.secondCapture as MutableState<Any?>
                val defaultSpacing = EventDetailScreenKt.defaultSpacing
                // Stores the tapped city insight in the state, so composables reading this state
                // recompose with it.
                p.value = o
                return Unit
            }
            7 -> {
                val o = this.firstCapture as Function1<Any?, Any?>
                val p = this.secondCapture as EventPreviewZoomMode
                val defaultSpacing = EventDetailScreenKt.defaultSpacing
                // Forwards the chosen zoom mode to the callback.
                o.invoke(p)
                return Unit
            }
            8 -> {
                (this.firstCapture as Function1<Any?, Any?>).invoke(this.secondCapture as VisibilityState)
                return Unit
            }
            9 -> {
                (this.firstCapture as EventsScreenViewModel).toggleNotification(this.secondCapture as EventUiModel)
                return Unit
            }
            10 -> {
                val o = this.firstCapture as EventsScreenViewModel
                // Clears the boolean state before asking the view model to refresh.
                EventsScreenKt.setBooleanState(this.secondCapture as MutableState<Any?>, false)
                o.refresh()
                return Unit
            }
            11 -> {
                val o = this.firstCapture as Function1<Any?, Any?>
                val p = this.secondCapture as EventType
                val b = EventsSettingsBottomSheetKt.noneValue
                // Forwards the selected event type to the callback.
                o.invoke(p)
                return Unit
            }
            12 -> {
                val o = this.firstCapture as String
                val p = this.secondCapture as MutableState<ExposedDropdownMenuAnchorType>
                // a holds the current anchor type's value, used below when o equals e.
                val a = p.value.a
                val a1 = ExposedDropdownMenuKt.a
                // z stays true when o equals c or d. When o equals e, z is true only if the
                // current anchor also equals e. Any other string makes z false and leaves the
                // state unchanged.
                if (o != ExposedDropdownMenuAnchorType.c && o != ExposedDropdownMenuAnchorType.d) {
                    val e = ExposedDropdownMenuAnchorType.e
                    if (o == e) {
                        z = a == e
                    } else {
                        z = false
                    }
                }
                if (z) {
                    // Wraps the string in a new anchor type. This only runs for the cases allowed
                    // above.
                    p.value = ExposedDropdownMenuAnchorType(o)
                }
                return Unit
            }
            13 -> {
                val o = this.firstCapture as FavoriteEventsViewModel
                (this.secondCapture as MutableState<Any?>).value = false
                val y = o.uiState as MutableStateFlow<Any?>
                var value: Any?
                do {
                    value = y.value
                } while (!y.f(value, (value as FavoriteEventsUiState).copy(null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, false, false, false, null, null, null, null, null, false, null, true, false, 402653183)))
                return Unit
            }
            14 -> {
                val o = this.firstCapture as FavoriteEventEntity?
                val p = this.secondCapture as Function1<Any?, Any?>
                // A null entity does nothing. Otherwise the callback gets the entity's id.
                if (o != null) {
                    p.invoke(o.id)
                }
                return Unit
            }
            15 -> {
                val o = this.firstCapture as FavoriteEventsViewModel
                val p = this.secondCapture as FavoriteEventEntity
                // Reads the currently selected event from the view model's state.
                val g = (o.uiState.value as FavoriteEventsUiState).selectedEvent
                // With a selection, true means its eventId differs from this entity's eventKey,
                // for example selected "a" versus key "b" gives true. With no selection, i is
                // still 0, so the result is false.
                return if (g != null) g.eventId != p.eventKey else i != 0
            }
            16 -> {
                val o = this.firstCapture as FavoriteListsViewModel
                val p = this.secondCapture as State<Any?>
                val g = FavoriteListsScreenKt.g
                // Saves the list order before leaving edit mode, reading the mode from the
                // captured State rather than the view model.
                if ((p.value as FavoriteListsUiState).isEditMode) {
                    o.saveListOrder()
                }
                val mutableUiState = o.mutableUiState as MutableStateFlow<Any?>
                var o1: Any?
                var state: FavoriteListsUiState
                var i1: Boolean
                // Retries while f returns false, rebuilding the copy from the newest state each
                // time.
                do {
                    val current = mutableUiState.value
                    o1 = current
                    state = current as FavoriteListsUiState
                    i1 = state.isEditMode
                } while (!mutableUiState.f(o1, state.copy(null, false, null, false, null, !i1, if (i1) null else state.getDisplayLists(), false, false, null, null, null, null, 64767)))
                return Unit
            }
            17 -> {
                val o = this.firstCapture as Ref.ObjectRef<Any?>
                val p = this.secondCapture as FocusableNode
                val key = FocusableNode.TraverseKey
                // Stores the result in the ref, so whoever created the ref reads it after invoke
                // returns.
                o.element = CompositionLocalConsumerModifierNodeKt.a(p, PinnableContainerKt.a)
                return Unit
            }
            18 -> {
                val o = this.firstCapture as NavigatorState
                val p = this.secondCapture as Fragment
                val h = FragmentNavigator.h
                // Goes over every entry in the value of the navigator state's f flow and calls b
                // on each one.
                for (entry in o.f.value as Iterable<NavBackStackEntry>) {
                    // Writes a verbose log line only when FragmentNavigator.d() returns true.
                    if (FragmentNavigator.d()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $p viewmodel being cleared")
                    }
                    o.b(entry)
                }
                return Unit
            }
            19 -> {
                val o = this.firstCapture as GapComposer
                val p = this.secondCapture as MovableContentStateReference
                // Passes the reference's a, g and b fields plus true to the composer's v0.
                o.v0(p.a, p.g, p.b, true)
                return Unit
            }
            20 -> {
                val o = this.firstCapture as Http2Connection
                val p = this.secondCapture as Http2Stream
                try {
                    // Hands the new stream to the connection's o via c.
                    o.o.c(p)
                } catch (e: IOException) {
                    // A listener IOException is logged through Platform at level 4 with the
                    // connection's q. The stream is then closed with PROTOCOL_ERROR.
                    Platform.b.j(4, "Http2Connection.Listener failure for " + o.q, e)
                    // An IOException while closing the stream is swallowed, so this task always
                    // returns normally.
                    try {
                        p.e(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (e1: IOException) {
                    }
                }
                return Unit
            }
            21 -> {
                val o = this.firstCapture as Http2Connection.ReaderRunnable
                val p = this.secondCapture as Settings
                // The ref carries the merged settings from inside the locks to the queued case 22
                // task and to the write below.
                val ref = Ref.ObjectRef<Any?>()
                val connection = o.`this$0`
                var l = 0L
                // Takes connection.L first and then the connection itself. The merge, snapshot and
                // scheduling all happen under both locks.
                synchronized(connection.L) {
                    synchronized(connection) {
                        val settings = connection.G
                        val settings1 = Settings()
                        // Copies every id from 0 to 9 whose bit is set in the old settings' mask.
                        // For example, a mask of 0b10010 copies ids 1 and 4.
                        for (i1 in 0 until 10) {
                            if ((1 shl i1) and settings.a != 0) {
                                settings1.b(i1, settings.b[i1])
                            }
                        }
                        // Then applies the peer's ids over them, so a value the peer sends
                        // replaces the old one and ids it omits keep their old values.
                        for (i1 in 0 until 10) {
                            if ((1 shl i1) and p.a != 0) {
                                settings1.b(i1, p.b[i1])
                            }
                        }
                        ref.element = settings1
                        // l is the change in the value a() reports between the merged and old
                        // settings, for example 65535 to 70000 gives 4465.
                        l = settings1.a().toLong() - settings.a()
                        // Streams are snapshotted only when that change is non-zero and the
                        // connection has open streams. Otherwise streams stays null and the loop
                        // below is skipped.
                        if (l != 0L && !connection.p.isEmpty()) {
                            streams = connection.p.values.toTypedArray()
                        }
                        val n1 = ref.element as Settings
                        connection.G = n1
                        // Queues a case 22 task with no delay that passes the merged settings to
                        // the connection's o.
                        TaskQueue.b(connection.x, "${connection.q} onSettings", 0L, LambdaDispatcher4(22, connection, ref), 6)
                    }
                    try {
                        // Writes the merged settings through connection.L while still holding its
                        // lock. An IOException shuts the connection down with PROTOCOL_ERROR.
                        connection.L.a(ref.element as Settings)
                    } catch (e: IOException) {
                        val code = ErrorCode.PROTOCOL_ERROR
                        connection.a(code, code, e)
                    }
                }
                // Stream updates happen after both connection locks are released, each one under
                // the stream's own lock.
                val current = streams
                if (current != null) {
                    val length = current.size
                    while (i < length) {
                        val stream = current[i]
                        synchronized(stream) {
                            // Adds the change to each stream's r. Only a positive change wakes
                            // threads waiting on the stream, because a smaller value gives them
                            // nothing new to proceed with.
                            stream.r += l
                            if (l > 0) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                        i++
                    }
                }
                return Unit
            }
            22 -> {
                val o = this.firstCapture as Http2Connection
                val p = this.secondCapture as Ref.ObjectRef<Any?>
                // Runs on the task queue and passes the connection and the merged settings stored
                // by case 21 to o.a.
                o.o.a(o, p.element as Settings)
                return Unit
            }
            23 -> {
                val o = this.firstCapture as SerialDescriptor
                val p = this.secondCapture as Json
                val key = JsonNamesMapKt.a
                // Maps each accepted name to the index of its element. The map stays empty when no
                // names are added.
                val map = LinkedHashMap<String, Int>()
                val map1: Map<String, Int> = map
                // z stays true only when p.a.n is set and the descriptor is an enum. Then every
                // name is lowercased with Locale.ROOT.
                if (!p.a.n || o.d() != SerialKind.ENUM) {
                    z = false
                }
                // The naming strategy is used only when names are not being lowercased.
                val strategy = JsonNamesMapKt.f(o, p)
                val e = o.e()
                for (i1 in 0 until e) {
                    val iterable = o.g(i1)
                    val list = ArrayList<Any>()
                    for (o1 in iterable) {
                        if (o1 is JsonNames) {
                            list.add(o1)
                        }
                    }
                    // An element with exactly one JsonNames annotation adds all of its alternative
                    // names. Elements with none, or with more than one, add none here.
                    val names = list.singleOrNull() as JsonNames?
                    if (names != null) {
                        val ss = names.names
                        if (ss != null) {
                            for (s0 in ss) {
                                var s = s0
                                if (z) {
                                    s = s.lowercase(Locale.ROOT)
                                }
                                JsonNamesMapKt.a(map, o, s, i1)
                            }
                        }
                    }
                    // Also adds the element's own name: lowercased when z is true, or transformed
                    // by the strategy. With neither, nothing is added here. For example, enum
                    // element "Red" at index 0 with z true maps "red" to 0.
                    val s: String? = if (z) {
                        o.f(i1).lowercase(Locale.ROOT)
                    } else if (strategy != null) {
                        strategy.a(o.f(i1), o)
                    } else null
                    if (s != null) {
                        JsonNamesMapKt.a(map, o, s, i1)
                    }
                }
                // Returns emptyMap() in place of an empty LinkedHashMap.
                return if (map1.isEmpty()) emptyMap<Any?, Any?>() else map1
            }
            24 -> {
                val o = this.firstCapture as SerialDescriptor
                val p = this.secondCapture as JsonNamingStrategy
                val key = JsonNamesMapKt.a
                val set = LinkedHashSet<String>()
                val e = o.e()
                val ss = arrayOfNulls<String>(e)
                // Transforms each element name with the strategy and stores it at the same index.
                // The returned array lines up with the descriptor's elements.
                while (i < e) {
                    val s = o.f(i)
                    val s1 = p.a(s, o)
                    // Two elements whose names transform to the same string, for example both
                    // giving "user_id", throw JsonEncodingException naming the duplicate and the
                    // original property.
                    if (!set.add(s1)) {
                        throw JsonEncodingException("The transformed name '$s1' for property $s already exists in $o", o.i())
                    }
                    ss[i] = s1
                    i++
                }
                return ss
            }
            25 -> {
                val o = this.firstCapture as LandscapeSettingsViewModel
                val p = this.secondCapture as LandscapeType
                val defaultFlags = LandscapeSettingsDialogKt.defaultFlags
                val stateFlow = o.stateFlow as MutableStateFlow<Any?>
                // Publishes the new state with the chosen landscape type before writing
                // preferences, using the mask 32764.
                stateFlow.value = (stateFlow.value as LandscapeSettingsState).copy(
                    true, p, false, false, false, false, false, null, false, null,
                    32764
                )
                val preferences = o.preferences
                val editor = preferences.edit()
                // Turns the landscape display preference on.
                editor.putBoolean(PreferenceItemCheckBox.ShowLandscape.preferenceString, true)
                editor.apply()
                // The index depends on whether additional landscapes are downloaded. This is read
                // from the state just published.
                val landscapeIndex = LandscapeSettingsViewModel.getLandscapeIndex(
                    p,
                    (stateFlow.value as LandscapeSettingsState).isAdditionalLandscapesDownloaded
                )
                // The same flag chooses which spinner preference key receives the index, so only
                // one of the two keys is written on each call.
                val preferenceKey = if ((stateFlow.value as LandscapeSettingsState).isAdditionalLandscapesDownloaded) {
                    SkyViewPreferenceSpinnerItem.LandscapeImageDownload1.preferenceKey
                } else {
                    SkyViewPreferenceSpinnerItem.LandscapeImageNoDownload.preferenceKey
                }
                val spinnerEditor = preferences.edit()
                spinnerEditor.putInt(preferenceKey, landscapeIndex)
                spinnerEditor.apply()
                return Unit
            }
            26 -> {
                (this.firstCapture as Function1<Any?, Any?>).invoke(this.secondCapture as GeoLocation)
                return Unit
            }
            27 -> {
                val o = this.firstCapture as LocationViewModel
                (this.secondCapture as MutableState<Any?>).value = false
                val z1 = o.mutableState as MutableStateFlow<Any?>
                // The current location and default sky-quality selection are read once, outside
                // the retry loop. Each retry reuses them.
                val e = (z1.value as LocationUiState).currentLocation
                val selection1 = LocationViewModel.withDefaultSelection(o.currentSkyQualitySelection())
                var o1: Any?
                var state: LocationUiState
                var d: Double
                var d1: Double
                do {
                    val current = z1.value
                    o1 = current
                    state = current as LocationUiState
                    d = 0.0
                    // A null location fills latitude, longitude and elevation with 0.
                    d1 = if (e != null) e.latitude else 0.0
                    if (e != null) {
                        d = e.longitude
                    }
                } while (!z1.f(o1, state.copy(null, null, null, null, null, false, null, false, false, null, false, null, null, false, null, null, null, false, null, false, false, false, false, null, false, false, null, false, true, d1, d, if (e != null) e.elevation.toInt() else 0, "", "UTC", TimeZoneMode.AUTOMATIC, false, null, true, false, false, false, null, null, null, selection1, false, null, null, 0, null, false, null, null, false, 0.0f, false, false, false, false, null, 536870911, 1073676288)))
                val selection2 = (z1.value as LocationUiState).coordinateEntrySkyQualitySelection
                // Sky quality is previewed only when the new coordinate-entry selection is in
                // AUTOMATIC_LOCATION mode.
                if (selection2.mode == SkyQualityMode.AUTOMATIC_LOCATION) {
                    selection = selection2
                }
                if (selection != null) {
                    o.previewSkyQualityForCoordinateEntry(selection, 0)
                }
                val forest = Timber.Forest
                // Sets the Timber tag for the next log call.
                forest.l("LocationViewModel")
                forest.b("Coordinate entry opened for new location")
                return Unit
            }
            28 -> {
                val p = this.secondCapture as Context
                val o = this.firstCapture as LocationViewModel
                // Opens the system app-details settings screen for this app's own package.
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", p.packageName, null)
                )
                p.startActivity(intent)
                // Resets the view model's search state after starting the settings activity.
                o.resetSearchState()
                return Unit
            }
            else -> {
                // Any case index outside 0 to 28 lands here and forwards the landing site to the
                // callback.
                val o = this.firstCapture as Function1<Any?, Any?>
                val p = this.secondCapture as LunarLandingSite
                val thumbnailSize = LunarLandingSitesCardKt.a
                o.invoke(p)
                return Unit
            }
        }
    }
}
