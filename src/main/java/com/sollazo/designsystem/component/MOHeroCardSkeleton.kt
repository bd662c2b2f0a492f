package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Placeholder of a hero card while its image loads: a shimmering image area of [aspectRatio]
 * (width over height) with two text lines at its foot.
 */
@Composable
fun MOHeroCardSkeleton(
    modifier: Modifier = Modifier,
    aspectRatio: Float = 16f / 9f,
) {
    Box(modifier = modifier.aspectRatio(aspectRatio), contentAlignment = Alignment.BottomStart) {
        SkeletonBox(modifier = Modifier.fillMaxWidth(), height = 1000.dp, cornerRadius = 16.dp)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            SkeletonBox(width = 160.dp, height = 20.dp)
            SkeletonBox(width = 100.dp, height = 14.dp)
        }
    }
}
