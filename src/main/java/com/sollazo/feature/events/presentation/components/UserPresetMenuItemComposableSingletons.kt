/*
 * Holds Compose lambdas for user preset menu items: two render UserPresetMenuItem with sample
 * presets, and the rest supply icons and labels for delete, edit, rename and tune actions. The
 * delete icon and delete label share one red, the edit and tune icons share one grey, and the edit
 * and rename labels share a light grey.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.sollazo.feature.events.presentation.models.UserEventPreset
import com.sollazo.mobileobservatory.R

import kotlin.collections.emptySet

/**
 * The null content description marks this icon as decorative to accessibility services, so the
 * action has to be named by text.
 */
private val `deleteIconLambda`: @Composable () -> Unit =
    {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = null,
            tint = Color(0xFFEF5350)
        )
    }

/**
 * Renders a preset with an empty eventIds set and true as the second argument, and every one of
 * the four callbacks is an empty lambda.
 */
val `eclipseWatcherPresetMenuItemLambda`: @Composable () -> Unit = {
    UserPresetMenuItem(
        UserEventPreset(id = 1L, name = "Eclipse Watcher", eventIds = emptySet()),
        true,
        {},
        {},
        {},
        {}
    )
}

private val `editIconLambda`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Edit,
        contentDescription = null,
        tint = Color(0xFF7A8B9F)
    )
}

/**
 * Uses the same red as the delete icon.
 */
private val `deleteLabelLambda`: @Composable () -> Unit =
    {
        Text(
            text = stringResource(id = R.string.delete),
            color = Color(0xFFEF5350)
        )
    }

/**
 * Refers to R by its full path, which names the same class as the imported R.
 */
private val `editLabelLambda`: @Composable () -> Unit = {
    Text(
        text = stringResource(id = com.sollazo.mobileobservatory.R.string.edit),
        color = Color(0xFFE0E0E0)
    )
}

/**
 * Same shape as the Eclipse Watcher sample, with the same id 1L but false as the second argument,
 * so the two differ only in name and that flag.
 */
val `myMoonPresetMenuItemLambda`: @Composable () -> Unit =
    {
        UserPresetMenuItem(
            UserEventPreset(id = 1L, name = "My Moon Events", eventIds = emptySet()),
            false,
            {},
            {},
            {},
            {}
        )
    }

private val `renameLabelLambda`: @Composable () -> Unit = {
    Text(
        text = stringResource(id = com.sollazo.mobileobservatory.R.string.rename),
        color = Color(0xFFE0E0E0)
    )
}

private val `tuneIconLambda`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Tune, contentDescription = null, tint = Color(0xFF7A8B9F))
}
