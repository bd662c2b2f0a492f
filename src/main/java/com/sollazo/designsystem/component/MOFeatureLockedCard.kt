/*
 * Offers two stateless ways to mark a premium-only feature: a rounded card that shows the title
 * and an upgrade line, and a list row that ends with the premium badge. Both make the whole
 * element a single click target that calls the caller's onClick. Neither checks premium status
 * itself, so deciding when to show them is left to the caller.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatory.R

/** A card telling that [title] needs premium; tapping it calls [onClick] (usually the upgrade screen). */
@Composable
fun MOFeatureLockedCard(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable follows fillMaxWidth, so the touch target spans the full width. The rounded shape
    // comes from the Surface itself.
    Surface(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(Icons.Filled.Lock, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                Text(title, style = MaterialTheme.typography.titleMedium)
            }
            // The upgrade line always comes from a fixed string resource, so only the title varies
            // between cards.
            Text(stringResource(R.string.upgrade_to_premium), color = MaterialTheme.colorScheme.primary)
        }
    }
}

/** A list row telling that [title] needs premium; tapping it calls [onClick]. */
@Composable
fun MOFeatureLockedListItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the padding area is also tappable and its ripple covers
    // the whole row, not just the content.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(Icons.Filled.Lock, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        // The weight lets the title take all spare width, which pushes the badge to the row's end
        // even for short titles.
        Text(title, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
        MOPremiumBadge()
    }
}
