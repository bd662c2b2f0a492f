/*
 * Holds one shared, mutable slot for globe texture assets, which starts out null.
 */
package com.sollazo.feature.events.presentation.components

private object SolarEclipseGlobeAssetCache {
    var textureAssets: GlobeTextureAssets? = null
}
