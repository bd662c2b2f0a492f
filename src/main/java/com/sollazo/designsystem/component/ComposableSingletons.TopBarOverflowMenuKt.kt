/*
 * Supplies one shared composable lambda that draws the Material default Menu icon, tinted with the
 * theme's primary color.
 */
package com.sollazo.designsystem.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda drawing the overflow menu icon.
object ComposableSingletonsTopBarOverflowMenuKt {
    @JvmField
    val menuIconLambda: ComposableLambda = composableLambdaInstance(
        -1573219144,
        false,
        @Composable {
            // tint reads MaterialTheme.colorScheme.primary during composition, so the icon follows
            // whichever color scheme encloses it. A null contentDescription leaves it unlabelled
            // for accessibility.
            Icon(
                imageVector = Icons.Default.Menu,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    )
}
