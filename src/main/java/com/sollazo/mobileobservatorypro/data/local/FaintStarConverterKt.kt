@file:JvmName("FaintStarConverterKt")

package com.sollazo.mobileobservatorypro.data.local

/**
 * Returns the trimmed string, or null when it is null or blank.
 */
fun String?.trimToNull(): String? = this?.trim()?.takeIf { it.isNotBlank() }
