/*
 * Builds a styled event title. With hasSecondIcon, a second object and an angular distance, it
 * writes the localized conjunction title and the distance in parentheses with an optional bold
 * marker; otherwise it writes the plain description. It calls stringResource, so it must run in
 * composition.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.sollazo.mobileobservatory.R

@Composable
fun buildEventDescriptionText(data: EventDescriptionData): AnnotatedString {
    val isVeryClose = data.isVeryClose
    val isOccultation = data.isOccultation
    val angularDistance = data.angularDistance
    val celestialObject2 = data.celestialObject2

    return buildAnnotatedString {
        // If any of these checks fails, the distance and markers are dropped entirely.
        if (data.hasSecondIcon && celestialObject2 != null && angularDistance != null) {
            // Format: {title} ({angularDistance}{eventIndicator})
            append(
                stringResource(
                    R.string.ConjunctionTitle,
                    data.celestialObject1,
                    celestialObject2
                )
            )
            append(" (")

            // Apply bold style unless no event indicator (no occultation and not very close)
            val needsBoldAngularDistance = isOccultation || isVeryClose

            // The distance is bold only when a marker follows it: distance "2°" with just
            // isVeryClose gives bold "2°", then " ", then bold "!"; with neither flag, "(2°)"
            // stays plain.
            if (needsBoldAngularDistance) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(angularDistance)
                }
            } else {
                // No bold
                append(angularDistance)
            }

            // Add space and event indicator if applicable
            if (isOccultation) {
                // Occultation takes precedence, so when both flags are set only "!!" is written.
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("!!")
                }
            } else if (isVeryClose) {
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("!")
                }
            }

            append(")")
        } else {
            append(data.description)
        }
    }
}
