package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

// The recent-searches list of the search screen and the search sheet (moved here from
// SearchBottomSheet.kt, whose sheet is written against another version of the view model).

@Composable
fun RecentSearchItem(
    celestialObject: CelestialObject,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CelestialObjectListItem(
        celestialObject = celestialObject,
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
fun RecentSearchesList(
    recentSearches: List<CelestialObject>,
    onItemClick: (CelestialObject) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty history renders nothing at all, including no header or divider.
    if (recentSearches.isEmpty()) return

    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Icon(
                imageVector = Icons.Filled.History,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = stringResource(R.string.PreviousObjects),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
        HorizontalDivider()

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Items are keyed by position, so an item's state follows its index rather than its
            // object when the list changes order.
            items(recentSearches.size) { index ->
                val item = recentSearches[index]
                RecentSearchItem(
                    celestialObject = item,
                    onClick = { onItemClick(item) }
                )
            }
        }
    }
}
