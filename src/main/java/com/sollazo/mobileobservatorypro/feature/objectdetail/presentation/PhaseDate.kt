/*
 * Pairs a phase event's name and description with its date position.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.DatePosition

data class PhaseDate(val name: String, val description: String, val datePosition: DatePosition)
