/*
 * Decodes the bundled Earth map drawable into a Compose ImageBitmap. It returns null when
 * BitmapFactory cannot decode the resource, and the Bitmap goes through detachForCompose before
 * conversion.
 */
package com.sollazo.feature.events.presentation.components

import android.content.Context
import android.graphics.BitmapFactory

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

import com.sollazo.common.extensions.detachForCompose
import com.sollazo.mobileobservatorypro.core.resources.R

private fun decodeSolarBundledEarthMap(context: Context): ImageBitmap? =
    BitmapFactory
        .decodeResource(
            context.resources,
            R.drawable.map_earth_2048
        )?.detachForCompose()
        ?.asImageBitmap()
