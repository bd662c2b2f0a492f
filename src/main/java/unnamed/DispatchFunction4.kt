/*
 * Implements one four-argument function object whose behaviour is chosen by the kind fixed at
 * construction. Each call casts the captured value and the four arguments to the types that kind
 * expects. Kind 0 logs download progress, kind 1 builds combined event text from a repository, and
 * kind 2 binds a query and returns a cursor. Kinds 3 to 9 forward to composable functions, kind 10
 * drives a selection manager from a position, and any other kind calls the function held in a
 * State. Only the two constructor fields persist between calls, and a kind paired with the wrong
 * argument types fails with ClassCastException.
 */
package unnamed

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.text.input.internal.TextLayoutStateKt
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import com.sollazo.feature.events.presentation.EventTimingFacet
import com.sollazo.feature.location.presentation.LocationViewModel
import com.sollazo.feature.location.presentation.coordinateEntryEditorSubmit
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository
import com.sollazo.mobileobservatorypro.domain.model.CombinedEventDescriptions
import com.sollazo.mobileobservatorypro.domain.model.EventDomainModel
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.renderMagnitudeItem
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.renderPositionItem
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListViewModel
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.objectListTableItem
import com.sollazo.mobileobservatorypro.navigation.toggleStateAndRun
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.planisphereSettingsPage
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref
import timber.log.Timber

// Dispatches a four-argument callback to the lambda body selected by [kind].
class DispatchFunction4(
    val captured: Any?,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The suppression covers casts to generic types such as MutableState<Boolean>, () -> Unit and
     * the Function4 in the fallback branch, whose type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        when (kind) {
            // Every branch is an expression whose last value becomes the result, so branches with
            // nothing to return end in Unit. Any kind other than 0 to 10, including a negative
            // one, falls through to the State-based fallback.
            0 -> run {
                val catalogName = captured as String
                // The progress is scaled by 100 and truncated, so 0.4567 is logged as 45%.
                val progress = p1 as Float
                val downloadedBytes = p2 as Long
                val totalBytes = p3 as Long
                // Timber.tag applies only to the next log call on the same thread, so it must stay
                // directly before Timber.i.
                Timber.tag("AutoUpdateCatalogsUseCase")
                Timber.i(
                    "Download progress for $catalogName: ${(progress * 100.0f).toInt()}% " +
                        "($downloadedBytes/$totalBytes bytes)"
                )
                Unit
            }
            1 -> run {
                val repository = captured as EventsRepository
                val model = p1 as EventDomainModel
                val facet = p2 as EventTimingFacet
                val otherFacet = p4 as EventTimingFacet
                // The "also at" text is built from the second facet's time, and the title gets it
                // appended.
                val alsoAt = repository.context.getString(
                    R.string.event_combined_conjunction_also_at,
                    otherFacet.timeText
                )
                // Each detail is given two resource ids plus a distance text, which prefers
                // preferredDistanceText and falls back to distanceText when that is null.
                val details = listOf(
                    repository.formatDetail(
                        R.string.event_combined_closest_approach_detail,
                        R.string.event_combined_closest_approach_detail_with_distance,
                        facet.timeText,
                        facet.preferredDistanceText ?: facet.distanceText
                    ),
                    repository.formatDetail(
                        R.string.event_combined_conjunction_detail,
                        R.string.event_combined_conjunction_detail_with_distance,
                        otherFacet.timeText,
                        otherFacet.preferredDistanceText ?: otherFacet.distanceText
                    )
                )
                // Join the trimmed, non-blank parts of each text
                val title = listOf(model.title, alsoAt)
                    .map { it.trim() }
                    .filterNot { it.isBlank() }
                    .joinToString(" ")
                // Blank parts are dropped before joining, so a blank model description with
                // details "A" and "B" gives just "A\nB", and both blank gives an empty string.
                val description = listOf(model.description, details.joinToString("\n"))
                    .map { it.trim() }
                    .filterNot { it.isBlank() }
                    .joinToString("\n\n")
                CombinedEventDescriptions(title, description)
            }
            2 -> run {
                // The four arguments follow the parameter order of
                // SQLiteDatabase.CursorFactory.newCursor, and editTable may be null.
                val query = captured as SupportSQLiteQuery
                val driver = p2 as SQLiteCursorDriver
                val editTable = p3 as String?
                val sqliteQuery = p4 as SQLiteQuery
                // The query's arguments are bound onto the SQLiteQuery before the cursor is
                // created around it, so the cursor runs with them in place.
                query.bindTo(FrameworkSQLiteProgram(sqliteQuery))
                SQLiteCursor(driver, editTable, sqliteQuery)
            }
            // Kinds 3 to 9 pass the captured value first and the four arguments after it, in
            // order. An Int argument that arrives as null fails on unboxing with
            // NullPointerException.
            3 -> run {
                LazyStaggeredGridIntervalContent.q(
                    captured as ComposableLambdaImpl,
                    p1 as LazyStaggeredGridItemScope,
                    p2 as Int,
                    p3 as Composer,
                    p4 as Int
                )
            }
            4 -> run {
                coordinateEntryEditorSubmit(
                    captured as LocationViewModel,
                    p1 as Double,
                    p2 as Double,
                    p3 as Composer,
                    p4 as Int
                )
            }
            // The MutableState<Boolean> and () -> Unit casts only check the outer type, so a wrong
            // element type would surface later where the value is used.
            5 -> run {
                toggleStateAndRun(
                    captured as MutableState<Boolean>,
                    p1 as Boolean,
                    p2 as () -> Unit,
                    p3 as Composer,
                    p4 as Int
                )
            }
            // The same DoubleRef box is passed on every call, so it carries whatever value was
            // last stored in it.
            6 -> run {
                renderMagnitudeItem(
                    captured as Ref.DoubleRef,
                    p1 as ObjectListItem,
                    p2 as Int,
                    p3 as Composer,
                    p4 as Int
                )
            }
            7 -> run {
                renderPositionItem(
                    captured as DatePosition,
                    p1 as ObjectListItem,
                    p2 as Int,
                    p3 as Composer,
                    p4 as Int
                )
            }
            8 -> run {
                objectListTableItem(
                    captured as ObjectListViewModel,
                    p1 as ObjectListItem,
                    p2 as Int,
                    p3 as Composer,
                    p4 as Int
                )
            }
            9 -> run {
                planisphereSettingsPage(
                    captured as () -> Unit,
                    p1 as PagerScope,
                    p2 as Int,
                    p3 as Composer,
                    p4 as Int
                )
            }
            // The flag, coordinates, position and adjustment are read from the four arguments in
            // that order.
            10 -> run {
                val manager = captured as SelectionManager
                val flag = p1 as Boolean
                val coordinates = p2 as LayoutCoordinates
                val rawPosition = p3 as Offset
                val adjustment = p4 as SelectionAdjustment
                val size = coordinates.size
                // The bounds rectangle starts at the origin and takes the layout size, so a 200 by
                // 50 layout gives Rect(0, 0, 200, 50).
                val rect = Rect(0.0f, 0.0f, size.width.toFloat(), size.height.toFloat())
                // Keep the position inside the layout bounds before converting it
                val position = manager.a(
                    coordinates,
                    if (SelectionManagerKt.a(rawPosition, rect)) rawPosition
                    else TextLayoutStateKt.a(rawPosition, rect)
                )
                // When the converted position is unspecified, the manager is left untouched and
                // only Unit is returned.
                if (position.isSpecified) {
                    manager.m(flag)
                    manager.u = null
                    manager.p(position, Offset.d, false, adjustment)
                    FocusRequester.a(manager.i)
                    manager.y = false
                    manager.q()
                    manager.v = true
                }
                Unit
            }
            else -> run {
                // State.value is read on each call, so the most recently stored function is the
                // one invoked.
                val state = captured as State<*>
                (state.value as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(
                    p1 as Offset,
                    p2 as Float,
                    p3 as Offset,
                    p4 as Float
                )
                // Whatever the stored function returns is discarded, and this branch always yields
                // Unit.
                Unit
            }
        }
}
