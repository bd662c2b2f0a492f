package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset

import com.sollazo.feature.events.presentation.DiagramContact

/** A diagram contact together with its center position on the canvas. */
internal data class ContactPlacement(val contact: DiagramContact, val center: Offset)
