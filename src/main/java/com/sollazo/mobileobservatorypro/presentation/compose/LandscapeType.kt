package com.sollazo.mobileobservatorypro.presentation.compose

import com.sollazo.mobileobservatory.R

/**
 * The landscapes the settings sheets offer, with the observer elevation in metres each shows.
 * [DREI_SCHWESTERN] and [BLACK] ship with the app; the others come with the additional landscapes
 * download (preference indices 0..8 in declaration order).
 */
enum class LandscapeType(val nameRes: Int, val descriptionRes: Int, val elevation: Int) {
    DREI_SCHWESTERN(R.string.PreferenceLandscapeDreiSchwestern, R.string.PreferenceLandscapeDreiSchwesternDescription, 2000),
    FREIBURG(R.string.PreferenceLandscapeFreiburg, R.string.PreferenceLandscapeFreiburgDescription, 430),
    TUETSBERG(R.string.PreferenceLandscapeTuetsberg, R.string.PreferenceLandscapeTuetsbergDescription, 80),
    SEPPENSEN(R.string.PreferenceLandscapeSeppensen, R.string.PreferenceLandscapeSeppensenDescription, 30),
    LUENEBURG(R.string.PreferenceLandscapeLueneburg, R.string.PreferenceLandscapeLueneburgDescription, 100),
    CONCORDIA(R.string.PreferenceLandscapeConcordia, R.string.PreferenceLandscapeConcordiaDescription, 3233),
    CAUSSOLS(R.string.PreferenceLandscapeCaussols, R.string.PreferenceLandscapeCaussolsDescription, 300),
    ALTENWALDE_HEIDE(R.string.PreferenceLandscapeAltenwalderHeide, R.string.PreferenceLandscapeAltenwalderHeideDescription, 20),
    BLACK(R.string.PreferenceLandscapeBlack, R.string.PreferenceLandscapeBlackDescription, 2000);

    companion object {
        /** The landscapes available without the download (and without premium). */
        val builtInTypes: List<LandscapeType> = listOf(DREI_SCHWESTERN, BLACK)
    }
}
