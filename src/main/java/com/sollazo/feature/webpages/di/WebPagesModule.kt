/*
 * Tells Hilt to supply WebPagesRepositoryImpl wherever WebPagesRepository is injected in the
 * singleton component, so every consumer shares one instance.
 */
package com.sollazo.feature.webpages.di

import com.sollazo.feature.webpages.data.repository.WebPagesRepositoryImpl
import com.sollazo.feature.webpages.domain.repository.WebPagesRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class WebPagesModule {
    @Binds
    abstract fun bindWebPagesRepository(impl: WebPagesRepositoryImpl): WebPagesRepository
}
