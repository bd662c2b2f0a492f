/*
 * Holds the object-detail screen's fixed composable fragments as lambdas built once in a
 * singleton: menu labels and icons, the snackbar renderer, an empty box slot and a table cell
 * renderer for ObjectListItem rows. Callers pass these values into slot parameters, and no lambda
 * holds state, so the same instance serves every composition. Labels resolve through
 * stringResource at composition time, so they follow the current configuration. listItemCell is
 * the only member with branching; it picks text and layout from a column index.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Adjust
import androidx.compose.material.icons.filled.CenterFocusStrong
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.designsystem.theme.MOColors
import com.sollazo.designsystem.theme.MOTextSizes
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem

internal object ComposableSingletonsObjectDetailScreenKt {
    @JvmField
    val centerInSkyViewText: @Composable () -> Unit = {
        Text(stringResource(com.sollazo.mobileobservatory.R.string.center_in_sky_view))
    }

    @JvmField
    val centerInSkyViewIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.CenterFocusStrong, contentDescription = null)
    }

    @JvmField
    val viewInSolarSystemText: @Composable () -> Unit = {
        Text(stringResource(com.sollazo.mobileobservatory.R.string.view_in_solar_system_3d))
    }

    /**
     * The drawable comes from this module's R, while every string here comes from
     * com.sollazo.mobileobservatory.R; moving either resource means changing the matching R
     * reference.
     */
    @JvmField
    val viewInSolarSystemIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.icon_solarsystem3d), contentDescription = null)
    }

    /**
     * This is the only icon here with a content description, so screen readers announce it; the
     * other icons pass null and are skipped by accessibility services.
     */
    @JvmField
    val moreOptionsIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.MoreVert,
            contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.more_options),
        )
    }

    @JvmField
    val addToFavoriteListText: @Composable () -> Unit = {
        Text(stringResource(com.sollazo.mobileobservatory.R.string.favorite_lists_add_to_list))
    }

    /**
     * Uses the same PlaylistAdd icon as addToObservingListIcon, so only the text label tells the
     * two actions apart.
     */
    @JvmField
    val addToFavoriteListIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.PlaylistAdd, contentDescription = null)
    }

    @JvmField
    val addToObservingListText: @Composable () -> Unit = {
        Text(stringResource(com.sollazo.mobileobservatory.R.string.observing_lists_add_to_list))
    }

    @JvmField
    val addToObservingListIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.PlaylistAdd, contentDescription = null)
    }

    @JvmField
    val logObservationText: @Composable () -> Unit = {
        Text(stringResource(com.sollazo.mobileobservatory.R.string.log_observation))
    }

    @JvmField
    val logObservationIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.EditNote, contentDescription = null)
    }

    @JvmField
    val slewTelescopeText: @Composable () -> Unit = {
        Text(stringResource(com.sollazo.mobileobservatory.R.string.telescope_slew_to_target))
    }

    /**
     * The fixed ARGB tint overrides the surrounding content color, so this icon keeps one color
     * under any theme.
     */
    @JvmField
    val slewTelescopeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Adjust, contentDescription = null, tint = Color(0xFFFF6B35))
    }

    @JvmField
    val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
        MOSnackbar(data)
    }

    /**
     * No-op for BoxScope slot parameters; invoking it draws nothing.
     */
    @JvmField
    val emptyBoxContent: @Composable BoxScope.() -> Unit = {}

    /** Column 3 shows the item's full-width text; columns 0-2 show the per-column values. */
    @JvmField
    val listItemCell: @Composable (ObjectListItem, Int) -> Unit = { item, columnIndex ->
        if (columnIndex == 3) {
            // A null detailText renders as an empty cell; fillMaxWidth(1f) makes this cell take
            // all the horizontal space its parent offers.
            Text(
                text = item.detailText ?: "",
                modifier = Modifier.fillMaxWidth(1f),
                style = MaterialTheme.typography.k.copy(
                    color = MOColors.textPrimary,
                    fontSize = MOTextSizes.body,
                ),
                textAlign = TextAlign.Start,
            )
        } else {
            // Any index other than 0 to 3, such as -1 or 4, falls to else and draws an empty
            // string instead of failing.
            val text = when (columnIndex) {
                0 -> item.firstColumnText()
                1 -> item.secondColumnText()
                2 -> item.thirdColumnText()
                else -> ""
            }
            // Unlike column 3, these cells keep their natural width and use TextAlign.Center.
            Text(
                text = text,
                style = MaterialTheme.typography.k.copy(
                    color = MOColors.textPrimary,
                    fontSize = MOTextSizes.body,
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
}
