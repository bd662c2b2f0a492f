package com.sollazo.mobileobservatorypro.feature.splash.domain.usecase

/**
 * Domain-level contract for first-launch data downloads.
 */
interface FirstLaunchDownloadsUseCase {
    /**
     * Whether the first-launch downloads have been completed.
     */
    suspend fun isCompleted(): Boolean

    /**
     * Run the first-launch catalog work; a failure comes back in the Result.
     */
    suspend fun execute(): Result<Unit>
}
