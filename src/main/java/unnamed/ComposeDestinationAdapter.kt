/*
 * Serves as one four-argument function whose behaviour is chosen by the type tag. Tags 0, 1, 3 and
 * 4 and the fallback branch each forward to one screen-rendering function, while tag 2 applies one
 * pinch-zoom step. The four held values are typed Any? and are cast afresh on every call to
 * whatever that tag's branch expects, so the caller must put matching objects in matching slots. A
 * wrong pairing shows up only as a ClassCastException when invoke runs. For tag 2 the held values
 * are mutable refs and callbacks shared with the caller, updated in place on each gesture event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ramcosta.composedestinations.manualcomposablecalls.DestinationLambda
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCalls
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.feature.planisphere.PlanisphereViewModel
import com.sollazo.feature.planisphere.presentation.PlanisphereUiState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.data.service.HorizonCoordinator
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.navigation.showJdPositionDestination
import com.sollazo.mobileobservatorypro.navigation.showPlanisphere
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.settingsPage
import kotlin.ranges.coerceIn
import kotlin.jvm.internal.Ref

/**
 * The slot names fit the tag 1 layout only; under other tags the same fields carry unrelated
 * objects, as the casts in invoke show.
 */
class ComposeDestinationAdapter(
    val destinationLambda: Any?,
    val destination: Any?,
    val navHostController: Any?,
    val newDestinationSpecs: Any?,
    val type: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Tag 1: destinationLambda moves to the first slot even though it is the last parameter here.
     */
    constructor(
        destination: TypedDestinationSpec<*>,
        navHostController: NavHostController,
        newDestinationSpecs: Function3<*, *, *, *>,
        destinationLambda: DestinationLambda<*>
    ) : this(destinationLambda, destination, navHostController, newDestinationSpecs, 1)

    /**
     * Tag 4: the manager goes in the first slot and the analytics object in the second, which is
     * where that branch casts them back from.
     */
    constructor(
        jdPositionManager: JDPositionManager,
        navHostController: NavHostController,
        analyticsManager: AnalyticsManager,
        snackbarHostState: SnackbarHostState
    ) : this(jdPositionManager, analyticsManager, navHostController, snackbarHostState, 4)

    /**
     * The call arguments are cast the same way as the held values; for every tag except 2 the last
     * two are passed on untouched as the Composer and an Int.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (this.type) {
            0 -> {
                DestinationStyle.Animated.b(
                    destinationLambda as ManualComposableCalls,
                    destination as TypedDestinationSpec<*>,
                    navHostController as NavHostController,
                    newDestinationSpecs as Function3<*, *, *, *>,
                    p1 as AnimatedContentScope,
                    p2 as NavBackStackEntry,
                    p3 as Composer,
                    p4 as Int
                )
            }

            1 -> {
                DestinationStyle.Default.b(
                    destination as TypedDestinationSpec<*>,
                    navHostController as NavHostController,
                    newDestinationSpecs as Function3<*, *, *, *>,
                    destinationLambda as DestinationLambda<*>,
                    p1 as AnimatedContentScope,
                    p2 as NavBackStackEntry,
                    p3 as Composer,
                    p4 as Int
                )
            }

            2 -> {
                // The refs carry the scale and the packed offset from one gesture event to the
                // next.
                val scaleRef = destinationLambda as Ref.FloatRef
                val offsetRef = destination as Ref.LongRef
                val onScaleChange = navHostController as (Float) -> Unit
                val onOffsetChange = newDestinationSpecs as (Offset) -> Unit
                val centroid = p1 as Offset
                val pan = p2 as Offset
                val zoom = p3 as Float
                p4 as Float
                // Zoom around the gesture centroid, clamped to 0.5..10, then apply the pan.
                val oldScale = scaleRef.element
                // Example: scale 2 and zoom 1.5 give 3; scale 8 and zoom 2 give 16, which is
                // clamped to 10.
                val newScale = (zoom * oldScale).coerceIn(0.5f, 10.0f)
                // Shifting by (centroid - offset) * (1 - new/old) keeps (centroid - offset)/scale
                // unchanged, so the point under the centroid stays put. With offset (0,0),
                // centroid (100,100) and scale 2 to 3, the factor is -0.5 and the shift is
                // (-50,-50).
                val zoomShift = (centroid - Offset(offsetRef.element)) * (1.0f - newScale / oldScale)
                // This is written only after zoomShift is computed, because that step needs the
                // old scale.
                scaleRef.element = newScale
                // The offset is stored as its packed Long; adding a pan of (10,0) to the example
                // gives (-40,-50).
                offsetRef.element = (Offset(offsetRef.element) + (zoomShift + pan)).packedValue
                // Both callbacks run after both refs are written, so each sees the finished pair.
                onScaleChange.invoke(scaleRef.element)
                onOffsetChange.invoke(Offset(offsetRef.element))
                Unit
            }

            3 -> {
                showPlanisphere(
                    destinationLambda as Activity,
                    destination as PremiumStatusManager,
                    navHostController as JDPositionManager,
                    newDestinationSpecs as HorizonCoordinator,
                    p1 as PlanisphereUiState,
                    p2 as PlanisphereViewModel,
                    p3 as Composer,
                    p4 as Int
                )
            }

            4 -> {
                showJdPositionDestination(
                    destinationLambda as JDPositionManager,
                    navHostController as NavHostController,
                    destination as AnalyticsManager,
                    newDestinationSpecs as SnackbarHostState,
                    p1 as AnimatedContentScope,
                    p2 as NavBackStackEntry,
                    p3 as Composer,
                    p4 as Int
                )
            }

            else -> {
                settingsPage(
                    destinationLambda as SolarSystem3DViewModel,
                    destination as ArtificialSatellitesSettingsViewModel,
                    navHostController as State<*>,
                    newDestinationSpecs as State<*>,
                    p1 as PagerScope,
                    p2 as Int,
                    p3 as Composer,
                    p4 as Int
                )
            }
        }
    }
}
