package com.sollazo.designsystem.component

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.content.res.Configuration.UI_MODE_TYPE_NORMAL
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

/**
 * Full-screen image background with optional content overlay.
 *
 * @param drawableRes Drawable resource id for the background image; 0 or a missing drawable shows only the color.
 * @param modifier Optional modifier (applied to the root Box).
 * @param color Background color drawn behind the image.
 * @param scale Image scaling strategy when a drawable is present.
 * @param alignment Image alignment when a drawable is present.
 * @param content Optional overlay content rendered above the background.
 */
@Composable
fun FullscreenBackground(
    modifier: Modifier = Modifier,
    drawableRes: Int,
    color: Color = Color.Black,
    scale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    content: @Composable () -> Unit = {}
) {
    val context = LocalContext.current
    // The lookup runs only when the context or resource id changes, not on every recomposition. It
    // also keeps id 0 away from painterResource, which only runs when this check is true.
    val hasDrawable = remember(context, drawableRes) {
        drawableRes != 0 && context.getDrawable(drawableRes) != null
    }
    // The color fills the whole box, so it shows in any gaps the default Fit scaling leaves around
    // the image.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color, shape = RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        if (hasDrawable) {
            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = alignment,
                contentScale = scale
            )
        }
        // Box stacks children in call order, so the overlay is drawn after the image and sits
        // above it.
        content()
    }
}

@Preview(
    name = "FullscreenBackground - Night",
    uiMode = UI_MODE_NIGHT_YES or UI_MODE_TYPE_NORMAL,
    showBackground = true,
    backgroundColor = 0xFF001320,
    widthDp = 412,
    heightDp = 915
)
@Composable
private fun FullscreenBackgroundPreview() {
    FullscreenBackground(drawableRes = android.R.drawable.ic_dialog_info)
}
