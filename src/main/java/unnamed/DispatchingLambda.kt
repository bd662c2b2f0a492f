/*
 * Packs many unrelated one-argument callbacks into a single function object. The constructor fixes
 * a target and an opcode. invoke picks a branch by opcode, casts target to the receiver type that
 * branch expects and casts p0 to its input type. The branches cover Compose runtime and scrolling,
 * Room query binding, sky-area search form edits, satellite display settings and a preference
 * write. Side-effect branches return Unit and the others return a value built from the argument,
 * so each opcode must be paired with a matching target or the first cast fails.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.DragAndDropRequestPermission_androidKt
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.composer.gapbuffer.GapAnchorKt
import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.input.EditCommand
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.compose.`RememberNavigationEventDispatcherOwnerKt$rememberNavigationEventDispatcherOwner$lambda$5$lambda$4$$inlined$onDispose$1`
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

import com.google.android.gms.maps.StreetViewPanoramaView
import com.sollazo.database.entity.SatelliteGeneralPropertiesEntity
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteGroup
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteSettings
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.data.SatelliteDatabaseOverviewRepositoryImpl
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteSearchResult
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaCoordinateSystem
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaEquipmentPreset
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPreset
import com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation.`SolarSystemDatabaseScreenKt$SolarSystemDateDrivenOverviewCard$lambda$20$0$$inlined$onDispose$1`
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewStylePreferences
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DComponents

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer

/**
 * target is stored untyped and reinterpreted per branch. Opcodes 0 to 28 have their own branches,
 * and any other value, negative ones included, falls to the last branch.
 */
class DispatchingLambda(val target: Any?, val opcode: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (opcode) {
            0 -> {
                val receiver = this.target as ReceiveContentNode
                val event = p0 as DragAndDropEvent?

                DragAndDropRequestPermission_androidKt.a(receiver, event)
                return Unit
            }
            1 -> {
                val receiver = this.target as ControlledComposition

                receiver.a(p0)
                return Unit
            }
            // Wraps the optional cause in a CancellationException, so a null cause still yields an
            // exception to cancel the job with or to store.
            2 -> {
                val receiver = this.target as Recomposer
                val cause = p0 as Throwable?

                val exception = CancellationException("Recomposer effect job completed", cause)
                var continuationToResume: CancellableContinuationImpl<Unit>? = null
                // Every read and write of the receiver's fields below happens under the lock on
                // receiver.c, so another holder of that lock never sees the state half updated.
                synchronized(receiver.c) {
                    val job = receiver.d
                    // With a job present, state becomes ShuttingDown. The job is cancelled only
                    // when s is false; otherwise the continuation held in r is taken for resuming.
                    // In both cases r is cleared and a completion handler is attached. Without a
                    // job, the exception is kept in e and state jumps straight to ShutDown.
                    if (job != null) {
                        receiver.v.value = Recomposer.State.ShuttingDown
                        if (!receiver.s) {
                            job.cancel(exception)
                        } else {
                            continuationToResume = receiver.r
                        }
                        receiver.r = null
                        job.invokeOnCompletion(DispatchingHandler(19, receiver, cause))
                    } else {
                        receiver.e = exception
                        receiver.v.value = Recomposer.State.ShutDown
                    }
                }
                // The continuation is resumed only after the synchronized block ends, so the code
                // it resumes never runs while the lock is held.
                continuationToResume?.resumeWith(Result.success(Unit))
                return Unit
            }
            3 -> {
                val receiver = this.target as RecordingInputConnection
                val edit = p0 as EditCommand?

                receiver.b(edit)
                return Unit
            }
            4 -> {
                val receiver = this.target as NavigationEventDispatcher
                p0 as DisposableEffectScope?

                return `RememberNavigationEventDispatcherOwnerKt$rememberNavigationEventDispatcherOwner$lambda$5$lambda$4$$inlined$onDispose$1`(receiver)
            }
            // Rebuilds a saved state: a non-null stored value goes through receiver.restore, while
            // a null stored value stays null without calling restore. The result is wrapped in a
            // fresh mutableStateOf that keeps the original mutation policy. Any state that is not
            // a SnapshotMutableState is passed to ErrorHelper.fail, and the branch yields null if
            // that call returns.
            5 -> {
                val receiver = this.target as Saver<Any?, Any>
                val state = p0 as MutableState<Any?>?

                var value: Any? = null
                if (state is SnapshotMutableState<*>) {
                    if (state.value != null) {
                        value = receiver.restore(state.value!!)
                    }
                    value = mutableStateOf(value, state.policy as SnapshotMutationPolicy<Any?>)
                } else {
                    ErrorHelper.fail("Failed requirement.")
                }
                return value
            }
            6 -> {
                val receiver = this.target as RoomConnectionManager
                val value = p0 as SupportSQLiteDatabase

                // Overwrites whatever database was held in h before.
                receiver.h = value
                return Unit
            }
            7 -> {
                val receiver = this.target as RoomDatabase
                val value = p0 as DatabaseConfiguration

                return receiver.createOpenHelper(value)
            }
            8 -> {
                val receiver = this.target as RoomSQLiteQuery
                val statement = p0 as SQLiteStatement

                // Binds every argument according to its recorded type code.
                for (index in 1..receiver.t) {
                    // index runs from 1 through t inclusive, so the arrays are read from slot 1
                    // and need at least t + 1 slots. With t equal to 0 nothing is bound. Codes 2
                    // to 5 read from o, p, q and r respectively. Code 3 passes the value before
                    // the index, and a code outside 1 to 5 binds nothing.
                    when (receiver.s[index]) {
                        1 -> statement.G(index)
                        2 -> statement.D(index, receiver.o[index])
                        3 -> statement.F(receiver.p[index], index)
                        4 -> {
                            val text = receiver.q[index]
                            // A null text or blob stops binding midway: earlier indices are
                            // already bound when ErrorHelper.fail is called and the branch returns
                            // null.
                            if (text == null) {
                                ErrorHelper.fail("Required value was null.")
                                return null
                            }
                            statement.l0(index, text)
                        }
                        5 -> {
                            val blob = receiver.r[index]
                            if (blob == null) {
                                ErrorHelper.fail("Required value was null.")
                                return null
                            }
                            statement.E(index, blob)
                        }
                    }
                }
                return Unit
            }
            9 -> {
                val receiver = this.target as SatelliteDatabaseOverviewRepositoryImpl
                val entity = p0 as SatelliteGeneralPropertiesEntity

                // norad is copied unchanged, and only the four text fields pass through
                // normalizeText.
                return SatelliteSearchResult(
                    norad = entity.norad,
                    name = receiver.normalizeText(entity.name),
                    orbitClass = receiver.normalizeText(entity.orbitClass),
                    operator = receiver.normalizeText(entity.operator),
                    purpose = receiver.normalizeText(entity.purpose),
                )
            }
            10 -> {
                val receiver = this.target as ScrollState
                val dy = p0 as Float

                // Adds dy and the leftover fraction carried in field f to the current int, clamps
                // the sum to 0..f(), writes back the rounded delta and keeps the new fraction in
                // field f. Example: current 10, carry 0.3, dy 2.4, f() 100 gives proposed 12.7 and
                // delta 2.7, which rounds to 3. The value becomes 13, the carry becomes -0.3 and
                // 2.4 is returned. Clamped example: current 98, carry 0, dy 5 gives 103, clamped
                // to 100, so 2 is returned.
                val value = receiver.a as SnapshotMutableIntStateImpl
                val proposed = value.e() + dy + receiver.f
                // coerceIn throws when f() is below 0, so the upper bound must not be negative.
                val newValue = proposed.coerceIn(0.0f, receiver.f().toFloat())
                val changed = proposed != newValue
                val dxForTargetValue = newValue - value.e()
                val consumedInt = Math.round(dxForTargetValue)
                value.g(value.e() + consumedInt)
                receiver.f = dxForTargetValue - consumedInt
                // Only a clamped scroll reports less than the requested delta.
                return if (changed) dxForTargetValue else dy
            }
            11 -> {
                val receiver = this.target as NestedScrollScope
                val deltaPixels = p0 as DragEvent.DragDelta

                receiver.a(NestedScrollSource.b, deltaPixels.a)
                return Unit
            }
            12 -> {
                val receiver = this.target as ScrollingLogic
                val updatedOffset = p0 as Offset

                return Offset(receiver.e(receiver.k, updatedOffset.a, receiver.j))
            }
            13 -> {
                val receiver = this.target as CelestialObject
                val obj = p0 as CelestialObject

                // Two objects match when their identityKey values are equal, even if they are
                // different instances.
                return obj.identityKey() == receiver.identityKey()
            }
            14 -> {
                val receiver = this.target as CelestialObjectFactory.Type
                val form = p0 as SkyAreaSearchForm

                // An absent or false entry becomes true and a true entry becomes false. The map is
                // copied first, so the incoming form's map stays unchanged. The toggle also
                // switches the preset to Custom and clears the last result and error.
                return form.copy(
                    selectedTypes = form.selectedTypes.toMutableMap().also { mutable ->
                        mutable[receiver] = mutable.get(receiver) != true
                    },
                ).copy(
                    preset = SkyAreaSearchPreset.Custom,
                    lastSearchResult = null,
                    lastSearchError = null,
                )
            }
            15 -> {
                val receiver = this.target as SkyAreaEquipmentPreset
                val form = p0 as SkyAreaSearchForm

                return form.withEquipmentPreset(receiver, false)
            }
            16 -> {
                val receiver = this.target as SkyAreaCoordinateSystem
                val top = p0 as SkyAreaSearchForm

                // continuousUpdates survives only when the new system is Horizontal and it was
                // already on; every other system turns it off. Unlike the type toggle, the last
                // result and error are kept.
                return top.copy(
                    preset = SkyAreaSearchPreset.Custom,
                    coordinateSystem = receiver,
                    continuousUpdates = receiver == SkyAreaCoordinateSystem.Horizontal && top.continuousUpdates,
                )
            }
            17 -> {
                val receiver = this.target as SecureTextFieldController
                val focusState = p0 as FocusState

                if (!focusState.a()) {
                    receiver.b.a(-1)
                }
                return Unit
            }
            18 -> {
                val receiver = this.target as MouseSelectionObserver
                val changes = p0 as PointerInputChange

                if (receiver.c(changes.c)) {
                    changes.a()
                }
                return Unit
            }
            19 -> {
                val producer = this.target as ValueProducer
                // p0 is ignored, and the result comes from the producer alone.
                return producer.invoke()
            }
            20 -> {
                val serializer = this.target as KSerializer<*>
                p0 as List<*>
                // The cast only checks that p0 is a List. The same serializer is returned for any
                // list.
                return serializer
            }
            21 -> {
                val prefs = this.target as SharedPreferences
                val input = p0 as Float

                // Writes to the preferences derived from prefs, not to prefs itself. apply saves
                // asynchronously, so this returns before the value reaches disk.
                SkyViewStylePreferences.stylePreferences(prefs).edit().also { editor ->
                    editor.putFloat("fov_frame_rotation", input)
                    editor.apply()
                }
                return Unit
            }
            22 -> {
                val receiver = this.target as SlotTable
                val slotTable = p0 as MovableContentStateReference

                return receiver.f(GapAnchorKt.a(slotTable.e))
            }
            23 -> {
                val receiver = this.target as SolarSystem3DComponents
                val context = p0 as Context

                // The context is unused, and the receiver's existing view is returned instead of a
                // new one.
                return receiver.view
            }
            24 -> {
                val group = this.target as SolarSystem3DSatelliteGroup
                val settings = p0 as SolarSystem3DSatelliteSettings

                // isEnabled is the inverse of the group's current membership, so each call flips
                // that group. The group's ordinal picks which show flag to set. For example, a
                // group that is enabled now gets its flag set to false. An ordinal above 5 goes to
                // WhenErrors.noWhenBranchMatched and yields null if that returns.
                val isEnabled = !settings.enabledGroups().contains(group)
                return when (group.ordinal) {
                    0 -> settings.copy(
                        showStations = isEnabled
                    )
                    1 -> settings.copy(
                        showStarlink = isEnabled
                    )
                    2 -> settings.copy(
                        showIridium = isEnabled
                    )
                    3 -> settings.copy(
                        showGps = isEnabled
                    )
                    4 -> settings.copy(
                        showGlonass = isEnabled
                    )
                    5 -> settings.copy(
                        showIntelsat = isEnabled
                    )
                    else -> {
                        WhenErrors.noWhenBranchMatched()
                        null
                    }
                }
            }
            25 -> {
                val events = this.target as Channel<*>
                val init = p0 as DisposableEffectScope

                return `SolarSystemDatabaseScreenKt$SolarSystemDateDrivenOverviewCard$lambda$20$0$$inlined$onDispose$1`(events)
            }
            26 -> {
                val receiver = this.target as MutableStateFlow<Int>
                val value = p0 as Int

                receiver.value = value
                return Unit
            }
            27 -> {
                val receiver = this.target as StreetViewPanoramaView
                val context = p0 as Context

                // The context is unused; the same panorama view passed in as target is returned.
                return receiver
            }
            28 -> {
                val receiver = this.target as StyleOuterNode
                val scope = p0 as GraphicsLayerScope

                // Every value comes from receiver.F, except the constant false passed to scope.y.
                val style = receiver.F
                scope.d(style.S)
                scope.f(style.T)
                scope.l(style.U)
                scope.n(style.V)
                scope.e(style.W)
                scope.i(style.X)
                scope.j(style.Y)
                scope.k(style.Z)
                scope.O0(style.a0)
                scope.y(false)
                scope.P1(style.R)
                return Unit
            }
            else -> {
                val context = this.target as androidx.compose.foundation.layout.k
                val v1 = p0 as AnimationScope<*, *>

                // The two scope fields are cast to a snapshot state and a one-dimensional vector,
                // so a scope holding other types fails here.
                context.invoke((v1.e as SnapshotMutableStateImpl<*>).value, (v1.f as AnimationVector1D).a)
                return Unit
            }
        }
    }
}
