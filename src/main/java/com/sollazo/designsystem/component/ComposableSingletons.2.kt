package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas for MOScaffold and MOSegmentedControl.
 */
object ComposableSingletons {

    internal object MOSegmentedControlKt {
        /**
         * Both fullWidth variants are shown with fixed selections; onSelectionChange ignores its
         * argument, so tapping a segment never changes what is highlighted.
         */
        val segmentedControlDemo: @Composable () -> Unit =
            @Composable {
                // Each id must match a string in selectedIds to appear selected; "star" and
                // "galaxy" together show that several segments can be selected at once.
                val segments = listOf(
                    MOSegment(id = "star", label = "Stars", badge = "(42)"),
                    MOSegment(id = "galaxy", label = "Deep Sky", badge = "(15)"),
                    MOSegment(id = "planet", label = "Solar System", badge = "(8)"),
                    MOSegment(id = "constellation", label = "Constellations", badge = "(12)")
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Full width variant
                    MOSegmentedControl(
                        segments = segments,
                        selectedIds = setOf("star", "galaxy"),
                        onSelectionChange = { },
                        fullWidth = true
                    )

                    // Non-full width variant
                    MOSegmentedControl(
                        segments = segments,
                        selectedIds = setOf("planet"),
                        onSelectionChange = { },
                        fullWidth = false
                    )
                }
            }
    }

    internal object MOScaffoldKt {
        /**
         * Held as vals in an object, so every use shares one lambda instance instead of creating a
         * new one each time.
         */
        val emptyContent: @Composable () -> Unit = @Composable {}
        val emptyRowContent: @Composable RowScope.() -> Unit = @Composable {}
        /**
         * "Action" is the content description, the text accessibility services read for the icon.
         */
        val arrowBackIcon: @Composable () -> Unit = @Composable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Action") }
        val iconButtonRow: @Composable RowScope.() -> Unit = @Composable {
            IconButton(onClick = {}, content = arrowBackIcon)
        }
        /**
         * Applies the padding the scaffold passes in; without it the text would ignore those
         * insets.
         */
        val contentPlaceholder: @Composable (PaddingValues) -> Unit = @Composable { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) { Text("Content goes here") }
        }
        val webPagesScreen: @Composable () -> Unit = @Composable {
            MOScaffold(
                title = "Web Pages",
                subtitle = "Astronomy Resources",
                onBackClick = {},
                actions = iconButtonRow,
                content = contentPlaceholder
            )
        }
        val dashboardScreen: @Composable () -> Unit = @Composable {
            // Shows the scaffold with only a title and showNavBar set to false.
            MOScaffold(
                title = "Dashboard",
                showNavBar = false,
                content = @Composable { padding ->
                    Box(
                        Modifier
                            .fillMaxSize()
                            .padding(padding)
                    ) { Text("Dashboard Content") }
                }
            )
        }

        val emptyContentAlt: @Composable () -> Unit = @Composable {}

        val emptyRowContentAlt: @Composable RowScope.() -> Unit = @Composable {}
    }
}
