package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Overflow menu component for TopAppBar actions.
 *
 * @param expanded Whether the menu is expanded
 * @param onOverflowClick Callback when the overflow icon is clicked
 * @param onDismiss Callback when the menu should be dismissed
 * @param modifier Modifier to be applied to the layout
 * @param icon Custom icon composable, defaults to a MoreVert icon
 * @param content Menu items content composable
 */
@Composable
fun TopBarOverflowMenu(
    expanded: Boolean,
    onOverflowClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit = overflowMenuIconLambda,
    content: @Composable (expanded: Boolean, onDismiss: () -> Unit) -> Unit,
) {
    // Wrapping to content size anchored at TopStart keeps the Box the size of the icon, so a menu
    // placed in content lines up with the icon.
    Box(modifier = modifier.wrapContentSize(Alignment.TopStart)) {
        IconButton(onClick = onOverflowClick) { icon() }

        // Content is composed on every call, even when collapsed; it must use expanded itself to
        // show or hide its items.
        content(expanded, onDismiss)
    }
}

/**
 * A top-level value, so the default icon is the same lambda instance on every call.
 */
private val overflowMenuIconLambda: @Composable () -> Unit = {
    MOIcon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = "overflow menu",
        tint = MaterialTheme.colorScheme.onSurface,
    )
}
