/*
 * Wraps a call to performDownloadAndExtractAssetPack for one pack as a suspend function object;
 * the CoroutineScope argument it receives is not used.
 */
package com.sollazo.mobileobservatorypro.data.service

import kotlinx.coroutines.CoroutineScope

internal class DownloadAndExtractAssetPackLambda(
    private val service: AssetPackDownloadService,
    private val packName: String,
    private val config: AssetPackConfig,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.performDownloadAndExtractAssetPack(packName, config)
    }
}
