/*
 * Holds the nine Bortle class records in level order and converts numbers into levels or records.
 * getByLevel indexes the list by level minus one and falls back to class 1. levelForSqm sorts a
 * float into one of nine half-unit bands, and neither method calls the other.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.mobileobservatory.R

object BortleScale {
    /**
     * Kept as its own property so getByLevel can return it as the fallback.
     */
    val class1 = BortleClass(1, R.string.bortle_class_1_name, R.string.bortle_class_1_description, 7.6f, 8.0f, 21.99f, 1.0f, 0.0f)
    val classes: List<BortleClass?> = listOf<BortleClass?>(
        class1,
        BortleClass(2, R.string.bortle_class_2_name, R.string.bortle_class_2_description, 7.1f, 7.5f, 21.89f, 0.95f, 0.02f),
        BortleClass(3, R.string.bortle_class_3_name, R.string.bortle_class_3_description, 6.6f, 7.0f, 21.69f, 0.85f, 0.05f),
        BortleClass(4, R.string.bortle_class_4_name, R.string.bortle_class_4_description, 6.1f, 6.5f, 21.25f, 0.60f, 0.10f),
        BortleClass(5, R.string.bortle_class_5_name, R.string.bortle_class_5_description, 5.6f, 6.0f, 20.49f, 0.35f, 0.10f),
        BortleClass(6, R.string.bortle_class_6_name, R.string.bortle_class_6_description, 5.1f, 5.5f, 19.50f, 0.15f, 0.12f),
        BortleClass(7, R.string.bortle_class_7_name, R.string.bortle_class_7_description, 4.6f, 5.0f, 18.94f, 0.05f, 0.20f),
        BortleClass(8, R.string.bortle_class_8_name, R.string.bortle_class_8_description, 4.1f, 4.5f, 18.38f, 0.02f, 0.25f),
        BortleClass(9, R.string.bortle_class_9_name, R.string.bortle_class_9_description, 3.5f, 4.0f, 17.80f, 0.00f, 0.30f),
    )

    fun getByLevel(level: Int): BortleClass {
        // Level n sits at index n − 1, so 3 returns the class 3 record, while 0, negatives or 10
        // and above return class 1.
        return classes.getOrNull(level - 1) ?: class1
    }

    fun levelForSqm(sqm: Float): Int {
        // Bands are checked from the lowest up: 1.3 fails the 0.25, 0.75 and 1.25 tests and passes
        // 1.75, giving 4, while 3.75 or more, and NaN, give 9.
        return when {
            sqm < 0.25f -> 1
            sqm < 0.75f -> 2
            sqm < 1.25f -> 3
            sqm < 1.75f -> 4
            sqm < 2.25f -> 5
            sqm < 2.75f -> 6
            sqm < 3.25f -> 7
            sqm < 3.75f -> 8
            else -> 9
        }
    }
}
