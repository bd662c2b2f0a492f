/*
 * Previews the description card with the same title and either an empty or a long multi-sentence
 * description, so empty and filled bodies can be compared.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun renderDescriptionCardPreview() {
    ObjectDescriptionCard(
        title = "Description",
        description = "",
    )
}

/**
 * Same empty description.
 */
@Preview
@Composable
private fun renderDescriptionCardAltPreview() {
    ObjectDescriptionCard(
        title = "Description",
        description = ""
    )
}

@Preview
@Composable
private fun renderDescriptionCardLongPreview() {
    // The long text contrasts with the two empty-body previews above.
    ObjectDescriptionCard(
        title = "Description",
        description = "This is a sample description of a celestial object. It provides information about the object's characteristics, history, and other interesting facts."
    )
}
