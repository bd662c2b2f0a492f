/*
 * Renders one row in an equipment list for each kind of equipment. Seven public composables each
 * map one Equipment subtype to an icon, a title, a brand subtitle and a detail line, then pass
 * them to the private EquipmentItemRow, which handles all layout and colouring. That row reads
 * LocalRedFilterState and, when the filter is enabled, swaps its container, text and icon colours
 * for RedNightPalette or nightAwareNeutral variants. The nullable click and action callbacks
 * decide which parts are interactive: a null callback removes its control entirely. The previews
 * at the end render sample telescopes and an eyepiece inside MOTheme.
 */
package com.sollazo.feature.equipment.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollazo.designsystem.theme.LocalRedFilterState
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.designsystem.theme.RedNightPalette
import com.sollazo.designsystem.theme.nightAwareNeutral
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.mobileobservatorypro.core.resources.R

import java.util.Locale

/**
 * Base colours for when the red filter is off. With it on, the two container colours are replaced
 * by RedNightPalette entries and the others are passed through nightAwareNeutral(true).
 */
private val colorUnselected = Color(0xFF1E2A3A)
private val colorSelected = Color(0xFF2A4A5A)
private val colorTitle = Color(0xFFE6E6E6)
private val colorAmber = Color(0xFF9AA4AF)
private val colorDarkGreen = Color(0xFFCCCCCC)
private val colorAction = Color(0xFF888888)
private val iconTintColor = Color(0xFF7986CB)

/**
 * Shared layout behind every public list item: a leading icon, a text column that takes the free
 * width, and an optional trailing group of action buttons. Each callback is independent, so a
 * caller can show any subset of info, edit and delete. subtitle may be null, and its Text is then
 * left out rather than drawn empty.
 */
@Composable
private fun EquipmentItemRow(
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String?,
    detail: String,
    selected: Boolean,
    onClick: (() -> Unit)?,
    onInfo: (() -> Unit)?,
    onEdit: (() -> Unit)?,
    onDelete: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Every colour choice below branches on this one flag, so the whole row switches palette at
    // once.
    val redActive = LocalRedFilterState.current.enabled
    // With a null onClick the row gets no clickable modifier at all. It then shows no ripple and
    // offers no click action to accessibility services.
    val clickableModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    val collapsedContainer = if (redActive) RedNightPalette.paletteColor02 else colorUnselected
    val selectedContainer = if (redActive) RedNightPalette.paletteColor08 else colorSelected
    // With the filter on, the title starts from white rather than colorTitle before
    // nightAwareNeutral is applied. The other text and icon colours keep their base colour and
    // only gain the nightAwareNeutral step.
    val titleColor = if (redActive) Color.White.nightAwareNeutral(true) else colorTitle
    val subtitleColor = if (redActive) colorAmber.nightAwareNeutral(true) else colorAmber
    val detailColor = if (redActive) colorDarkGreen.nightAwareNeutral(true) else colorDarkGreen
    val actionColor = if (redActive) colorAction.nightAwareNeutral(true) else colorAction
    val iconColor = if (redActive) iconTintColor.nightAwareNeutral(true) else iconTintColor

    // Modifier order matters here. The caller's modifier and the 4dp vertical padding sit outside
    // the clip, so neighbouring rows get a gap that is neither coloured nor clickable. The clip
    // comes before background and clickable, so both the rectangular fill and the press ripple are
    // cut to the 12dp rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = if (selected) selectedContainer else collapsedContainer,
                shape = RectangleShape,
            )
            .then(clickableModifier),
        contentAlignment = Alignment.TopStart,
    ) {
        // Inner padding, so the content stays clear of the rounded edges; the tap area still
        // covers the full clipped box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Decorative, so contentDescription is null; the title text beside it names the item.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = iconColor,
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) lets the text column absorb all width left after the 32dp icon, the 12dp
            // spacer and the action buttons. Long text therefore ellipsizes or wraps instead of
            // pushing the buttons off the row.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // The title is limited to one line, so a long name such as the preview's "Explore
                // scientific AR-130" is cut with an ellipsis instead of growing the row.
                Text(
                    text = title,
                    color = titleColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = subtitleColor,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                Spacer(Modifier.height(2.dp))
                // The detail text has no maxLines, so a long description wraps and makes the row
                // taller.
                Text(
                    text = detail,
                    color = detailColor,
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                )
            }
            // The action group is composed only if at least one action callback exists. With all
            // three null, the text column keeps the whole remaining width.
            if (onInfo != null || onEdit != null || onDelete != null) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    if (onInfo != null) {
                        IconButton(onClick = onInfo, modifier = Modifier.size(36.dp)) {
                            infoIcon(actionColor)
                        }
                    }
                    if (onEdit != null) {
                        IconButton(onClick = onEdit, modifier = Modifier.size(36.dp)) {
                            editIcon(actionColor)
                        }
                    }
                    // deleteIcon takes no tint argument, so this icon uses Icon's default tint
                    // instead of actionColor.
                    if (onDelete != null) {
                        IconButton(onClick = onDelete, modifier = Modifier.size(36.dp)) {
                            deleteIcon()
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun TelescopeListItem(
    telescope: Equipment.Telescope,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onInfo: (() -> Unit)? = null,
    onEdit: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
) {
    // Only onClick is required here; each action button appears only when its callback is passed.
    EquipmentItemRow(
        iconRes = R.drawable.ic_telescope,
        title = telescope.name,
        subtitle = telescope.brand,
        detail = telescope.describe(),
        selected = selected,
        onClick = onClick,
        onInfo = onInfo,
        onEdit = onEdit,
        onDelete = onDelete,
        modifier = modifier,
    )
}

/**
 * All three action callbacks are non-nullable, so camera rows always show the info, edit and
 * delete buttons and are always clickable.
 */
@Composable
fun CameraListItem(
    camera: Equipment.Camera,
    selected: Boolean,
    onClick: () -> Unit,
    onInfo: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    EquipmentItemRow(
        iconRes = R.drawable.ic_camera,
        title = camera.name,
        subtitle = camera.brand,
        detail = camera.describe(),
        selected = selected,
        onClick = onClick,
        onInfo = onInfo,
        onEdit = onEdit,
        onDelete = onDelete,
        modifier = modifier,
    )
}

@Composable
fun EyepieceListItem(
    eyepiece: Equipment.Eyepiece,
    selected: Boolean,
    onClick: () -> Unit,
    onInfo: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same contract as CameraListItem: every button is always present.
    EquipmentItemRow(
        iconRes = R.drawable.ic_eyepiece,
        title = eyepiece.name,
        subtitle = eyepiece.brand,
        detail = eyepiece.describe(),
        selected = selected,
        onClick = onClick,
        onInfo = onInfo,
        onEdit = onEdit,
        onDelete = onDelete,
        modifier = modifier,
    )
}

@Composable
fun LensListItem(
    lens: Equipment.Lens,
    selected: Boolean,
    onClick: () -> Unit,
    onInfo: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Builds the detail line from the focal range, an optional maximum-aperture part and an
    // optional mount. For example, apertureMin 2.8 with mountType "EF" appends " f/2.8 EF" to the
    // focal range text. When both are null, only the focal range is shown.
    val detail = buildString {
        append(lens.describeFocalRange())
        // Locale.US keeps a dot as the decimal separator whatever the device locale. "%.1f" gives
        // one decimal place, so 4.0 prints as "f/4.0".
        lens.apertureMin?.let { append(" f/" + String.format(Locale.US, "%.1f", it)) }
        lens.mountType?.let { append(" $it") }
    }
    EquipmentItemRow(
        iconRes = R.drawable.ic_lens,
        title = lens.name,
        subtitle = lens.brand,
        detail = detail,
        selected = selected,
        onClick = onClick,
        onInfo = onInfo,
        onEdit = onEdit,
        onDelete = onDelete,
        modifier = modifier,
    )
}

/**
 * Every callback is optional and selected defaults to false. A bare call therefore gives a row
 * with no click handling, no action buttons and the unselected colour. The detail uses
 * describeWithFov rather than describe.
 */
@Composable
fun BinocularsListItem(
    binoculars: Equipment.Binoculars,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
    onInfo: (() -> Unit)? = null,
    onEdit: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
) {
    EquipmentItemRow(
        iconRes = R.drawable.ic_binoculars,
        title = binoculars.name,
        subtitle = binoculars.brand,
        detail = binoculars.describeWithFov(),
        selected = selected,
        onClick = onClick,
        onInfo = onInfo,
        onEdit = onEdit,
        onDelete = onDelete,
        modifier = modifier,
    )
}

/**
 * Filter rows have no selected parameter and always pass false, so they always use the unselected
 * container colour. onClick is optional, while all three action buttons are always shown.
 */
@Composable
fun FilterListItem(
    filter: Equipment.Filter,
    onInfo: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    EquipmentItemRow(
        iconRes = R.drawable.ic_filter,
        title = filter.name,
        subtitle = filter.brand,
        detail = filter.describe(),
        selected = false,
        onClick = onClick,
        onInfo = onInfo,
        onEdit = onEdit,
        onDelete = onDelete,
        modifier = modifier,
    )
}

/**
 * Same contract as FilterListItem: never drawn as selected, always showing the three action
 * buttons, clickable only when onClick is given.
 */
@Composable
fun MountListItem(
    mount: Equipment.Mount,
    onInfo: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    EquipmentItemRow(
        iconRes = R.drawable.ic_mount,
        title = mount.name,
        subtitle = mount.brand,
        detail = mount.describe(),
        selected = false,
        onClick = onClick,
        onInfo = onInfo,
        onEdit = onEdit,
        onDelete = onDelete,
        modifier = modifier,
    )
}

/**
 * The 20dp glyphs sit inside 36dp IconButtons. The content descriptions come from string
 * resources, so screen readers announce each action even though the buttons have no text.
 */
@Composable
private fun infoIcon(tint: Color) {
    Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.equipment_info),
        modifier = Modifier.size(20.dp),
        tint = tint,
    )
}

@Composable
private fun editIcon(tint: Color) {
    Icon(
        imageVector = Icons.Filled.Edit,
        contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.edit),
        modifier = Modifier.size(20.dp),
        tint = tint,
    )
}

@Composable
private fun deleteIcon() {
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = stringResource(com.sollazo.mobileobservatory.R.string.delete),
        modifier = Modifier.size(20.dp),
    )
}

/**
 * Unselected telescope row on a fixed dark preview background. It shows the collapsed container
 * colour and all three action buttons.
 */
@Preview(showBackground = true, backgroundColor = 0xFF020314)
@Composable
private fun TelescopeListItemPreview() {
    MOTheme {
        TelescopeListItem(
            telescope = Equipment.Telescope(
                id = 1,
                name = "Espr",
                brand = "Bresser",
                apertureMm = 100.0,
                focalLengthMm = 450.0,
                opticalDesign = "APO refractor",
                mountType = null,
                isGoTo = false,
                notes = null,
                sortOrder = 0,
            ),
            selected = false,
            onClick = {},
            onInfo = {},
            onEdit = {},
            onDelete = {},
        )
    }
}

/**
 * Same layout as the previous preview with selected = true, so the two container colours can be
 * compared.
 */
@Preview(showBackground = true, backgroundColor = 0xFF020314)
@Composable
private fun TelescopeListItemSelectedPreview() {
    MOTheme {
        TelescopeListItem(
            telescope = Equipment.Telescope(
                id = 1,
                name = "Explore scientific AR-130",
                brand = "Bresser",
                apertureMm = 130.0,
                focalLengthMm = 650.0,
                opticalDesign = "Refractor",
                mountType = null,
                isGoTo = false,
                notes = null,
                sortOrder = 0,
            ),
            selected = true,
            onClick = {},
            onInfo = {},
            onEdit = {},
            onDelete = {},
        )
    }
}

/**
 * Eyepiece row rendered through the same shared layout with the eyepiece icon. Its detail line
 * comes from Eyepiece.describe().
 */
@Preview(showBackground = true, backgroundColor = 0xFF020314)
@Composable
private fun EyepieceListItemPreview() {
    MOTheme {
        EyepieceListItem(
            eyepiece = Equipment.Eyepiece(
                id = 1,
                name = "Kellner Super Abbe 15mm",
                brand = "Bresser",
                focalLengthMm = 15.0,
                apparentFovDegrees = 60.0,
                designType = "Kellner",
                barrelSizeInch = 2.0,
                eyeReliefMm = null,
                notes = null,
                sortOrder = 0,
            ),
            selected = false,
            onClick = {},
            onInfo = {},
            onEdit = {},
            onDelete = {},
        )
    }
}

/**
 * A single selected telescope inside a Column. It shows the row as it sits in a vertical list,
 * including the 4dp vertical padding outside the rounded shape.
 */
@Preview(showBackground = true, backgroundColor = 0xFF020314)
@Composable
private fun EquipmentListPreview() {
    MOTheme {
        Column {
            TelescopeListItem(
                telescope = Equipment.Telescope(
                    id = 1,
                    name = "Explore scientific AR-130",
                    brand = "Bresser",
                    apertureMm = 130.0,
                    focalLengthMm = 650.0,
                    opticalDesign = "Refractor",
                    mountType = null,
                    isGoTo = false,
                    notes = null,
                    sortOrder = 0,
                ),
                selected = true,
                onClick = {},
                onInfo = {},
                onEdit = {},
                onDelete = {},
            )
        }
    }
}
