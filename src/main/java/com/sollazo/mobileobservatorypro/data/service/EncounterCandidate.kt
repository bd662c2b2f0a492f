/*
 * Pairs a conjunction sky sample with its optional local horizon blocking context.
 */
package com.sollazo.mobileobservatorypro.data.service

private data class EncounterCandidate(
    val sample: ConjunctionSkySample,
    val blockingContext: LocalHorizonBlockingContext?
)
