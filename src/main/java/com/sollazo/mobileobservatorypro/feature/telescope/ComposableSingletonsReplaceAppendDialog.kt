/*
 * Supplies the title and the two button labels for a dialog that adds an object by either
 * appending to a list or replacing it. Each text is resolved from string resources.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.sollazo.mobileobservatory.R

internal val addObjectDialogTitle: @Composable () -> Unit =
    { 
        Text(
            text = stringResource(R.string.telescope_add_object_title)
        )
    }

/**
 * The RowScope receiver lets this lambda be passed where a button expects row content. The fully
 * opaque ARGB literal is hardcoded and repeated in the replace label below.
 */
internal val appendToListButtonContent: @Composable RowScope.() -> Unit =
    { 
        Text(
            text = stringResource(R.string.telescope_append_to_list),
            color = Color(0xFFFF6B35)
        )
    }

internal val replaceListButtonContent: @Composable RowScope.() -> Unit =
    { 
        Text(
            text = stringResource(R.string.telescope_replace_list),
            color = Color(0xFFFF6B35)
        )
    }
