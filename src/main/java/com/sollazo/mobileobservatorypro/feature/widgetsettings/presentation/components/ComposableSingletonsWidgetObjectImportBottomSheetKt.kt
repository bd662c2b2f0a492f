/*
 * Holds fixed lazy-list item lambdas for a widget object import bottom sheet: two section headers,
 * two spacers and two empty-list messages. Each header pairs an icon with a localized title and a
 * fixed color passed as a packed ARGB Long. Because each is a val on a singleton object, every
 * access returns the same lambda instance.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R

internal object `ComposableSingletons$WidgetObjectImportBottomSheetKt` {
    /**
     * Star icon with the favorite-lists title, drawn by sectionHeaderDefault.
     */
    val favoriteListsHeader: @Composable LazyItemScope.() -> Unit = {
        sectionHeaderDefault(
            Icons.Filled.Star,
            stringResource(R.string.widget_objects_favorite_lists),
            Color(4294956367)
        )
    }

    /**
     * 12 dp gap, shorter than the 16 dp largeSpacer below.
     */
    val smallSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
    }

    val observingPlansHeader: @Composable LazyItemScope.() -> Unit = {
        sectionHeaderDefault(
            Icons.Filled.Checklist,
            stringResource(R.string.widget_objects_observing_plans),
            Color(4284790262)
        )
    }

    /**
     * Same body as secondEmptyListMessage; both call emptyListMessageDefault with its defaults.
     */
    val firstEmptyListMessage: @Composable LazyItemScope.() -> Unit = {
        emptyListMessageDefault()
    }

    val secondEmptyListMessage: @Composable LazyItemScope.() -> Unit = {
        emptyListMessageDefault()
    }

    val largeSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
