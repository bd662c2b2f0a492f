/*
 * Holds one object's description texts in six languages as flat fields: for each of en, de, es,
 * fr, it and nl, a long text, a short text, an observing text and fun facts. The fun facts default
 * to empty strings, so callers may leave them out.
 */
package com.sollazo.mobileobservatorypro.data.local.entity

data class ObjectDescriptionEntity(
    val objectId: String,
    val enLong: String,
    val enShort: String,
    val enObserving: String,
    val deLong: String,
    val deShort: String,
    val deObserving: String,
    val esLong: String,
    val esShort: String,
    val esObserving: String,
    val frLong: String,
    val frShort: String,
    val frObserving: String,
    val itLong: String,
    val itShort: String,
    val itObserving: String,
    val nlLong: String,
    val nlShort: String,
    val nlObserving: String,
    val enFunFacts: String = "",
    val deFunFacts: String = "",
    val esFunFacts: String = "",
    val frFunFacts: String = "",
    val itFunFacts: String = "",
    val nlFunFacts: String = ""
)
