/*
 * Shows one centred star that toggles a favourite: filled and gold when isFavorite is true,
 * outlined with the default tint otherwise. The caller owns the state. A tap only calls onClick,
 * so the icon changes only once the caller passes a new isFavorite.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun FavoritesToggler(
        isFavorite: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
) {
    Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
                imageVector =
                        if (isFavorite) Icons.Filled.Star
                        else Icons.Outlined.Star,
                contentDescription =
                        if (isFavorite) "Remove from favorites"
                        else "Add to favorites",
                modifier = Modifier.size(32.dp).clickable(onClick = onClick),
                tint =
                        if (isFavorite) Color(0xFFFFD700)
                        else Color.Unspecified, // Gold if active, default if not
        )
    }
}
