/*
 * Draws one saved scene as a rounded row: a 72dp thumbnail, a column of title, date and place, and
 * two icon buttons. The card keeps no state; each tap is forwarded to the matching callback. A tap
 * on the row body calls onOpen. Taps on the two buttons go to their own handlers instead.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import java.io.File

/**
 * One saved scene in the scenes list: its screenshot, title, date and place. Tapping the card calls
 * onOpen (the details sheet), the two buttons open the scene in the sky view or delete it.
 */
@Composable
fun SkyViewSceneCard(
    scene: SkyViewScene,
    onOpen: () -> Unit,
    onDelete: () -> Unit,
    onOpenScene: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: the outer 16dp padding is a margin outside the clip, clip comes
    // before background so the fill is rounded, clickable after them keeps the ripple inside the
    // rounded shape, and the inner 12dp padding comes last so the padded border is also tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onOpen)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The surface-coloured square stays visible behind the placeholder icon when there is no
        // screenshot.
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surface),
            contentAlignment = Alignment.Center
        ) {
            // Checked on each recomposition of the box; a screenshot file that no longer exists
            // shows the placeholder icon instead of a broken image.
            val screenshot = File(scene.screenshotPath)
            if (screenshot.exists()) {
                // Coil loads the file off the main thread and crops it to fill the square; the
                // scene title serves as its content description.
                AsyncImage(
                    model = screenshot,
                    contentDescription = scene.title,
                    modifier = Modifier.size(72.dp),
                    contentScale = ContentScale.Crop
                )
            } else {
                Icon(
                    imageVector = Icons.Filled.Image,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column whatever width the thumbnail and the two buttons leave,
        // so long titles shrink rather than push the buttons off the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // Title and place are cut to one line with an ellipsis; the date line has no line
            // limit.
            Text(
                text = scene.title,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = scene.formattedDateTime,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                text = scene.location.name,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The button's own click handler takes the tap, so opening the scene in the sky view does
        // not also fire the card's onOpen.
        IconButton(onClick = onOpenScene) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.OpenInNew,
                contentDescription = stringResource(id = R.string.OpenScene),
                modifier = Modifier.size(22.dp),
                tint = Color(0xFF4CAF50).nightAwareNeutral(true)
            )
        }
        // onDelete is called directly, with no confirmation step on the card.
        IconButton(onClick = onDelete) {
            Icon(
                imageVector = Icons.Filled.Delete,
                contentDescription = stringResource(id = R.string.Delete),
                modifier = Modifier.size(22.dp),
                tint = Color(0xFFEF5350).nightAwareNeutral(true)
            )
        }
    }
}
