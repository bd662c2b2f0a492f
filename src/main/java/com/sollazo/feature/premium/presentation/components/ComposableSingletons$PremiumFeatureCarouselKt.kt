/*
 * Provides a preview that shows PremiumFeatureCarousel on the primary background, and a pager page
 * lambda that turns a page number into one entry of carouselSlides. The page lambda receives the
 * PagerScope and the page index, looks up the slide, and draws its image cropped inside a rounded,
 * bordered surface. The image and its content description both come from resource ids stored on
 * the slide, so the text follows the app's string resources.
 */
package com.sollazo.feature.premium.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object ComposableSingletonsPremiumFeatureCarouselKt {
    @JvmField
    val carouselPreview = composableLambdaInstance(
        key = 569329636,
        tracked = false, block = @Composable {
            Box(
                modifier = Modifier.Companion.background(
                    color = PremiumColors.primaryColor,
                    shape = RectangleShape
                ), contentAlignment = Alignment.Companion.TopCenter, content = {
                    PremiumFeatureCarousel()
                })
        })

    @JvmField
    val slidePage = composableLambdaInstance(
        key = 370512970, tracked = false, block = @Composable { _: PagerScope, page: Int ->
            val slide: CarouselSlide = carouselSlides.get(page)
            Surface(
                modifier = Modifier.Companion.fillMaxSize(),
                shape = RoundedCornerShape(16.dp),
                color = PremiumColors.primaryColor,
                border = BorderStroke(
                    width = 1.dp, color = PremiumColors.glowShadowColor.copy(alpha = 0.4f)
                )
            ) {
                // Crop scales the image to cover the whole surface and cuts off whatever
                // overflows, and the matching 16 dp clip keeps the image corners in line with the
                // Surface shape.
                Image(
                    painter = painterResource(slide.imageRes),
                    contentDescription = stringResource(slide.contentDescriptionRes),
                    modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(16.dp)),
                    contentScale = ContentScale.Crop
                )
            }
        })
}
