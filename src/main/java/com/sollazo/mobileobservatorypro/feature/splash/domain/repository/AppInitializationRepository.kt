package com.sollazo.mobileobservatorypro.feature.splash.domain.repository

import com.sollazo.mobileobservatorypro.feature.splash.domain.model.AppVersionInfo
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for app initialization operations.
 */
interface AppInitializationRepository {
    
    /**
     * Get current version information.
     */
    suspend fun getVersionInfo(): AppVersionInfo
    
    /**
     * Progress messages emitted while the databases are initialized.
     */
    fun getDatabaseInitProgress(): Flow<String>
    
    /**
     * Initialize astronomy engine.
     */
    suspend fun initializeAstronomyEngine(): Result<Unit>
    
    /**
     * Check location availability.
     */
    suspend fun checkLocation()
    
    /**
     * Finalize initialization.
     */
    suspend fun finalizeInitialization()
    
    /**
     * Save the given version code.
     */
    suspend fun saveVersionCode(versionCode: Int)
}
