/*
 * Provides example MOCard layouts and card content as composable lambdas and helper functions.
 * Some lambdas take a RowScope or ColumnScope receiver so they can be passed straight into MOCard
 * slots, such as headerActions. The ColumnScope extension functions can be called inside MOCard's
 * trailing content lambda, which shows that this slot provides a ColumnScope receiver. Body text
 * colours go through nightAwareNeutral(true).
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.nightAwareNeutral

object ComposableSingletonsMOCard {
    @Composable
    private fun actionButtonContent() {
        MOButton(
            text = "Action",
            onClick = { },
            variant = MOButtonVariant.Text
        )
    }

    /**
     * The RowScope receiver matches the headerActions parameter that cardWithActionsContent fills
     * with this lambda.
     */
    val lambdaActionButton: @Composable RowScope.() -> Unit = {
        actionButtonContent()
    }

    val lambdaEmptyCard: @Composable () -> Unit = {
        MOCard {
            cardWithNoTitleContent()
        }
    }

    /**
     * MOCard gets two positional strings and no content lambda, so which slot each string fills
     * depends on MOCard's parameter order.
     */
    val lambdaMobileObservatoryCard: @Composable () -> Unit = {
        MOCard(
            "Mobile Observatory",
            "This is an astronomy-themed card with uniform dark gray background and thin, uppercase title styling."
        )
    }

    @Composable
    private fun cardWithActionsContent() {
        MOCard(
            title = "Card with Actions",
            subtitle = "Subtitle text here",
            headerActions = lambdaActionButton
        ) {
            cardWithTitleActionsContent()
        }
    }

    val lambdaCardWithActions: @Composable () -> Unit = {
        cardWithActionsContent()
    }

    @Composable
    private fun cardWithNoTitleContent() {
        // White at 0.9 alpha is passed through nightAwareNeutral(true). The same expression is
        // used in the other body texts, while loadingContent uses 0.6 alpha.
        Text(
            text = "Card with no title",
            color = Color.White.copy(alpha = 0.9f).nightAwareNeutral(true),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    val lambdaCardWithNoTitle: @Composable ColumnScope.() -> Unit = {
        cardWithNoTitleContent()
    }

    /**
     * Declaring this as a ColumnScope extension means it can only be called where a ColumnScope
     * receiver is in scope, such as the MOCard content lambda in cardWithActionsContent.
     */
    @Composable
    fun ColumnScope.cardWithTitleActionsContent() {
        Text(
            text = "Card content with title actions and subtitle",
            color = Color.White.copy(alpha = 0.9f).nightAwareNeutral(true),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    @Composable
    fun ColumnScope.edgeToEdgeNoteContent2() {
        // The padding value in this string is only display text; nothing in this object sets
        // horizontalPadding.
        Text(
            text = "Cards are edge-to-edge by default (horizontalPadding = 0.dp)",
            color = Color.White.copy(alpha = 0.9f).nightAwareNeutral(true),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    val lambdaEdgeToEdgeNote: @Composable ColumnScope.() -> Unit = {
        edgeToEdgeNoteContent2()
    }

    val lambdaCardWithTitleActionsContent: @Composable ColumnScope.() -> Unit = {
        cardWithTitleActionsContent()
    }

    @Composable
    private fun fullWidthCardContent() {
        MOCard(
            title = "Full Width Card"
        ) {
            edgeToEdgeNoteContent2()
        }
    }

    val lambdaFullWidthCard: @Composable () -> Unit = {
        fullWidthCardContent()
    }

    @Composable
    private fun loadingDataCardContent() {
        // isLoading is true and content is also supplied. How MOCard combines the two is decided
        // inside MOCard.
        MOCard(
            title = "Loading Data",
            isLoading = true
        ) {
            loadingContent()
        }
    }

    val lambdaLoadingDataCard: @Composable () -> Unit = {
        loadingDataCardContent()
    }

    @Composable
    fun ColumnScope.loadingContent() {
        // The Box fills the width and has a fixed 100.dp height, so the message sits centred in a
        // fixed area instead of shrinking to the size of the text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Content is being loaded...",
                color = Color.White.copy(alpha = 0.6f).nightAwareNeutral(true),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * This is the same content as loadingDataCardContent's body, but without a card around it, for
     * callers that supply their own MOCard.
     */
    val lambdaLoadingContent: @Composable ColumnScope.() -> Unit = {
        loadingContent()
    }
}
