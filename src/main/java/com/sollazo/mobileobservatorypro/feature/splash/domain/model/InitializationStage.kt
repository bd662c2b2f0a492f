package com.sollazo.mobileobservatorypro.feature.splash.domain.model

/** The steps of the start-up sequence, in the order InitializeAppUseCase runs them. */
enum class InitializationStage {
    STARTING,
    CHECKING_VERSION,
    INITIALIZING_DATABASES,
    INITIALIZING_ASTRONOMY_ENGINE,
    CHECKING_LOCATION,
    COMPLETING,
    COMPLETED
}
