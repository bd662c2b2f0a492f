/*
 * A single private composable draws the filled Close icon at 24 dp, labelled with the localized
 * close string for accessibility.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollazo.mobileobservatory.R

/**
 * Color.Unspecified as tint makes Icon apply no color filter, so the vector keeps its own colors.
 */
@Composable
private fun closeIconContent() { val vector = Icons.Filled.Close; val s = stringResource(R.string.close); Icon(imageVector = vector, contentDescription = s, modifier = Modifier.size(24.dp), tint = Color.Unspecified) }
