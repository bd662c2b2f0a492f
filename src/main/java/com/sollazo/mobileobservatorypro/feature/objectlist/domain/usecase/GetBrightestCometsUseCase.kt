/*
 * Declares an injectable singleton that takes an application Context, keeps no reference to it and
 * has no members besides an empty companion object.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetBrightestCometsUseCase @Inject constructor(
    @ApplicationContext context: Context
) {
    companion object
}
