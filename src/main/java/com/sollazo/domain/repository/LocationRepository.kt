package com.sollazo.domain.repository

/**
 * Stellt Zugriff auf Standort-Informationen bereit.
 */
interface LocationRepository {
}
