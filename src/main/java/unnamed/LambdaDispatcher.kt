/*
 * Implements one three-argument function object that serves many call sites: the integer caseIndex
 * picks a branch, the three captured values and the three call arguments are cast to whatever that
 * branch needs, and the branch's value is returned. Most branches forward all six values to a
 * single composable or builder function, in an argument order fixed per branch. The other branches
 * hold their logic inline: a coroutine channel's undelivered-element handling, a carousel item's
 * clip path, a drag handle's measurement, sky-view navigation, live-mode toggles, copying
 * field-of-view settings into calculator preferences, and storing tap coordinates. The captured
 * fields are read-only vals, so a given instance takes the same branch on every call.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.material3.DragHandleSizes
import androidx.compose.material3.carousel.CarouselItemScopeImpl
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.sollazo.feature.equipment.presentation.calculatorCardContent
import com.sollazo.feature.equipment.presentation.components.fovPreviewColumnContent
import com.sollazo.feature.events.presentation.components.DeletePresetConfirmContent
import com.sollazo.feature.events.presentation.components.eventDetailActionColumn
import com.sollazo.feature.events.presentation.components.lunarDiagramGridItem
import com.sollazo.feature.events.presentation.components.categoryContent
import com.sollazo.feature.events.presentation.components.settingsColumnContent
import com.sollazo.feature.menu.presentation.dashboardOverflowMenuContent
import com.sollazo.feature.settings.presentation.backup.bottomSheetContent
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.feature.telescope.presentation.connection.protocolOptionsContent
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.overflowMenuItems
import com.sollazo.mobileobservatorypro.feature.help.presentation.helpCenterSectionContent
import com.sollazo.mobileobservatorypro.feature.moon.presentation.objectEventsItem
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.lazyListSection
import com.sollazo.mobileobservatorypro.managers.EventCenteringDetails
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.presentation.compose.components.sliderTickLabels
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.planisphereSettingsPagerContent
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.placementObjectMenuItems
import com.sollazo.mobileobservatorypro.presentation.location.selectedLocationCard
import com.sollazo.designsystem.component.calendarCardContent
import com.sollazo.designsystem.component.painterItemContent
import com.sollazo.designsystem.component.timePickerColumnContent
import com.sollazo.designsystem.component.MOWheelDateTimePickerButtonRow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.l
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.selects.SelectInstance
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/** Unchecked cast whose target type is inferred from the parameter it is passed to. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.castTo(): T = this as T

/**
 * Three-argument lambda whose body is selected by [caseIndex]; [first], [second]
 * and [third] are the values the lambda captured.
 */
class LambdaDispatcher(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the same four values in a different positional order and hands them to the primary
     * constructor. Whichever constructor built the instance, each branch reads the fields by name,
     * so callers only need to match the names here.
     */
    constructor(first: Any?, third: String?, second: Any?, caseIndex: Int) :
        this(caseIndex, first, second, third)

    /**
     * Like the constructor above, this only reorders its parameters and stores the same fields.
     * Here the String value still lands in third.
     */
    constructor(third: String?, first: Any?, second: Any?, caseIndex: Int) :
        this(caseIndex, first, second, third)

    /**
     * The return type is Any?, so each branch decides what callers get back: Unit for the
     * side-effect branches, a Boolean from case 20, the layout's result from case 7, and whatever
     * the forwarded function returns elsewhere.
     */
    @Suppress("UNCHECKED_CAST", "ReturnCount", "CyclomaticComplexMethod")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every index outside 0 to 28 reaches the else branch, negative ones included. For
        // example, caseIndex 29 and caseIndex -1 both call protocolOptionsContent.
        val result = when (caseIndex) {
            // castTo infers its target type from the parameter slot, so a captured value of the
            // wrong type is not caught inside castTo. It fails with ClassCastException where the
            // receiving function uses it. The order here passes first, third, second, which
            // differs from the plain order used in most branches, so reordering these arguments
            // changes which captured value fills which parameter.
            0 -> calculatorCardContent(first.castTo(), third.castTo(), second.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            // This branch passes third ahead of first and second, and cases 6, 8, 13 and 14 use
            // the same order. Each call must keep the order its target function's parameters
            // expect.
            1 -> bottomSheetContent(third.castTo(), first.castTo(), second.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            2 -> {
                // The casts to nullable types succeed on null, but the double-bang dereferences
                // below throw NullPointerException if the channel, its o, or the select instance
                // is null.
                val channel = second as BufferedChannel<Any?>?
                val selectInstance = third as SelectInstance<*>?
                val cause = p1 as Throwable?
                val context = p3 as CoroutineContext?
                if (first !== l) {
                    channel!!.o!!.callUndeliveredElement(first, selectInstance!!.context)
                }
                // Produces Unit whether or not the handler ran.
                Unit
            }
            3 -> {
                // These casts are non-null, so a null or wrongly typed capture or argument throws
                // ClassCastException or NullPointerException before any path work starts.
                val itemScope = first as CarouselItemScopeImpl
                val shape = second as Shape
                val density = third as Density
                val path = p1 as Path
                val boundingBoxSize = p2 as Size
                val layoutDirection = p3 as LayoutDirection
                // Derives a rectangle from the item scope's a and the full bounding box converted
                // by toRect. The outline below is sized to this rectangle rather than to the whole
                // box.
                val clippedRect = itemScope.a.a().i(boundingBoxSize.toRect())
                // createOutline sees only the rectangle's size, so the outline it returns starts
                // at the origin. That is why the path is moved afterwards.
                val outline = shape.createOutline(clippedRect.size, layoutDirection, density)
                path.addOutline(outline)
                val offset = Offset(clippedRect.a, clippedRect.b)
                // The translation shifts everything in the path, including the outline just added.
                // For example, a rectangle whose a is 12 and b is 0 moves the outline 12 pixels
                // along x.
                path.translate(offset)
                Unit
            }
            4 -> sliderTickLabels(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            5 -> placementObjectMenuItems(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            6 -> DeletePresetConfirmContent(third.castTo(), first.castTo(), second.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            7 -> {
                // The drag handle picks one of three sizes by precedence: while dragged it uses c,
                // otherwise b if focused, otherwise a. Dragging therefore wins even when the
                // handle is also focused.
                val sizes = first as DragHandleSizes
                val isDragged = second as State<Boolean>
                val isFocused = third as MutableState<Boolean>
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                // The incoming constraints are cast but not consulted. The child is measured with
                // fixed constraints built from the chosen size instead.
                val constraints = p3 as Constraints?
                val size = scope.toSize(
                    if (isDragged.value) sizes.c
                    else if (isFocused.value) sizes.b else sizes.a)
                // toSize converts the chosen size to pixels with the scope's density, and
                // Math.round on a Float gives an Int. For example, 12.5 px becomes 13 and 12.4 px
                // becomes 12.
                val width = Math.round(size.width)
                val height = Math.round(size.height)
                // Constraints.fixed sets the minimum and maximum to the same values, so the child
                // is measured at exactly width by height.
                val placeable = measurable.measure(Constraints.fixed(width, height))
                // The layout takes its size from the placeable. Placement is delegated to
                // PlacementActionLambda, which receives the placeable and the value 9. The layout
                // call's result is the value of this branch.
                scope.layout(placeable.width, placeable.height, placementBlock = PlacementActionLambda(placeable, 9))
            }
            8 -> eventDetailActionColumn(third.castTo(), first.castTo(), second.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            9 -> lunarDiagramGridItem(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            10 -> categoryContent(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            11 -> settingsColumnContent(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            12 -> overflowMenuItems(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            13 -> fovPreviewColumnContent(third.castTo(), first.castTo(), second.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            14 -> helpCenterSectionContent(third.castTo(), first.castTo(), second.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            15 -> selectedLocationCard(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            16 -> calendarCardContent(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            17 -> painterItemContent(first.castTo(), third.castTo(), second.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            18 -> timePickerColumnContent(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            19 -> MOWheelDateTimePickerButtonRow(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            20 -> {
                        val navController = first as NavHostController
                        val jdPos = second as JDPositionManager
                        val manager = third as EventCenteringManager
                        // A null Julian date passes the nullable cast but throws
                        // NullPointerException on the next line.
                        val rawJD = p1 as Double?
                        val jd = rawJD!!
                        val selectedObject = p2 as CelestialObject
                        val fromHelpCenter = p3 as Boolean
                            // Without a back-stack entry, or when the entry's destination is null,
                            // extractRouteName receives null instead of a route.
                            val backStackEntry = navController.b.g()
                            val navDestination = backStackEntry?.o
                            val extractRouteName = com.sollazo.mobileobservatorypro.navigation.extractRouteName(
                                if (backStackEntry == null) null
                                else if (navDestination != null) navDestination.route
                                else null)
                            // Returns true only when the call did not come from the help center
                            // and the current route name is exactly sky_view. Every other
                            // combination returns false without touching the managers.
                            if (!fromHelpCenter && extractRouteName == "sky_view") {
                                jdPos.setJD(jd)
                                // Updates the shared Julian date first, then queues centering on
                                // the selected object at that same date. objectId must be non-null
                                // here, or the double-bang throws before the pending centering is
                                // set.
                                manager.setPendingCentering(
                                    EventCenteringDetails(selectedObject.basis.objectId!!, null, 0, jd))
                                Timber.tag("HelpCenterNavigation").b(
                                    "Handled SkyView time selection in place: objectId=%s, jd=%.5f", selectedObject.basis.objectId, jd)
                                true
                            } else false
            }
            21 -> {
                val jdPosition = first as JDPositionManager
                val context = second as Context?
                val viewModel = third as SkyViewViewModel
                val x = p1 as Double
                val y = p2 as Double
                // x, y and z are cast to check their types, but only the position manager, context
                // and view model drive the toggle.
                val z = p3 as Int
                val jdPosition1 = jdPosition.getJDPosition()
                val activity = context as? Activity
                @Suppress("DEPRECATION")
                val rotation = activity?.windowManager?.defaultDisplay?.rotation ?: 0
                // Multiplying by 57.29577951308232 turns radians into degrees. For example, a
                // latitude of 0.5 rad is passed as about 28.65.
                viewModel.toggleLiveMode(rotation = rotation, latitude = jdPosition1.latitudeRad * 57.29577951308232, longitude = jdPosition1.longitudeRad * 57.29577951308232)
                Unit
            }
            22 -> {
                        val prefs = first as SharedPreferences
                        val appPrefs = second as SharedPreferences
                        val navController = third as NavHostController
                        val ra = p1 as Float
                        val dec = p2 as Float
                        val jd = p3 as Double
                            // The stored equipment mode selects the combination, optics type and
                            // framing mode strings. A missing key reads as 0, and any index other
                            // than 0 to 3 falls back to the same camera-and-lens imaging triple as
                            // 0.
                            val storedModeIndex = appPrefs.getInt("fov_frame_equipment_type", 0)
                            val (combination, opticsType, framingMode) = when (storedModeIndex) {
                                0 -> Triple("CAMERA_LENS", "LENS", "IMAGING")
                                1 -> Triple("CAMERA_TELESCOPE", "TELESCOPE", "IMAGING")
                                2 -> Triple("TELESCOPE_EYEPIECE", "TELESCOPE", "VISUAL")
                                3 -> Triple("BINOCULARS", "LENS", "VISUAL")
                                else -> Triple("CAMERA_LENS", "LENS", "IMAGING")
                            }
                            // A missing equipment ID reads as -1 and is copied on as -1. Missing
                            // focal length, Barlow factor and rotation default to 0, 1 and 0.
                            val tId = appPrefs.getLong("fov_frame_telescope_id", -1L)
                            val eId = appPrefs.getLong("fov_frame_eyepiece_id", -1L)
                            val cId = appPrefs.getLong("fov_frame_camera_id", -1L)
                            val intMode = appPrefs.getString("fov_frame_integrated_mode_id", null)
                            val lId = appPrefs.getLong("fov_frame_lens_id", -1L)
                            val bId = appPrefs.getLong("fov_frame_binoculars_id", -1L)
                            val focal = appPrefs.getFloat("fov_frame_focal_length", 0f)
                            val barlow = appPrefs.getFloat("fov_frame_barlow_factor", 1f)
                            val rotDeg = appPrefs.getFloat("fov_frame_rotation", 0f)

                            // All the writes go into one editor and are applied together. The
                            // in-memory preferences hold the new values before navigate runs on
                            // the next step.
                            prefs.edit().apply {
                                putString("astro_calc_selected_tab", "DSO_FRAMING")
                                putString("astro_calc_equipment_combination", combination)
                                putString("astro_calc_optics_type", opticsType)
                                putString("astro_calc_dso_framing_mode", framingMode)
                                putLong("astro_calc_telescope_id", tId)
                                putLong("astro_calc_eyepiece_id", eId)
                                putLong("astro_calc_camera_id", cId)
                                // If the integrated mode ID was absent, intMode is null. Passing
                                // null to putString removes that key instead of storing a value.
                                putString("astro_calc_integrated_imaging_mode_id", intMode)
                                putLong("astro_calc_lens_id", lId)
                                putLong("astro_calc_binoculars_id", bId)
                                putFloat("astro_calc_focal_length_mm", focal)
                                putFloat("astro_calc_barlow_factor", barlow)
                                putFloat("astro_calc_field_rotation", rotDeg)
                                // These removes drop any stored search object, so the calculator
                                // receives only the custom coordinates written below as the
                                // target.
                                remove("astro_calc_search_object_id")
                                remove("astro_calc_search_object_name")
                                remove("astro_calc_search_object_type")
                                remove("astro_calc_selected_framing_object")
                                // RA and Dec are stored as Floats under keys that say radians, so
                                // no unit conversion happens here.
                                putFloat("astro_calc_custom_ra_radians", ra)
                                putFloat("astro_calc_custom_dec_radians", dec)
                                // SharedPreferences has no Double setter, so the Julian date is
                                // stored as its raw 64-bit pattern. Double.fromBits restores it
                                // exactly.
                                putLong("astro_calc_custom_jd_bits", jd.toRawBits())
                                apply()
                            }
                        // Navigation happens only after every preference write has been applied.
                        navController.navigate("astro_calculators")
                Unit
            }
            23 -> {
                        val jdPos = first as JDPositionManager
                        val context = second as Context?
                        val viewModel = third as SolarSystem3DViewModel
                        val px = p1 as Double
                        val py = p2 as Double
                        val pz = p3 as Int
                            // The position and rotation are read before the try block. A failure
                            // there is not caught by the handler below.
                            val pos = jdPos.getJDPosition()
                            val latitude = pos.latitudeRad * 57.29577951308232
                            val longitude = pos.longitudeRad * 57.29577951308232
                            val activity = context as? Activity
                            @Suppress("DEPRECATION")
                            val rotation = activity?.windowManager?.defaultDisplay?.rotation ?: 0
                            // The current UI state alone decides the direction of the toggle. In
                            // live mode it is stopped; otherwise latitude and longitude in degrees
                            // are stored on the view model and then passed again to startLiveMode.
                            try {
                                val currentState = viewModel.mutableUiState.value
                                if (currentState.isLiveMode) {
                                    Timber.tag("SolarSystem3DViewModel").b("Disabling live mode")
                                    viewModel.stopLiveMode()
                                } else {
                                    Timber.tag("SolarSystem3DViewModel").b("Enabling live mode directly")
                                    viewModel.latitude = latitude
                                    viewModel.longitude = longitude
                                    viewModel.startLiveMode(rotation = rotation, latitude = latitude, longitude = longitude)
                                }
                            } catch (e: Exception) {
                                Timber.tag("SolarSystem3DViewModel").c("Failed to toggle live mode", e)
                                // The message embeds e.message, which shows as the text null when
                                // the exception has no message.
                                viewModel.setErrorMessage("Failed to toggle live mode: ${e.message}")
                            }
                Unit
            }
            24 -> {
                val lastTapX = first as MutableFloatState
                        val lastTapY = second as MutableFloatState
                        val lastTapZ = third as MutableFloatState
                        val displayX = p1 as Float
                        val displayY = p2 as Float
                        val displayZ = p3 as Float
                            // The three values are stored in separate states, with the x value
                            // written first.
                            lastTapX.floatValue = displayX
                            lastTapY.floatValue = displayY
                            lastTapZ.floatValue = displayZ
                        Unit
            }
            25 -> objectEventsItem(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            26 -> lazyListSection(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            27 -> dashboardOverflowMenuContent(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            28 -> planisphereSettingsPagerContent(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
            else -> protocolOptionsContent(first.castTo(), second.castTo(), third.castTo(), p1.castTo(), p2.castTo(), p3.castTo())
        }
        // Returns the value of whichever branch ran.
        return result
    }
}
