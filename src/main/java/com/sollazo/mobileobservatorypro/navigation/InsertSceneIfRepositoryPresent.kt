/*
 * Saves the scene through the repository when one is given; with a null repository the call does
 * nothing.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository

suspend fun insertSceneIfRepositoryPresent(repository: SkyViewScenesRepository?, scene: SkyViewScene) { repository?.insertScene(scene) }
