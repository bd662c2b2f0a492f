/*
 * Binds BillingRepository to BillingRepositoryImpl in Hilt's application-wide singleton component.
 */
package com.sollazo.billing.di

import com.sollazo.billing.repository.BillingRepository
import com.sollazo.billing.repository.BillingRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class BillingModule {

    /**
     * Needs no body: Hilt supplies the injected BillingRepositoryImpl wherever BillingRepository
     * is requested.
     */
    @Binds
    abstract fun bindBillingRepository(impl: BillingRepositoryImpl): BillingRepository
}
