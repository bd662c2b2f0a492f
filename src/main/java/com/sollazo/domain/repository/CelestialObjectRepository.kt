package com.sollazo.domain.repository

/**
 * Stellt Zugriff auf astronomische Objekt-Providers bereit.
 */
interface CelestialObjectRepository {
}
