/*
 * Builds sample DayVisibilityCard content from reusable composable lambdas. One lambda draws
 * placeholder text, and another lambda passes it in as the card's content alongside a title and
 * subtitle. A third lambda shows the title alone. The nested call reads lambda-1 only when the
 * card composes its content. By then all of the object's properties, which are initialized in
 * declaration order, are set.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.nightAwareNeutral

/**
 * Singleton holding the sample DayVisibilityCard composables.
 */
internal object ComposableSingletonsDayVisibilityCardKt {
    val `lambda-1` = composableLambdaInstance(
        -177983754,
        false,
        @Composable {
            Text(
                text = "Day visibility bar will be shown here",
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.Black.copy(alpha = 0.8f).nightAwareNeutral(true),
                style = MaterialTheme.typography.bodySmall
            )
        },
    )

    val `lambda-2` = composableLambdaInstance(
        -19586457,
        false,
        @Composable {
            DayVisibilityCard(
                title = "Visibility Oct 9, 2025",
                subtitle = "The object is visible tonight for 4 hours. Best time to observe is at 22:00 when it reaches maximum altitude.",
                // The shared lambda instance is invoked as composable content at runtime.
                content = { (`lambda-1` as @Composable () -> Unit)() },
            )
        },
    )

    val `lambda-3` = composableLambdaInstance(
        -823657151,
        false,
        @Composable {
            // Only the title is passed, so subtitle and content fall back to
            // DayVisibilityCard's defaults.
            DayVisibilityCard(
                title = "Visibility Oct 9, 2025",
            )
        },
    )
}
