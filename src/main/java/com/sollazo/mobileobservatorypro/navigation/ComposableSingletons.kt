/*
 * Stores composable lambdas as top-level internal values, which other navigation code can pass as
 * content slots for a snackbar, search and settings sheets, planisphere menus, replace-list and
 * close-list prompts, and a test destination. Each sheet wrapper takes a visibility flag and emits
 * nothing while it is false, so the sheet leaves composition when hidden. The menu wrappers
 * instead pass the expanded flag on to the menu. Callbacks are typed with Any? arguments and are
 * handed through unchanged, apart from the category cast and the adapted selection callback.
 */
package com.sollazo.mobileobservatorypro.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsBottomSheet
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsCategory
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchBottomSheet
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsMenu
import com.sollazo.mobileobservatorypro.presentation.offscreentest.OffscreenRenderTestScreen

/**
 * Each snackbar is stretched to the full width of its host.
 */
internal val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
    MOSnackbar(data, Modifier.fillMaxWidth())
}

internal val searchSheetContent: @Composable (Boolean, () -> Unit, (Any?, Any?) -> Unit) -> Unit =
    { visible, onDismiss, onObjectSelected ->
        if (visible) {
            // The two-argument callback goes to the sheet's onObjectSelected parameter, whereas
            // the extended and adapted variants use onObjectSelectedExtended.
            SearchBottomSheet(onDismiss, onObjectSelected = onObjectSelected)
        }
    }

internal val planisphereSettingsMenu: @Composable (Boolean, () -> Unit, (Any?) -> Unit) -> Unit =
    { expanded, onDismiss, onSettingsChanged ->
        PlanisphereSettingsMenu(expanded, onDismiss, onSettingsChanged)
    }

/**
 * The category arrives as Any?, so any value that is not an AugmentedSettingsCategory, not only
 * null, also opens on STARS.
 */
internal val augmentedSettingsSheetContent: @Composable (Boolean, () -> Unit, Any?) -> Unit =
    { visible, onDismiss, category ->
        if (visible) {
            // Falls back to the star settings when no category was passed
            AugmentedSettingsBottomSheet(
                onDismiss,
                initialCategory = (category as? AugmentedSettingsCategory) ?: AugmentedSettingsCategory.STARS,
            )
        }
    }

/**
 * Has the same body as planisphereSettingsMenu: both pass the same three arguments straight to
 * PlanisphereSettingsMenu.
 */
internal val secondaryPlanisphereSettingsMenu: @Composable (Boolean, () -> Unit, (Any?) -> Unit) -> Unit =
    { expanded, onDismiss, onSettingsChanged ->
        PlanisphereSettingsMenu(expanded, onDismiss, onSettingsChanged)
    }

internal val searchSheetExtendedContent: @Composable (Boolean, () -> Unit, (Any?, Any?, Any?) -> Unit) -> Unit =
    { visible, onDismiss, onObjectSelected ->
        if (visible) {
            // The three-argument callback is passed directly, while searchSheetAdaptedContent
            // wraps a two-argument one.
            SearchBottomSheet(onDismiss, onObjectSelectedExtended = onObjectSelected)
        }
    }

/**
 * Confirm and dismiss labels of both prompts share this fixed orange ARGB color, and the titles
 * and text keep the default color.
 */
internal val replaceListConfirmButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.telescope_replace_list), color = Color(0xFFFF6B35))
}

/**
 * Cancel labels use the platform's own string resource rather than an app string.
 */
internal val replaceListDismissButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.cancel), color = Color(0xFFFF6B35))
}

internal val replaceListTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.telescope_replace_list))
}

internal val closeListConfirmButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.telescope_close_list), color = Color(0xFFFF6B35))
}

internal val closeListDismissButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.cancel), color = Color(0xFFFF6B35))
}

internal val closeListTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.telescope_close_list))
}

internal val closeListText: @Composable () -> Unit = {
    Text(stringResource(R.string.telescope_close_list_confirm))
}

internal val searchSheetAdaptedContent: @Composable (Boolean, () -> Unit, (Any?, Any?) -> Unit) -> Unit =
    { visible, onDismiss, onObjectSelected ->
        if (visible) {
            // Adapts the two-argument callback to the three-argument one of the sheet
            val onObjectSelectedExtended = remember(onObjectSelected) {
                { first: Any?, second: Any?, _: Any? -> onObjectSelected(first, second) }
            }
            // Because remember is keyed on onObjectSelected, the same wrapper is reused across
            // recompositions until a different callback is passed, and the sheet's third argument
            // is discarded.
            SearchBottomSheet(onDismiss, onObjectSelectedExtended = onObjectSelectedExtended)
        }
    }

/**
 * Ignores the back stack entry and shows the screen with no parameters.
 */
internal val offscreenRenderTestDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    OffscreenRenderTestScreen()
}
