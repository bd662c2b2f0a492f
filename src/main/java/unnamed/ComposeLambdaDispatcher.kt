/*
 * Routes many two-argument callbacks through one function object: the integer selector picks a
 * branch, and the two captured values plus the two call arguments are cast to the types that
 * branch needs. Most branches are composable content, where the call arguments are the Composer
 * and the changed-flags Int, and the branch forwards everything to a screen function. The others
 * fill a context array, dispatch remembered slot values, compute lazy grid slots, measure a lazy
 * layout, log purchase funnel events, hand date and time work to the sky view model, pan the moon
 * view camera, or read an object list column. Any selector outside 0 to 28 runs the final branch.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.BasicTooltipKt
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserverHolder
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.designsystem.component.AltitudeAzimuthCardKt
import com.sollazo.designsystem.component.CalendarDialogLabels
import com.sollazo.designsystem.component.CelestialCalendarDay
import com.sollazo.designsystem.component.MOCelestialCalendarCardKt
import com.sollazo.designsystem.component.MODatePickerDialogKt
import com.sollazo.feature.equipment.domain.model.IntegrationTimeCalculation
import com.sollazo.feature.equipment.domain.model.SnrStackingCalculation
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt
import com.sollazo.feature.equipment.presentation.AddEditEquipmentUiState
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt
import com.sollazo.feature.equipment.presentation.AstroCalculatorsUiState
import com.sollazo.feature.equipment.presentation.CalculatorTab
import com.sollazo.feature.equipment.presentation.OpticalSetupCalculation
import com.sollazo.feature.location.presentation.LocationScreenKt
import com.sollazo.feature.location.presentation.LocationViewModel
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.feature.telescope.presentation.control.TelescopeControlViewModel
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsViewModel
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonCloseupGLSurfaceView
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ColumnDataHelperKt
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionPopupKt
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionSheetState
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import java.time.LocalDate
import java.time.LocalTime
import kotlin.collections.CollectionsKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Two-argument callback whose behaviour is chosen by [selector]; [first] and [second] are the
 * values it captured.
 */
class ComposeLambdaDispatcher(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Swaps the argument order: the state goes to first and the click handler to second, which is
     * the order branch 19 reads them back in.
     */
    constructor(onClick: Function0<*>, state: State<*>) : this(19, state, onClick)

    /**
     * Casts happen per branch, so a mismatched slot or argument throws ClassCastException only
     * when its branch runs. Each branch's value is returned as is, which is Unit for the
     * side-effect branches.
     */
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        return when (selector) {
            // Composable branches like this one pass the two captured values first, then firstArg
            // as the Composer and secondArg as the changed-flags Int, unchanged.
            0 -> AddEditEquipmentScreenKt.selectorOptionContent( first as String, second as () -> Unit, firstArg as Composer, secondArg as Int )
            1 -> AddEditEquipmentScreenKt.equipmentFormActions( first as AddEditEquipmentUiState, second as (Any?) -> Unit, firstArg as Composer, secondArg as Int )
            2 -> AltitudeAzimuthCardKt.previewContent( first as List<*>, second as List<*>, firstArg as Composer, secondArg as Int )
            3 -> AstroCalculatorsScreenKt.stackingCalculatorTabContent( first as SnrStackingCalculation, second as IntegrationTimeCalculation, firstArg as Composer, secondArg as Int )
            4 -> AstroCalculatorsScreenKt.contentAction( first as AstroCalculatorsUiState, second as MutableState<*>, firstArg as Composer, secondArg as Int )
            5 -> AstroCalculatorsScreenKt.cameraTelescopeSetupAction( first as OpticalSetupCalculation, second as BringIntoViewRequester, firstArg as Composer, secondArg as Int )
            // The second captured value is passed uncast, so checking its type is left to
            // equipmentDropdownItem.
            6 -> AstroCalculatorsScreenKt.equipmentDropdownItem( first as String, second, firstArg as Composer, secondArg as Int )
            7 -> AstroCalculatorsScreenKt.CalculatorTabRow2( first as CalculatorTab, second as (Any?) -> Unit, firstArg as Composer, secondArg as Int )
            8 -> BasicTooltipKt.b(first as String, second as Function2<Any?, Any?, Unit>, firstArg as Composer, secondArg as Int)
            9 -> CelestialObjectSelectionPopupKt.popupContent( first as CelestialObjectSelectionSheetState, second as () -> Unit, firstArg as Composer, secondArg as Int )
            10 -> {
                // Collects each context element into the next free slot of the array
                val contexts = first as Array<CoroutineContext>
                val index = second as Ref.IntRef
                val element = secondArg as CoroutineContext.Element
                // firstArg is not read here. The post-increment writes the element at the current
                // index and then advances it. For example, three calls starting from index 0 fill
                // slots 0, 1 and 2 and leave the index at 3. More elements than the array holds
                // throw ArrayIndexOutOfBoundsException.
                contexts[index.element++] = element
                Unit
            }
            11 -> DefaultTextContextMenuDropdownProvider_androidKt.b(first as TextContextMenuDataProvider, second as TextContextMenuSession, firstArg as Composer, secondArg as Int)
            12 -> FavoriteEventsScreenKt.autoRemoveSwitchRow(first as FavoriteEventsViewModel, second as State<*>, firstArg as Composer, secondArg as Int)
            13 -> FavoriteListsScreenKt.favoriteListsScreenContent(first as FavoriteListsViewModel, second as State<*>, firstArg as Composer, secondArg as Int)
            14 -> {
                val manager = first as RememberManager
                val writer = second as SlotWriter
                val slot = firstArg as Int
                // The type checks run in order. A node lifecycle callback goes to the manager's c.
                // Reusable holders are excluded next, so they reach neither later branch. Plain
                // holders and recompose scopes are first passed with the writer and slot to
                // GapComposerKt.c. Values of any other type are ignored.
                if (secondArg is ComposeNodeLifecycleCallback) {
                    manager.c(secondArg)
                } else if (secondArg !is ReusableRememberObserverHolder) {
                    if (secondArg is RememberObserverHolder) {
                        GapComposerKt.c(writer, slot, secondArg)
                        manager.g(secondArg)
                    } else if (secondArg is RecomposeScopeImpl) {
                        // Unlike a plain holder, a recompose scope is not passed to the manager;
                        // e() is called on it directly after the writer call.
                        GapComposerKt.c(writer, slot, secondArg)
                        secondArg.e()
                    }
                }
                Unit
            }
            15 -> {
                val onValues = first as Function2<String, String, Unit>
                val onDone = second as () -> Unit
                // The values callback runs before onDone, so onDone only runs once both strings
                // have been delivered.
                onValues.invoke(firstArg as String, secondArg as String)
                onDone.invoke()
                Unit
            }
            16 -> {
                val cells = first as GridCells
                val horizontal = second as Arrangement.Horizontal
                val density = firstArg as Density
                val constraints = secondArg as Constraints
                // An unbounded maximum width shows up as Int.MAX_VALUE and is flagged with the
                // message below, since that width is what the columns are computed from.
                if (Constraints.i(constraints.a) == Int.MAX_VALUE) {
                    InlineClassHelperKt.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = Constraints.i(constraints.a)
                val sizes = CollectionsKt.G(cells.a(density, width, density.N0(horizontal.a())))
                // positions gets one entry per computed size. It is handed to horizontal.c with a
                // fixed left-to-right direction before both arrays become the LazyGridSlots.
                val positions = IntArray(sizes.size)
                horizontal.c(density, width, sizes, LayoutDirection.Ltr, positions)
                LazyGridSlots(sizes, positions)
            }
            17 -> {
                val cells = first as GridCells
                val vertical = second as Arrangement.Vertical
                val density = firstArg as Density
                val constraints = secondArg as Constraints
                // The same bound check for the row axis: the maximum height must not be
                // Int.MAX_VALUE.
                if (Constraints.h(constraints.a) == Int.MAX_VALUE) {
                    InlineClassHelperKt.a("LazyHorizontalGrid's height should be bound by parent.")
                }
                val height = Constraints.h(constraints.a)
                val sizes = CollectionsKt.G(cells.a(density, height, density.N0(vertical.a())))
                val positions = IntArray(sizes.size)
                // Unlike the width branch, no layout direction is passed to the vertical
                // arrangement.
                vertical.b(density, height, sizes, positions)
                LazyGridSlots(sizes, positions)
            }
            18 -> {
                val factory = first as LazyLayoutItemContentFactory
                val policy = second as LazyLayoutMeasurePolicy
                val scope = firstArg as SubcomposeMeasureScope
                val constraints = secondArg as Constraints
                // The factory and the subcompose scope are combined into one
                // LazyLayoutMeasureScopeImpl and passed to the policy with constraints.a rather
                // than the Constraints object.
                policy.a(LazyLayoutMeasureScopeImpl(factory, scope), constraints.a)
            }
            // Reads the captured values back in swapped order, the click handler from second and
            // the state from first, matching the constructor at 220.
            19 -> LocationScreenKt.locationScreenSearchButton( second as () -> Unit, first as State<*>, firstArg as Composer, secondArg as Int )
            20 -> LocationScreenKt.locationScreenStateContent( first as LocationViewModel, second as State<*>, firstArg as Composer, secondArg as Int )
            21 -> MOCelestialCalendarCardKt.calendarDayDetailContent( first as CelestialCalendarDay, second as CalendarDialogLabels, firstArg as Composer, secondArg as Int )
            22 -> MODatePickerDialogKt.confirmButtonContent( first as DatePickerState, second as (Any?) -> Unit, firstArg as Composer, secondArg as Int )
            23 -> MobileObservatoryAppKt.showTelescopeControl( first as TelescopeControlViewModel, second as MutableState<*>, firstArg as Composer, secondArg as Int )
            24 -> MobileObservatoryAppKt.showHelpCenter( first as HelpCenterViewModel, second as State<*>, firstArg as Composer, secondArg as Int )
            25 -> {
                val source = first as String
                val manager = second as AnalyticsManager
                val action = firstArg as String
                val product = secondArg as PurchaseProduct?
                val params = mutableMapOf("action" to action, "source" to source)
                if (product != null) {
                    params["product_id"] = product.productId
                    val campaignId = product.campaignId
                    if (campaignId != null) {
                        params["campaign_id"] = campaignId
                    }
                    val offerId = product.offerId
                    if (offerId != null) {
                        params["offer_id"] = offerId
                    }
                }
                // The event name is always "premium_funnel"; the action appears only among the
                // parameters.
                manager.logEvent("premium_funnel", params)
                Unit
            }
            26 -> MobileObservatoryAppKt.showSolarSystem3D( first as SolarSystem3DViewModel, second as State<*>, firstArg as Composer, secondArg as Int )
            27 -> {
                val model = first as SkyViewViewModel
                val manager = second as JDPositionManager
                val date = firstArg as LocalDate
                val time = secondArg as LocalTime
                // No date or time work happens here. The manager, date, time and view model are
                // captured in a CapturedActionDispatcher with the number 15 and handed to the view
                // model's execute.
                model.execute(CapturedActionDispatcher(manager, date, time, model, 15))
                Unit
            }
            28 -> {
                val view = first as MoonCloseupGLSurfaceView
                val renderer = second as SkyViewOpenGLRenderer
                val x = firstArg as Float
                val y = secondArg as Float
                // The raw pan values are stored on the view, while the camera gets them shifted by
                // the view's pan offsets; for example, an x of 10 with an offset of 2.5 gives
                // 12.5.
                view.panX = x
                view.panY = y
                val viewX = x + view.panOffsetX
                val viewY = y + view.panOffsetY
                val fieldOfView = view.fieldOfView
                val width = view.width
                // Width and height are raised to at least 1, so updateCamera never receives a zero
                // or negative size, such as the width of 0 a view has before it is laid out.
                val safeWidth = if (width < 1) 1 else width
                val height = view.height
                renderer.updateCamera(viewX, viewY, fieldOfView, safeWidth, if (height < 1) 1 else height, CameraFovAxis.VERTICAL)
                Unit
            }
            else -> {
                val ephemeris = first as ColumnConfiguration.GeneralEphemeris
                val context = second as Context
                val item = firstArg as ObjectListItem
                val column = secondArg as Int
                // The helper takes the item and column first and the captured ephemeris and
                // context last, the reverse of their slot order here. Its result is returned to
                // the caller.
                ColumnDataHelperKt.getColumnValue(item, column, ephemeris, context)
            }
        }
    }
}
