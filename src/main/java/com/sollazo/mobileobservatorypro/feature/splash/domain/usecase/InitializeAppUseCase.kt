/*
 * Runs app start-up as one cold Flow of AppInitializationStatus values for a splash screen,
 * calling the repository in a fixed order: version info, database progress, astronomy engine,
 * location check, finalize, then save the version code. Each step emits a status with a fixed
 * progress percentage before its repository call, so observers see the stage that is about to run.
 * An engine failure ends the flow early with an error status. Any other Exception is turned into
 * one error status by the trailing catch. Each new collection reruns every stage from the start.
 */
package com.sollazo.mobileobservatorypro.feature.splash.domain.usecase

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.splash.domain.model.AppInitializationStatus
import com.sollazo.mobileobservatorypro.feature.splash.domain.model.InitializationStage
import com.sollazo.mobileobservatorypro.feature.splash.domain.repository.AppInitializationRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Use case for initializing the application.
 * 
 * This orchestrates the complete initialization process:
 * 1. Check version
 * 2. Report database initialization progress
 * 3. Initialize astronomy engine
 * 4. Check location availability
 * 5. Finalize setup and save the version code
 */
class InitializeAppUseCase @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: AppInitializationRepository
) {
    
    /**
     * Nothing runs until the flow is collected, and the trailing catch only sees exceptions thrown
     * inside this block, not ones thrown by the downstream collector.
     */
    operator fun invoke(): Flow<AppInitializationStatus> = flow {
            Timber.tag(TAG).d("Starting app initialization")

            // Stage 1: Starting (0%)
            emit(
                AppInitializationStatus(
                    stage = InitializationStage.STARTING,
                    progress = 0,
                    message = appContext.getString(R.string.init_starting_mobile_observatory)
                )
            )

            // Stage 2: Check version (10%)
            emit(
                AppInitializationStatus(
                    stage = InitializationStage.CHECKING_VERSION,
                    progress = 10,
                    message = appContext.getString(R.string.init_checking_version)
                )
            )

            // Later stages depend on this value, because its currentVersion is the code saved at
            // the end.
            val versionInfo = repository.getVersionInfo()

            // Stage 3: Initialize Databases (20% - 50%)
            emit(
                AppInitializationStatus(
                    stage = InitializationStage.INITIALIZING_DATABASES,
                    progress = 20,
                    message = appContext.getString(R.string.init_initializing_databases)
                )
            )

            val needsDbUpdate = versionInfo.needsDatabaseUpdate

            // Collect database initialization progress messages
            repository.getDatabaseInitProgress().collect { message ->
                 emit(
                    AppInitializationStatus(
                        stage = InitializationStage.INITIALIZING_DATABASES,
                        progress = 50,
                        message = message
                    )
                )
            }

            // Stage 4: Initialize Astronomy Engine (70%)
            emit(
                AppInitializationStatus(
                    stage = InitializationStage.INITIALIZING_ASTRONOMY_ENGINE,
                    progress = 70,
                    message = appContext.getString(R.string.init_initializing_astronomy_engine)
                )
            )

            // The engine reports failure through Result rather than by throwing, so the catch
            // below never sees it and it must be checked here.
            val engineResult = repository.initializeAstronomyEngine()
            if (engineResult.isFailure) {
                Timber.tag(TAG).e(engineResult.exceptionOrNull(), "Failed to initialize astronomy engine")
                // This status keeps stage INITIALIZING_ASTRONOMY_ENGINE and 70%, so the UI can
                // show where start-up stopped; error may be null if the exception had no message.
                emit(
                    AppInitializationStatus(
                        stage = InitializationStage.INITIALIZING_ASTRONOMY_ENGINE,
                        progress = 70,
                        message = appContext.getString(R.string.init_failed_astronomy_engine),
                        error = engineResult.exceptionOrNull()?.message
                    )
                )
                // Returning here skips checkLocation, finalizeInitialization and saveVersionCode,
                // so the stored version code stays unchanged and no COMPLETED status is sent.
                return@flow
            }

            Timber.tag(TAG).d("Astronomy engine initialized successfully")

            // Stage 5: Check Location (85%)
            emit(
                AppInitializationStatus(
                    stage = InitializationStage.CHECKING_LOCATION,
                    progress = 85,
                    message = appContext.getString(R.string.init_checking_location)
                )
            )

            // The flow suspends here until the repository returns, and any exception it throws
            // goes to the catch block.
            repository.checkLocation()

            // Stage 6: Completing (95%)
            emit(
                AppInitializationStatus(
                    stage = InitializationStage.COMPLETING,
                    progress = 95,
                    message = appContext.getString(R.string.init_finalizing)
                )
            )

            // The version code is saved only after finalizeInitialization returns normally; if
            // either call throws, the flow ends in the catch with isComplete left unset.
            repository.finalizeInitialization()

            // Update version code after successful initialization
            repository.saveVersionCode(versionInfo.currentVersion)

            // Stage 7: Completed (100%)
            emit(
                AppInitializationStatus(
                    stage = InitializationStage.COMPLETED,
                    progress = 100,
                    message = appContext.getString(R.string.init_complete),
                    isComplete = true
                )
            )

    }.catch { e ->
            if (e !is Exception) throw e
            Timber.tag(TAG).e(e, "App initialization failed")
            // Whatever stage failed, this status reports STARTING at 0%, so the earlier progress
            // is lost; for example, a failure at 85% shows as 0 with the init_failed message.
            emit(
                AppInitializationStatus(
                    stage = InitializationStage.STARTING,
                    progress = 0,
                    message = appContext.getString(R.string.init_failed),
                    error = e.message
                )
            )
    }
    
    companion object {
        /**
         * Every Timber log call in this class uses this tag.
         */
        private const val TAG = "InitializeAppUseCase"
    }
}
