/*
 * Shows web pages as a three-column grid of square image tiles and opens the tapped page's URL in
 * another app. A tap writes a WebPageNavigationEvent into the view model's selection flow. The
 * screen collects that flow, and a LaunchedEffect keyed on the event sends an ACTION_VIEW intent,
 * then sets selection back to null. While the UI state reports loading, a centred spinner replaces
 * the grid. Titles over the tiles are drawn only when the state's showLabels flag is set.
 */
package com.sollazo.feature.webpages.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.sollazo.designsystem.component.MOScaffold
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.webpages.domain.model.WebPage
import com.sollazo.mobileobservatory.R
import timber.log.Timber

/**
 * The view model comes from Hilt by default, and the NavController is used only for the back
 * arrow.
 */
@Composable
fun WebPagesScreen(
    controller: NavController,
    model: WebPagesViewModel = hiltViewModel(),
) {
    // The context is read here because composition locals can only be read in composable scope,
    // not inside the LaunchedEffect's suspend block.
    val context = LocalContext.current

    // Collect state
    val state by model.uiState.collectAsState()
    // navEvent is null when no tap is waiting to be handled.
    val navEvent by model.selection.collectAsState()

    // Handle navigation events
    LaunchedEffect(navEvent) {
        // The effect restarts on every change of navEvent, including the change back to null,
        // which this let skips. Because selection is cleared after each event, the next tap is
        // always a change from null, even for the same page.
        navEvent?.let { event ->
            // Open the URL in the external browser
            val url = event.url
            // Any exception, for example when no installed app handles ACTION_VIEW for this URI,
            // is only logged. The clear below still runs, so a failed open does not stay pending.
            try {
                val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
                context.startActivity(intent)
                Timber.tag("WebPagesScreen").d("Opened URL in external browser: $url")
            } catch (e: Exception) {
                Timber.tag("WebPagesScreen").e(e, "Failed to open URL: $url")
            }
            // Clear the navigation event after handling
            model.selection.value = null
        }
    }

    // A tap builds the event from the page's url, titleRes, screenshotName and disableLinks, but
    // this screen reads only url when it handles the event.
    MOScaffold(
        title = stringResource(R.string.WebLinks),
        onNavigationClick = { controller.popBackStack() },
    ) { values ->
        WebPagesContent(
            values = values,
            state = state,
            onClick = { page ->
                Timber.tag("WebPagesViewModel").d("Web page clicked: ${page.url}")
                model.selection.value = WebPageNavigationEvent(
                    url = page.url,
                    title = page.titleRes,
                    screenshotName = page.screenshotName,
                    disableLinks = page.disableLinks
                )
            }
        )
    }
}

@Composable
private fun WebPagesContent(
    values: PaddingValues,
    state: WebPagesUiState,
    onClick: (WebPage) -> Unit
) {
    // Loading takes priority over the list. When loading is false, the grid is shown even if
    // webPages is empty, which leaves the area blank.
    when {
        state.isLoading -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(values),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
        else -> {
            WebPagesGrid(
                values = values,
                webPages = state.webPages,
                showLabels = state.showLabels,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun WebPagesGrid(
    values: PaddingValues,
    webPages: List<WebPage>,
    showLabels: Boolean,
    onClick: (WebPage) -> Unit
) {
    // Cell width is what remains after the 8dp content padding on both sides and the two 8dp
    // column gaps, split three ways. On a 360dp-wide area that is (360 − 16 − 16) / 3 ≈ 109.3dp
    // per tile.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxSize()
            .padding(values),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(webPages) { page ->
            WebPageItem(page = page, showLabels = showLabels) {
                onClick(page)
            }
        }
    }
}

@Composable
private fun WebPageItem(page: WebPage, showLabels: Boolean, onClick: () -> Unit) {
    // aspectRatio(1f) sets the height equal to the cell width, so every tile is square.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The clickable modifier sits on the Box that fills the card, so the whole tile responds
        // to taps. Its children draw in order: image, then gradient, then label, each later one on
        // top.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // Background image
            Image(
                painter = painterResource(id = page.iconRes),
                contentDescription = stringResource(id = page.titleRes),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Gradient + text overlay
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.7f)
                            )
                        )
                    )
            )
            // The darkening gradient is drawn even when labels are hidden. Only the title text
            // depends on showLabels.
            if (showLabels) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title is centred, white and bold, and is cut off with an ellipsis after
                    // two lines.
                    Text(
                        text = stringResource(id = page.titleRes),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                        ),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
            }
        }
    }
}

/**
 * Renders only an empty MOTheme, because the screen needs a NavController and a Hilt view model
 * that the preview does not provide.
 */
@Preview(name = "WebPages Screen Preview")
@Composable
fun WebPagesScreenPreview() {
    MOTheme {
    }
}
