/*
 * Holds the disk states and shared styling for a lazy list and draws the item at a given index
 * through renderDiskStateItem. The item scope is not used.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemDiskScaleMode

private class ItemContentLambda(
    val states: List<RenderedSolarSystemDiskState>,
    val scaleMode: SolarSystemDiskScaleMode,
    val colors: SolarSystemOverviewColors,
    val startFraction: Float,
    val endFraction: Float
) {
            @Composable
            fun invoke(
                itemScope: LazyItemScope,
                index: Int
            ){
                // states[index] throws if the index is outside the list, so the item count must
                // match states.size.
                renderDiskStateItem(
                    state = states[index],
                    scaleMode = scaleMode,
                    colors = colors,
                    startFraction = startFraction,
                    endFraction = endFraction,
                )
            }
        }
