package com.sollazo.mobileobservatorypro

/**
 * Progress of ObjectCoordinatesManager's start-up loading of the object catalogues.
 */
enum class InitializationState {
    NOT_STARTED,
    INITIALIZING,
    READY,
    FAILED
}
