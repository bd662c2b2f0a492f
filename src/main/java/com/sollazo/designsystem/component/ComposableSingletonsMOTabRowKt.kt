/*
 * Holds four composable lambdas that render a tab row with a fixed selected index. Two use
 * MOTabRow with a two-tab list and two use MOScrollableTabRow with a five-tab list, and each pair
 * differs only in its index. The selection callback ignores its Int, so tapping a tab never
 * changes the shown index.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletonsMOTabRowKt {
    /**
     * remember keeps one no-op callback instance across recompositions, so the row always receives
     * the same onTabSelected.
     */
    val positionTabRowLambda: @Composable () -> Unit = {
        MOTabRow(
            index = 0,
            tabs = listOf("Current Position", "Spiral View"),
            onTabSelected = remember { { _: Int -> } },
        )
    }

    /**
     * Index 2 marks "Credits", the third of five tabs. Every index in this object stays
     * within its tabs list.
     */
    val scrollableAboutSelectedTabLambda: @Composable () -> Unit = {
        MOScrollableTabRow(
            index = 2,
            tabs = listOf("About", "Version", "Credits", "Licenses", "Privacy"),
            onTabSelected = remember { { _: Int -> } },
        )
    }

    val scrollableAboutTabRowLambda: @Composable () -> Unit = {
        MOScrollableTabRow(
            index = 0,
            tabs = listOf("About", "Version", "Credits", "Licenses", "Privacy"),
            onTabSelected = remember { { _: Int -> } },
        )
    }

    /**
     * Index 1 selects the second tab. positionTabRowLambda shows the same list at index 0.
     */
    val spiralTabRowLambda: @Composable () -> Unit = {
        MOTabRow(
            index = 1,
            tabs = listOf("Current Position", "Spiral View"),
            onTabSelected = remember { { _: Int -> } },
        )
    }
}
