/*
 * Supplies the supporter screen's pieces: an unavailable message, spacers, the description, title,
 * back icon, legal note and snackbar, plus two full renders of SupporterScreenContent. Both full
 * renders build a SupporterUiState from PurchaseProduct.allProducts(), remember a
 * SnackbarHostState and set every callback to an empty lambda. They differ only in
 * supporterStatus: one sets GOLD, the other keeps the default.
 */
package com.sollazo.feature.premium.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sollazo.billing.model.PurchaseProduct
import com.sollazo.billing.model.SupporterStatus
import com.sollazo.designsystem.component.MOSnackbar
import com.sollazo.feature.premium.presentation.components.PremiumColors
import com.sollazo.mobileobservatory.R

/**
 * Stacks the title, an 8dp spacer and the description in a full-width column centered
 * horizontally, and centers each text's wrapped lines as well.
 */
@Composable
private fun renderUnavailableContent(scope: LazyItemScope) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.supporter_unavailable_title),
            style = MaterialTheme.typography.titleMedium,
            color = PremiumColors.accentColor,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.supporter_unavailable_description),
            style = MaterialTheme.typography.bodyMedium,
            color = PremiumColors.accentColorMuted,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Sets supporterStatus to SupporterStatus.GOLD explicitly, so this render shows the same products
 * as the default render with only the status changed.
 */
@Composable
private fun renderGoldSupporterScreen() {
    val uiState = SupporterUiState(
        supporterStatus = SupporterStatus.GOLD,
        products = PurchaseProduct.allProducts(),
    )
    val snackbarHostState = remember { SnackbarHostState() }
    SupporterScreenContent(
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        onBackClick = {},
        onPurchaseRequested = {},
        onLegalUrlClick = {}
    )
}

/**
 * Leaves out supporterStatus, so SupporterUiState's default value applies.
 */
@Composable
private fun renderSupporterScreenDefault() {
    val uiState = SupporterUiState(products = PurchaseProduct.allProducts())
    val snackbarHostState = remember { SnackbarHostState() }
    SupporterScreenContent(
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        onBackClick = {},
        onPurchaseRequested = {},
        onLegalUrlClick = {}
    )
}

/**
 * The two spacer items differ only in height, 4dp here against 8dp below.
 */
@Composable
private fun renderSmallSpacer(scope: LazyItemScope) {
    Spacer(modifier = Modifier.height(4.dp))
}

@Composable
private fun renderMediumSpacer(scope: LazyItemScope) {
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * The 8dp horizontal padding keeps the centered, wrapped description clear of the list's edges.
 */
@Composable
private fun renderSupporterDescription(scope: LazyItemScope) {
    Text(
        text = stringResource(id = R.string.supporter_description),
        style = MaterialTheme.typography.bodyMedium,
        color = PremiumColors.accentColorMuted,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    )
}

@Composable
private fun renderSupporterTitle() {
    Text(stringResource(R.string.supporter_screen_title))
}

/**
 * A private function with the same name exists in the premium file; Kotlin limits private
 * top-level declarations to their own file, so the two do not clash.
 */
@Composable
private fun renderBackIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}

/**
 * Uses the same width, 16dp vertical padding, bodySmall style and faint accent color as the
 * premium subscriptions note, so both legal texts look alike.
 */
@Composable
private fun renderLegalNote(scope: LazyItemScope) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        text = stringResource(R.string.supporter_legal_note),
        style = MaterialTheme.typography.bodySmall,
        color = PremiumColors.accentColorFaint,
        textAlign = TextAlign.Center
    )
}

/**
 * Draws each snackbar through MOSnackbar, the same way the premium screen's renderSnackbar does.
 */
@Composable
private fun renderSupporterSnackbar(data: SnackbarData) {
    MOSnackbar(data = data)
}
