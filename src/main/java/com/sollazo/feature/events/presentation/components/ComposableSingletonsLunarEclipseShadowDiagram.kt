package com.sollazo.feature.events.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.sollazo.feature.events.presentation.DiagramContact
import com.sollazo.feature.events.presentation.LunarEclipseDiagramData

import kotlin.collections.listOf

/** Compose singleton lambdas for LunarEclipseShadowDiagram preview composables. */
@Suppress("TestFunctionName")
object ComposableSingletonsLunarEclipseShadowDiagram {
    /** Total eclipse diagram preview. */
    val totalEclipseDiagram: @Composable () -> Unit = {
        val contacts = listOf(
            DiagramContact("P1", "Penumbral begins", "01:25", -0.96f, -0.038f, true, 0.0f),
            DiagramContact("U1", "Partial begins", "02:27", -0.66f, -0.038f, true, 0.0f),
            DiagramContact("U2", "Totality begins", "03:29", -0.35f, -0.038f, true, 1.0f),
            DiagramContact("MAX", "Greatest Eclipse", "04:12", 0.0f, -0.038f, true, 1.0f),
            DiagramContact("U3", "Totality ends", "04:55", 0.35f, -0.038f, true, 1.0f),
            DiagramContact("U4", "Partial ends", "05:57", 0.66f, -0.038f, true, 0.0f),
            DiagramContact("P4", "Penumbral ends", "06:59", 0.96f, -0.038f, true, 0.0f)
        )
        val data = LunarEclipseDiagramData(
            "TOTAL", 1.0f, 0.563f, 0.209f, -0.038f, -0.88f,
            -0.47f, -0.88f, -0.24f, contacts
        )
        LunarEclipseShadowDiagram(data, Modifier.padding(16.dp))
    }

    /** Partial eclipse diagram preview. */
    val partialEclipseDiagram: @Composable () -> Unit = {
        val data = LunarEclipseDiagramData(
            "PARTIAL", 1.0f, 0.56f, 0.21f, 0.45f, -0.88f,
            -0.47f, -0.88f, -0.24f,
            listOf(
                DiagramContact("P1", "Penumbral begins", "18:30", -0.88f, 0.45f, true, 0.0f),
                DiagramContact("U1", "Partial begins", "19:45", -0.52f, 0.45f, true, 0.0f),
                DiagramContact("MAX", "Greatest Eclipse", "20:30", 0.0f, 0.45f, true, 0.4f),
                DiagramContact("U4", "Partial ends", "21:15", 0.52f, 0.45f, false, 0.0f),
                DiagramContact("P4", "Penumbral ends", "22:30", 0.88f, 0.45f, false, 0.0f)
            )
        )
        LunarEclipseShadowDiagram(data, Modifier.padding(16.dp))
    }

    /** Penumbral eclipse diagram preview. */
    val penumbralEclipseDiagram: @Composable () -> Unit = {
        val data = LunarEclipseDiagramData(
            "PENUMBRAL", 1.0f, 0.55f, 0.21f, 0.85f, -0.88f,
            -0.47f, -0.88f, -0.24f,
            listOf(
                DiagramContact("P1", "Penumbral begins", "02:10", -0.55f, 0.85f, true, 0.0f),
                DiagramContact("MAX", "Greatest Eclipse", "04:15", 0.0f, 0.85f, true, 0.0f),
                DiagramContact("P4", "Penumbral ends", "06:20", 0.55f, 0.85f, true, 0.0f)
            )
        )
        LunarEclipseShadowDiagram(data, Modifier.padding(16.dp))
    }
}
