package com.sollazo.mobileobservatorypro.feature.search.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sollazo.mobileobservatory.R

/**
 * Holds the Compose lambda bodies used by [SkyAreaSearchForm].
 */
internal object ComposableSingletonsSkyAreaSearchForm {
    /** Label for the edit action. */
    val editLabelContent: @Composable() () -> Unit = { Text(stringResource(R.string.edit)) }

    /** Label for the rename action. */
    val renameLabelContent: @Composable() () -> Unit = { Text(stringResource(R.string.rename)) }

    /** Tune icon. */
    val tuneIconContent: @Composable() () -> Unit = { Icon(imageVector = Icons.Filled.Tune, contentDescription = null) }

    /** Edit icon. */
    val editIconContent: @Composable() () -> Unit = { Icon(imageVector = Icons.Filled.Edit, contentDescription = null) }

    /** Label for the delete action, in the error color. */
    val deleteLabelContent: @Composable() () -> Unit = { Text(text = stringResource(R.string.delete), color = MaterialTheme.colorScheme.error) }

    /** Delete icon, tinted in the error color. */
    val deleteIconContent: @Composable() () -> Unit = { Icon(imageVector = Icons.Filled.Delete, contentDescription = null, tint = MaterialTheme.colorScheme.error) }
}
