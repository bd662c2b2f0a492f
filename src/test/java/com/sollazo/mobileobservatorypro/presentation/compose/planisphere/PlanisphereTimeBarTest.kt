package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import com.sollazo.domain.model.TimeStep
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** On the planisphere: a step of the chart's time bar moves the chart's time (through JDPositionManager). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class PlanisphereTimeBarTest {
    private fun findChart(view: View): PlanisphereSkyViewOpenGL? = when (view) {
        is PlanisphereSkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findChart(view.getChildAt(it)) }
        else -> null
    }

    /** Taps the button described by [description] (the time bar's buttons take taps, not clicks). */
    private fun LaunchedApp.tap(description: String) {
        fun compose(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { compose(g.getChildAt(it)) } }
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                ?: node.children.firstNotNullOfOrNull(::find)
        val at = find(compose(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!.boundsInWindow.center
        val t = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        idle()
    }

    /** Taps the time bar's button described by [button] on the planisphere; the chart's JD before and after. */
    private fun LaunchedApp.tapOnChart(button: Int): Pair<Double, Double> {
        idle()
        pay()
        open("planisphere")
        val end = System.currentTimeMillis() + 60_000
        var chart: PlanisphereSkyViewOpenGL? = null
        while (chart?.model == null && System.currentTimeMillis() < end) {
            idle(200)
            chart = findChart(activity.window.decorView)
        }
        val model = chart!!.model!!
        idle(1000)
        val before = model.jdPosition.jd
        tap(activity.getString(button))
        while (model.jdPosition.jd == before && System.currentTimeMillis() < end) idle(200)
        return before to model.jdPosition.jd
    }

    @Test
    fun plusOneHourMovesTheChartAnHourOn() {
        LaunchedApp().use { app ->
            val (before, after) = app.tapOnChart(R.string.TimeControlForwardHour)
            // the chart keeps following the clock while the tap is handled: a loaded machine takes seconds
            assertEquals(before + 1.0 / 24, after, 1e-3)
        }
    }

    /** With sidereal days as the step, +month moves the chart on 30 sidereal days (more milliseconds than an Int holds). */
    @Test
    fun plusOneMonthInSiderealDaysMovesTheChartThirtySiderealDaysOn() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("time_control_step_initialized", true)
            .putInt("preferenceTimeSliderViewTimeStepJDPosition", TimeStep.SIDEREAL_DAYS.ordinal)
            .commit()
        LaunchedApp().use { app ->
            val (before, after) = app.tapOnChart(R.string.TimeControlForwardMonth)
            assertEquals(before + 30 * 0.9972695717592592, after, 1e-3)
        }
    }
}
