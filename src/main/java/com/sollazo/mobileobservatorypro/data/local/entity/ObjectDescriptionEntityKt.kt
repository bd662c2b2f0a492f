/*
 * Builds the domain ObjectDescription from a stored entity, keeping the object id and taking one
 * language's texts based on the device's default locale.
 */
@file:JvmName("ObjectDescriptionEntityKt")

package com.sollazo.mobileobservatorypro.data.local.entity

import com.sollazo.mobileobservatorypro.domain.model.ObjectDescription
import java.util.Locale

fun ObjectDescriptionEntity.toObjectDescription(): ObjectDescription {
    // Only the language code counts, so fr-CA picks French; any language other than the five
    // listed falls back to English.
    val lang = Locale.getDefault().language
    val funFacts = when (lang) {
        "de" -> deFunFacts
        "es" -> esFunFacts
        "fr" -> frFunFacts
        "it" -> itFunFacts
        "nl" -> nlFunFacts
        else -> enFunFacts
    }

    // Has the same cases as the funFacts branch, so adding a language means adding it to both.
    return when (lang) {
        "de" -> ObjectDescription(objectId, deLong, deShort, deObserving, funFacts)
        "es" -> ObjectDescription(objectId, esLong, esShort, esObserving, funFacts)
        "fr" -> ObjectDescription(objectId, frLong, frShort, frObserving, funFacts)
        "it" -> ObjectDescription(objectId, itLong, itShort, itObserving, funFacts)
        "nl" -> ObjectDescription(objectId, nlLong, nlShort, nlObserving, funFacts)
        else -> ObjectDescription(objectId, enLong, enShort, enObserving, funFacts)
    }
}
