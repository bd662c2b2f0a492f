/*
 * Wires the equipment data layer into Hilt's singleton component: the database is built once from
 * the application context, its DAO is taken from that database, and the repository wraps the DAO,
 * so a request for the repository resolves the database, then the DAO, then the repository.
 */
package com.sollazo.feature.equipment.di

import android.content.Context
import com.sollazo.feature.equipment.data.local.EquipmentDao
import com.sollazo.feature.equipment.data.local.EquipmentDatabase
import com.sollazo.feature.equipment.data.repository.EquipmentRepositoryImpl
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The equipment database ("equipment.db"), its DAO and the repository over it.
 */
@Module
@InstallIn(SingletonComponent::class)
object EquipmentModule {
    @Provides
    @Singleton
    fun provideEquipmentDatabase(@ApplicationContext context: Context): EquipmentDatabase =
        EquipmentDatabase.buildDatabase(context)

    /**
     * Not scoped, so each injection asks the one shared database for its DAO again.
     */
    @Provides
    fun provideEquipmentDao(database: EquipmentDatabase): EquipmentDao = database.equipmentDao()

    @Provides
    @Singleton
    fun provideEquipmentRepository(dao: EquipmentDao): EquipmentRepository = EquipmentRepositoryImpl(dao)
}
