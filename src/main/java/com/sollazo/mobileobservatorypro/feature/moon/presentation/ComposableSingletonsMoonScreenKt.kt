/*
 * Holds fixed composable lambdas for the moon screen: icons for the object detail action and for
 * the ephemeris and calendar info buttons, an empty box body, and a sample ephemeris card. The
 * sample card gets three MoonDayData entries, and tabLabels repeats their labels one for one and
 * in the same order. Each entry's day is a new MutableDateTime taken from the current clock
 * whenever the lambda runs. The second and third entries are also passed through D with 1 and 2.
 * Their dateString and every other display field are fixed text, so they do not follow the actual
 * date.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.MoonDayData

import org.joda.time.MutableDateTime

/**
 * A single shared instance; each property below is assigned once, when the object is first
 * accessed, and the same value is returned on every later read.
 */
object ComposableSingletonsMoonScreenKt {
    /**
     * Tinted at 80% alpha, which is brighter than the 60% used by the info icons below. It sets no
     * size modifier, so Icon's own default size applies instead of the 20 dp used elsewhere in
     * this object.
     */
    val objectDetailActionContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = stringResource(R.string.object_detail_action),
            tint = LocalContentColor.current.copy(alpha = 0.8f),
        )
    }

    /**
     * A 20 dp info icon whose content description is the ephemeris info title, so accessibility
     * services can tell it apart from the calendar icon.
     */
    val ephemerisInfoContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = stringResource(R.string.moon_ephemeris_info_title),
            modifier = Modifier.size(20.dp),
            tint = LocalContentColor.current.copy(alpha = 0.6f),
        )
    }

    /**
     * Same size and tint as the ephemeris icon; only the content description string differs.
     */
    val calendarInfoContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = stringResource(R.string.moon_calendar_info_title),
            modifier = Modifier.size(20.dp),
            tint = LocalContentColor.current.copy(alpha = 0.6f),
        )
    }

    // Box content that draws nothing
    val emptyBoxContent: @Composable BoxScope.() -> Unit = {}

    // Ephemeris card with three days of sample data
    val moonScreenContent: @Composable () -> Unit = {
        EphemerisCard(
            ephemerisData =
                listOf(
                    MoonDayData(
                        day = MutableDateTime(),
                        label = "Today",
                        dateString = "25/11",
                        mrVal = "14:30",
                        mrAzi = "124° SE",
                        msVal = "15:02",
                        transitVal = "20:15",
                        transitAlt = "45.2°",
                        msVal2 = "02:45",
                        msAzi = "236° SW",
                        mrVal2 = "03:01",
                        illumination = "75%",
                        ageVal = "10.5 days",
                        decVal = "4.2° N",
                        elongation = "3.1° W",
                    ),
                    MoonDayData(
                        day = MutableDateTime().apply { D(1) },
                        label = "Tomorrow",
                        dateString = "26/11",
                        mrVal = "15:20",
                        mrAzi = "126° SE",
                        msVal = "15:48",
                        transitVal = "21:00",
                        transitAlt = "44.8°",
                        msVal2 = "03:30",
                        msAzi = "234° SW",
                        mrVal2 = "03:44",
                        illumination = "82%",
                        ageVal = "11.5 days",
                        decVal = "4.5° N",
                        elongation = "2.8° W",
                    ),
                    MoonDayData(
                        day = MutableDateTime().apply { D(2) },
                        label = "In 2 Days",
                        dateString = "27/11",
                        mrVal = "16:10",
                        mrAzi = "128° SE",
                        msVal = "16:42",
                        transitVal = "21:45",
                        transitAlt = "44.3°",
                        msVal2 = "04:15",
                        msAzi = "232° SW",
                        mrVal2 = "04:31",
                        illumination = "88%",
                        ageVal = "12.5 days",
                        decVal = "4.8° N",
                        elongation = "2.5° W",
                    ),
                ),
            tabLabels = listOf("Today", "Tomorrow", "In 2 Days"),
            modifier = Modifier.padding(16.dp),
        )
    }
}
