/*
 * Description texts for one object, keyed by objectId; funFacts may stay empty.
 */
package com.sollazo.mobileobservatorypro.domain.model

data class ObjectDescription(
    val objectId: String,
    val longDescription: String,
    val shortDescription: String,
    val observingNotes: String,
    val funFacts: String = ""
)
