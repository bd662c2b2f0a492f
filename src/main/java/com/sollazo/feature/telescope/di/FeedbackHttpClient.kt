/*
 * Qualifier annotation, retained in bytecode, separating one injected binding from same-typed
 * ones.
 */
package com.sollazo.feature.telescope.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FeedbackHttpClient
