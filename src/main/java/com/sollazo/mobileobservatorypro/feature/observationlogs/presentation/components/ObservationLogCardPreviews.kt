/*
 * Supplies Compose design-time previews for the observation log card and for the delete and edit
 * icons. Two previews render ObservationLogCard with hand-built ObservationLog values: one is
 * filled in, and one is left mostly to constructor defaults. The other two draw the delete and
 * edit icons at 18.dp with different tints. Each preview builds its own data inline and passes
 * no-op callbacks, so the previews share no state and need no call order. The functions are
 * private and are invoked only by the preview tooling.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.Equipment
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.SkyConditions
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.WeatherConditions

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "Deep Sky Object")
@Composable
private fun nebulaCardPreview() {
    // Dated one day back, since 86400000 ms is 24 hours, so the card shows yesterday's time rather
    // than the moment of rendering. Sky conditions carry explicit seeing, transparency and sqm
    // values, while weather and all equipment fields but the telescope keep their defaults.
    val log = ObservationLog(
        id = 1,
        objectId = "M42",
        objectName = "M42 - Orion Nebula",
        objectType = "nebula",
        observationDate = System.currentTimeMillis() - 86400000,
        siteName = "Dark Sky Site, Colorado",
        skyConditions = SkyConditions(seeing = 4, transparency = 4, sqm = 3),
        weatherConditions = WeatherConditions(),
        equipment = Equipment(
            telescope = "8\" Dob",
        ),
        notes = "Great view of the nebula core",
        rating = 5
    )
    // onClick is an empty lambda, so tapping the card in an interactive preview does nothing; the
    // padding keeps the card off the edge of the preview pane.
    ObservationLogCard(
        log = log,
        onClick = {},
        modifier = Modifier.padding(16.dp)
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, name = "Solar System (Planet)")
@Composable
private fun jupiterCardPreview() {
    // Minimal log with no site, notes or rating passed, so the card is drawn with whatever the
    // ObservationLog constructor defaults those to; conditions and equipment are all
    // default-constructed.
    val log = ObservationLog(
        id = 2,
        objectId = "Jupiter",
        objectName = "Jupiter",
        objectType = "planet",
        observationDate = System.currentTimeMillis(),
        skyConditions = SkyConditions(),
        weatherConditions = WeatherConditions(),
        equipment = Equipment()
    )
    ObservationLogCard(
        log = log,
        onClick = {},
        modifier = Modifier.padding(16.dp)
    )
}

@Preview(showBackground = true, name = "Delete Icon")
@Composable
private fun deleteIconPreview() {
    // Tint is the theme's error colour at 70% opacity, and the content description is read from
    // R.string.delete, so that string resource must exist for the preview to render.
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = stringResource(R.string.delete),
        modifier = Modifier.size(18.dp),
        tint = MaterialTheme.colorScheme.error.copy(alpha = 0.7f)
    )
}

@Preview(showBackground = true, name = "Edit Icon")
@Composable
private fun editIconPreview() {
    // Unlike the delete icon, the tint here is fixed black at 50% opacity rather than a theme
    // colour, so it does not follow the colour scheme.
    Icon(
        imageVector = Icons.Filled.Edit,
        contentDescription = stringResource(R.string.edit),
        modifier = Modifier.size(18.dp),
        tint = Color.Black.copy(alpha = 0.5f)
    )
}
