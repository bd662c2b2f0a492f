package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 11 on the planisphere: a step of the chart's time bar moves the chart's time (through JDPositionManager). */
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

    @Test
    fun plusOneHourMovesTheChartAnHourOn() {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            app.open("planisphere")
            val end = System.currentTimeMillis() + 60_000
            var chart: PlanisphereSkyViewOpenGL? = null
            while (chart?.model == null && System.currentTimeMillis() < end) {
                app.idle(200)
                chart = findChart(app.activity.window.decorView)
            }
            val model = chart!!.model!!
            app.idle(1000)
            val before = model.jdPosition.jd
            app.tap(app.activity.getString(R.string.TimeControlForwardHour))
            while (model.jdPosition.jd == before && System.currentTimeMillis() < end) app.idle(200)
            // the chart keeps following the clock while the tap is handled: a loaded machine takes seconds
            assertEquals(before + 1.0 / 24, model.jdPosition.jd, 1e-3)
        }
    }
}
