/*
 * Maps a Bortle sky-brightness class to its description string resource.
 */
package com.sollazo.designsystem.component

import com.sollazo.mobileobservatory.R

/**
 * The class is clamped to 1..9 first, so 0 or negatives give class 1's text and values above 9
 * give class 9's.
 */
internal fun bortleDescriptionResource(bortleClass: Int): Int = when (bortleClass.coerceIn(1, 9)) {
    1 -> R.string.bortle_class_1_description
    2 -> R.string.bortle_class_2_description
    3 -> R.string.bortle_class_3_description
    4 -> R.string.bortle_class_4_description
    5 -> R.string.bortle_class_5_description
    6 -> R.string.bortle_class_6_description
    7 -> R.string.bortle_class_7_description
    8 -> R.string.bortle_class_8_description
    else -> R.string.bortle_class_9_description
}
