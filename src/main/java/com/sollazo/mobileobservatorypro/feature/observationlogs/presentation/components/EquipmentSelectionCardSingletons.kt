/*
 * Holds Compose lambdas as object properties, so each lambda is created once and the same instance
 * is handed out on every use. It covers the removal icon, six category headers typed as
 * LazyItemScope extensions, and three fixtures. Each fixture calls EquipmentSelectionCard
 * positionally with six equipment lists, six id sets in the same order, a flag, eight no-op
 * callbacks, a second flag, one more callback and a padding modifier.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.mobileobservatory.R

object EquipmentSelectionCardSingletons {
    /**
     * The icon's content description comes from stringResource, which can only run inside
     * composition. That is why the icon is kept as a lambda rather than a value built ahead of
     * time. It is drawn at 18dp, tinted white at half alpha.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.remove),
            modifier = Modifier.size(18.dp),
            tint = Color.White.copy(alpha = 0.5f)
        )
    }

    /**
     * The LazyItemScope receiver gives these headers the content type that LazyListScope.item
     * expects, so they can be passed directly as item content. Each header resolves its category
     * label through stringResource at composition time.
     */
    val telescopesHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(stringResource(R.string.equipment_category_telescopes))
    }

    val eyepiecesHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(stringResource(R.string.equipment_category_eyepieces))
    }

    val binocularsHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(stringResource(R.string.equipment_category_binoculars))
    }

    val camerasHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(stringResource(R.string.equipment_category_cameras))
    }

    val filtersHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(stringResource(R.string.equipment_category_filters))
    }

    val mountsHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(stringResource(R.string.equipment_category_mounts))
    }

    /**
     * This fixture passes all six lists and all six sets empty, so it shows the card with no
     * equipment at all. It is also the only fixture that passes true for the first flag and false
     * for the second.
     */
    val emptyPreview: @Composable () -> Unit = {
        EquipmentSelectionCard(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            setOf(),
            setOf(),
            setOf(),
            setOf(),
            setOf(),
            setOf(),
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            true,
            {},
            Modifier.padding(16.dp)
        )
    }

    /**
     * Both the telescope and the eyepiece carry id 1L, and 1L appears in the first two sets. This
     * shows that ids only need to be unique within a category, because each category is paired
     * with its own set.
     */
    val singleSelectionPreview: @Composable () -> Unit = {
        val telescope = Equipment.Telescope(
            1L,
            "C8",
            "Celestron",
            203.0,
            2032.0,
            "SCT",
            "Alt-Az",
            true,
            null,
            0
        )
        val eyepiece = Equipment.Eyepiece(
            1L,
            "25mm Plössl",
            null,
            25.0,
            50.0,
            "Plössl",
            15.0,
            15.0,
            null,
            0
        )
        EquipmentSelectionCard(
            listOf(telescope),
            listOf(eyepiece),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            setOf(1L),
            setOf(1L),
            setOf(),
            setOf(),
            setOf(),
            setOf(),
            true,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            false,
            {},
            Modifier.padding(16.dp)
        )
    }

    /**
     * The first list holds two telescopes, but only id 1L is in the first set, so the Sky-Watcher
     * entry (id 2L) is present without being selected. The filter sits in the fifth list and its
     * id 1L in the fifth set, with list and set positions mirroring each other as in the other
     * fixtures.
     */
    val mixedSelectionPreview: @Composable () -> Unit = {
        val telescopeCSelection = Equipment.Telescope(
            1L,
            "C8",
            "Celestron",
            203.0,
            2032.0,
            "SCT",
            "Alt-Az",
            true,
            null,
            0
        )
        val telescopeNotSelected = Equipment.Telescope(
            2L,
            "200P",
            "Sky-Watcher",
            200.0,
            1000.0,
            "Newtonian",
            "EQ",
            false,
            null,
            1
        )
        val eyepieceSelection = Equipment.Eyepiece(
            1L,
            "25mm Plössl",
            null,
            25.0,
            50.0,
            "Plössl",
            1.25,
            15.0,
            null,
            0
        )
        val filterSelection = Equipment.Filter(
            1L,
            "OIII",
            "Lumicon",
            "Narrowband",
            500.7,
            11.0,
            1.25,
            null,
            0
        )
        EquipmentSelectionCard(
            listOf(telescopeCSelection, telescopeNotSelected),
            listOf(eyepieceSelection),
            emptyList(),
            emptyList(),
            listOf(filterSelection),
            emptyList(),
            setOf(1L),
            setOf(1L),
            setOf(),
            setOf(),
            setOf(1L),
            setOf(),
            false,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            true,
            {},
            Modifier.padding(16.dp)
        )
    }
}
