/*
 * Holds reusable composable lambdas for the widget settings screen: icon and label content for
 * buttons, the search field and object rows, plus a preview rendering. Each value is built once
 * when the object initializes, so every use shares the same lambda instance. RowScope lambdas suit
 * button content slots, and the plain ones suit icon, hint and trailing slots. Text comes from
 * string resources and colors from MaterialTheme, so both resolve at composition time against the
 * current locale and theme.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.mobileobservatory.R

/**
 * The lambdas capture no state, so they stay valid across any number of compositions.
 */
object ComposableSingletonsWidgetSettingsScreenKt {

    // Palette icon followed by the "select text color" label
    val selectTextColorButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Palette,
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp)
        )
        Text(stringResource(R.string.SelectTextColor))
    }

    /**
     * Placeholder text for the object search field, in the theme's bodyMedium style.
     */
    val searchHintContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.widget_search_objects_hint),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * Search icon dimmed to half the alpha of onSurface; the null content description keeps it
     * silent for accessibility services.
     */
    val searchIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        )
    }

    /**
     * Plain close icon with no accessibility label of its own.
     */
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null
        )
    }

    /**
     * Label-only button content drawn in the theme's error color.
     */
    val clearObjectsButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.widget_objects_clear),
            color = MaterialTheme.colorScheme.error
        )
    }

    /**
     * Size is applied before padding, so the 4 dp end padding falls inside the 18 dp box and
     * leaves 14 dp of width for the glyph.
     */
    val importObjectsButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.PlaylistAdd,
            contentDescription = null,
            modifier = Modifier.size(18.dp).padding(end = 4.dp)
        )
        Text(stringResource(R.string.widget_objects_import))
    }

    /**
     * Unlike the decorative icons, this one is labelled for screen readers and tinted with the
     * primary color.
     */
    val addObjectIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = stringResource(R.string.widget_add_object),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Small 18 dp close icon in light gray at 60 percent alpha, announced with the delete string.
     */
    val deleteIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.Delete),
            modifier = Modifier.size(18.dp),
            tint = Color.LightGray.copy(alpha = 0.6f)
        )
    }

    // Settings content with a default state and no-op callbacks
    val previewContent: @Composable () -> Unit = {
        WidgetSettingsContent(
            WidgetSettingsUiState(),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            { _, _ -> }
        )
    }
}
