/*
 * Renders a titled card of bullet-pointed text lines inside MOCard, or a placeholder skeleton
 * while loading. FunFactsCard picks one branch from the expanded flag: true draws
 * FunFactsCardSkeleton and ignores items, false draws one row per item with dividers between rows.
 * The two previews show each branch under MOTheme(true).
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R

/**
 * Card displaying a list of fun facts.
 *
 * @param items Facts lines to render.
 * @param modifier Optional modifier applied to the outer card.
 * @param expanded When true, a loading skeleton is shown instead of the facts.
 */
@Composable
fun FunFactsCard(
    items: List<String>,
    modifier: Modifier = Modifier,
    expanded: Boolean = false
) {
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.fun_facts_title),
    ) {
        // Only the expanded flag picks the branch, so items are never read when it is true, and
        // even an empty list shows the skeleton.
        if (expanded) {
            FunFactsCardSkeleton()
        } else {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // An empty list leaves an empty Column under the title. The index is used only to
                // decide where dividers go.
                items.forEachIndexed { idx, text ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Bullet and text share a top-aligned Row, so the bullet stays beside the
                        // first line when a fact wraps.
                        Text(
                            text = "•",
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Text(
                            text = text,
                            style = MaterialTheme.typography.bodyMedium,
                            color = Color.LightGray.copy(alpha = 0.9f).nightAwareNeutral(true)
                        )
                    }
                    // Dividers go only between rows. With three items, indices 0 and 1 each get
                    // one and index 2 (lastIndex) gets none, so two dividers appear.
                    if (idx < items.lastIndex) {
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = Color.LightGray.copy(alpha = 0.1f).nightAwareNeutral(true)
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun FunFactsCardSkeleton() {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        // Four bars stand in for text lines whatever the item count. Bars without a width use
        // SkeletonBox's default, and the others are fixed at 280 and 240 dp.
        SkeletonBox(height = 14.dp, cornerRadius = 4.dp)
        SkeletonBox(height = 14.dp, width = 280.dp, cornerRadius = 4.dp)
        SkeletonBox(height = 14.dp, cornerRadius = 4.dp)
        SkeletonBox(height = 14.dp, width = 240.dp, cornerRadius = 4.dp)
    }
}

@Composable
@Preview(name = "FunFactsCard Loading", showBackground = true, backgroundColor = 0xFFF5F5F5)
private fun FunFactsCardLoadingPreview() {
    MOTheme(true) {
        // Because expanded is true, these items are not drawn and only the skeleton appears.
        FunFactsCard(
            items = listOf("L", "o", "a", "d", "i", "n", "g", "…"),
            expanded = true
        )
    }
}

@Composable
@Preview(name = "FunFactsCard", showBackground = true, backgroundColor = 0xFFF5F5F5)
private fun FunFactsCardPreview() {
    MOTheme(true) {
        // Three items show the divider rule: two dividers, with none after the last fact.
        FunFactsCard(
            items = listOf(
                "Fun fact #1",
                "Fun fact #2",
                "Fun fact #3"
            ),
            expanded = false
        )
    }
}
