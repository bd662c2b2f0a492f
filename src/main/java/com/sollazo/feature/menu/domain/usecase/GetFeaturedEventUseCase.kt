/*
 * Injectable class with no dependencies, state or members.
 */
package com.sollazo.feature.menu.domain.usecase

import javax.inject.Inject

class GetFeaturedEventUseCase @Inject constructor()
