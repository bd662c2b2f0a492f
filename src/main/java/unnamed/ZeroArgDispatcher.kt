/*
 * Runs one of thirty parameterless actions picked by kind against one stored receiver, casting it
 * to the type that action expects. Most kinds are lookups: system services or preferences from a
 * context, DAOs from generated database classes, image resource ids, a pixel dimension or a
 * progress value. The rest have side effects: closing a context menu session, removing a path from
 * FileStorage.d under a lock, calling into an HTTP/2 connection, clearing a search query, or
 * building a ComposeStackTrace. Kind and receiver type must match, or the cast throws.
 */
package unnamed

import android.app.AlarmManager
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.camera.core.featuregroup.GroupableFeature
import androidx.camera.video.internal.workaround.DefaultEncoderProfilesProvider
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.runtime.LinkComposer
import androidx.compose.runtime.composer.linkbuffer.BuilderTraceBuilder
import androidx.compose.runtime.composer.linkbuffer.ReaderTraceBuilder
import androidx.compose.runtime.composer.linkbuffer.SlotTable
import androidx.compose.runtime.composer.linkbuffer.SlotTableAddresSpaceKt
import androidx.compose.runtime.composer.linkbuffer.SlotTableBuilder
import androidx.compose.runtime.composer.linkbuffer.SlotTableReader
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.datastore.core.FileStorage

import com.ramcosta.composedestinations.scope.DestinationScopeImpl
import com.sollazo.feature.equipment.data.local.EquipmentDatabase_Impl
import com.sollazo.feature.events.presentation.CalculationProgress
import com.sollazo.feature.location.data.local.FavoriteLocationsDatabase_Impl
import com.sollazo.mobileobservatorypro.data.local.database.FaintStarDatabase_Impl
import com.sollazo.mobileobservatorypro.domain.model.EventDomainModel
import com.sollazo.mobileobservatorypro.events.Event
import com.sollazo.mobileobservatorypro.feature.favoriteevents.notification.EventNotificationScheduler
import com.sollazo.mobileobservatorypro.feature.help.data.HelpCommandResolver
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.domain.DailyNotificationAlarmScheduler
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssCalculationAlarmScheduler
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssPassAlarmScheduler
import com.sollazo.mobileobservatorypro.feature.objectlist.data.DynamicIconProvider
import com.sollazo.mobileobservatorypro.firebase.FirebaseMessagingAutoInitCoordinator
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.presentation.location.LocationPickerViewModel
import com.sollazo.mobileobservatorypro.utils.getSafePreferences
import com.sollazo.skyview.DownloadMenuCallback

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CoroutineScope

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection

import kotlin.jvm.internal.KTypeParameterBase
import kotlin.jvm.internal.KotlinGenericDeclaration

/**
 * A [Function0] that runs one of several parameterless lambdas, chosen by [kind],
 * on the captured [receiver].
 */
class ZeroArgDispatcher(val receiver: Any?, val kind: Int) : Function0<Any?> {

    /**
     * Any kind outside 0 to 28, negative ones included, reaches the LocationPickerViewModel
     * branch.
     */
    override fun invoke(): Any? = when (kind) {
        // The non-null AlarmManager cast throws if getSystemService returns null rather than
        // passing null on. Kinds 12, 22 and 24 do the same lookup on their own receiver's context.
        0 -> (receiver as DailyNotificationAlarmScheduler).context.getSystemService("alarm") as AlarmManager
        1 -> (receiver as DefaultEncoderProfilesProvider).c.w(34)
        2 -> {
            (receiver as TextContextMenuSession).close()
            Unit
        }
        // Returns 0f when r or its state is null.
        3 -> (receiver as TwoRowsTopAppBarOverrideScope).r?.state?.a() ?: 0f
        4 -> {
            val scope = receiver as DestinationScopeImpl<*>
            scope.c().a(scope.a().u.a())
            Unit
        }
        5 -> {
            (receiver as DownloadMenuCallback).onItemSelected(1)
            Unit
        }
        6 -> {
            (receiver as DownloadMenuCallback).onItemSelected(1)
            Unit
        }
        7 -> (receiver as DynamicIconProvider).context.resources
            .getDimensionPixelSize(com.sollazo.mobileobservatory.R.dimen.ImageViewCelestialObjectHeight)
        // Kinds 8, 13 and 14 obtain a DAO through the static create method of the matching
        // generated database implementation.
        8 -> EquipmentDatabase_Impl.createEquipmentDao(receiver as EquipmentDatabase_Impl)
        9 -> (receiver as CalculationProgress).value
        // Yields 0 when the domain model has no event.
        10 -> (receiver as EventDomainModel).event?.smallImageResourceId ?: 0
        11 -> (receiver as Event).smallImageResourceId2
        12 -> (receiver as EventNotificationScheduler).context.getSystemService("alarm") as AlarmManager
        13 -> FaintStarDatabase_Impl.createFaintStarDao(receiver as FaintStarDatabase_Impl)
        14 -> FavoriteLocationsDatabase_Impl.createFavoriteLocationsDao(receiver as FavoriteLocationsDatabase_Impl)
        15 -> {
            val file = receiver as File
            // The removal holds the lock on FileStorage.e, so it does not interleave with other
            // code synchronizing on that object. Keying by absolute path means relative and
            // absolute File objects for one location remove the same entry.
            synchronized(FileStorage.e) {
                FileStorage.d.remove(file.absolutePath)
            }
            Unit
        }
        // Kinds 16 and 23 read preferences through the getSafePreferences extension on the
        // receiver's context.
        16 -> (receiver as FirebaseMessagingAutoInitCoordinator).context.getSafePreferences()
        // Index of the feature's type
        17 -> when ((receiver as GroupableFeature).a().ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> throw NoWhenBranchMatchedException()
        }
        // A new DateFormats is constructed on every call, not cached.
        18 -> DateFormats((receiver as HelpCommandResolver).context)
        19 -> {
            val connection = receiver as Http2Connection
            // An IOException is not rethrown. It goes to connection.a with PROTOCOL_ERROR as both
            // codes and the exception as cause, and the branch still returns Unit.
            try {
                connection.L.h(2, 0, false)
            } catch (e: IOException) {
                val code = ErrorCode.PROTOCOL_ERROR
                connection.a(code, code, e)
            }
            Unit
        }
        20 -> SuspendAnimationKt.j((receiver as CoroutineScope).coroutineContext)
        21 -> (receiver as InputMethodManagerImpl).a.context.getSystemService("input_method") as InputMethodManager
        22 -> (receiver as IssCalculationAlarmScheduler).context.getSystemService("alarm") as AlarmManager
        23 -> (receiver as IssNotificationPreferencesRepository).context.getSafePreferences()
        24 -> (receiver as IssPassAlarmScheduler).context.getSystemService("alarm") as AlarmManager
        // Returns null both when n is not a KotlinGenericDeclaration and when findJavaDeclaration
        // yields null.
        25 -> ((receiver as KTypeParameterBase).n as? KotlinGenericDeclaration)?.findJavaDeclaration()
        26 -> {
            (receiver as LazyLayoutItemAnimator).j?.let { DrawModifierNodeKt.a(it) }
            Unit
        }
        // A fresh BaseInputConnection is created per call, with its fullEditor flag set to false.
        27 -> BaseInputConnection((receiver as LegacyTextInputMethodRequest).a, false)
        28 -> {
            val composer = receiver as LinkComposer
            // When G is false, no trace is built and the result is null. G is also passed into the
            // ComposeStackTrace that is returned.
            if (composer.G) {
                // Entries are appended in a fixed order: builder entries first, then reader
                // entries, then those from e0().
                val trace = buildList {
                    val builder: SlotTableBuilder = composer.z
                    addAll(
                        if (!builder.q && builder.d != -1) {
                            SlotTableAddresSpaceKt.a(builder.a.o, builder.d, builder.k - builder.j, BuilderTraceBuilder(builder))
                        } else {
                            emptyList()
                        }
                    )
                    val reader: SlotTableReader = composer.y
                    val table: SlotTable = reader.a
                    addAll(
                        if (!reader.l && !table.isEmpty()) {
                            val group = reader.e
                            SlotTableAddresSpaceKt.a(
                                table.o,
                                group,
                                if (group >= 0) reader.g - (reader.c[group + 5] shr 4) else 0,
                                ReaderTraceBuilder(reader)
                            )
                        } else {
                            emptyList()
                        }
                    )
                    addAll(composer.e0())
                }
                ComposeStackTrace(trace, composer.G)
            } else {
                null
            }
        }
        else -> {
            (receiver as LocationPickerViewModel).onSearchQueryChange("")
            Unit
        }
    }

}
