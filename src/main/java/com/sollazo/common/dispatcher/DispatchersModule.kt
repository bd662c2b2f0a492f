package com.sollazo.common.dispatcher

import dagger.Module

/**
 * Dagger module with no bindings, so including it adds nothing.
 */
@Module
class DispatchersModule
