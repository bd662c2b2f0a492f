/*
 * Renders a titled card through MOCard whose body is either a fixed skeleton placeholder while
 * loading, or the optional subtitle, content slot and footer stacked in order. DayVisibilityCard
 * only forwards its parameters, and cardContent decides spacing between whichever sections are
 * present.
 */
@file:JvmName("DayVisibilityCardKt")

package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral

@Composable
fun DayVisibilityCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    isLoading: Boolean = false,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    // The title and header actions stay visible even while loading; only the body is swapped for
    // the skeleton.
    MOCard(modifier = modifier, title = title, headerActions = actions) {
        cardContent(isLoading, subtitle, content, footer)
    }
}

@Composable
private fun ColumnScope.cardContent(
    showSkeleton: Boolean,
    subtitle: String?,
    content: (@Composable ColumnScope.() -> Unit)?,
    footer: (@Composable () -> Unit)?,
) {
    // The early return leaves out the subtitle, content, footer and the trailing spacer while
    // loading.
    if (showSkeleton) {
        DayVisibilityCardSkeleton()
        return
    }
    subtitle?.let {
        Text(
            text = it,
            style = MaterialTheme.typography.bodyLarge,
            color = Color.White.copy(alpha = 0.9f).nightAwareNeutral(true),
        )
    }
    // A card with only a title gets this 4 dp spacer plus the trailing 8 dp, giving 12 dp below
    // the header.
    val needsSection = subtitle != null || content != null || footer != null
    if (!needsSection) {
        Spacer(Modifier.height(4.dp))
    }
    content?.let {
        // The 12 dp gap appears only when a subtitle is above, so content placed first sits right
        // under the header.
        if (subtitle != null) { Spacer(Modifier.height(12.dp)) }
        it()
    }
    footer?.let {
        // A footer gets a gap only if something is above it; a footer alone sits flush.
        if (subtitle != null || content != null) Spacer(Modifier.height(12.dp))
        it()
    }
    Spacer(Modifier.height(8.dp))
}

@Composable
private fun DayVisibilityCardSkeleton(modifier: Modifier = Modifier) {
    // spacedBy puts 12 dp between children, so the 4 dp spacer creates a 28 dp gap (12 + 4 + 12)
    // before the 90 dp block.
    Column(
        modifier = modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SkeletonBox(height = 16.dp, cornerRadius = 4.dp)
        SkeletonBox(width = 280.dp, height = 16.dp, cornerRadius = 4.dp)
        SkeletonBox(width = 200.dp, height = 16.dp, cornerRadius = 4.dp)
        Spacer(Modifier.height(4.dp))
        SkeletonBox(height = 90.dp, cornerRadius = 8.dp)
    }
}

/**
 * Shows the subtitle-only layout, which is the subtitle followed by the trailing 8 dp spacer.
 */
@Preview
@Composable
fun DayVisibilityCardPreview() {
    MOTheme(true) {
        DayVisibilityCard(
            title = "Test Title",
            subtitle = "Test Subtitle",
        )
    }
}

@Preview
@Composable
fun DayVisibilityCardLoadingPreview() {
    MOTheme(true) {
        DayVisibilityCard(
            title = "Test Title",
            isLoading = true,
        )
    }
}
