package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Sample cards arranged by MOResponsiveCardLayout */
object ComposableSingletonsMOResponsiveCardLayout {
    
    /** Renders a sample card with title */
    @Composable
    private fun renderSampleCard(title: String) {
        // Every layout sample goes through this one wrapper, so the card content can change in one
        // place.
        SampleCard(title = title)
    }

    /** Sample layout with four cards */
    @Composable
    private fun renderLayoutA() {
        // Layouts A and B are identical; changing one does not change the other.
        MOResponsiveCardLayout(modifier = Modifier.fillMaxSize()) {
            // The card calls run top to bottom, so the numbered titles follow the order the cards
            // are supplied.
            card { renderSampleCard("Card 1") }
            card { renderSampleCard("Card 2") }
            card { renderSampleCard("Card 3") }
            card { renderSampleCard("Card 4") }
        }
    }

    /** Second sample layout with four cards */
    @Composable
    private fun renderLayoutB() {
        MOResponsiveCardLayout(modifier = Modifier.fillMaxSize()) {
            card { renderSampleCard("Card 1") }
            card { renderSampleCard("Card 2") }
            card { renderSampleCard("Card 3") }
            card { renderSampleCard("Card 4") }
        }
    }

    /** Sample layout with six cards */
    @Composable
    private fun renderLayoutC() {
        // Six cards instead of four give the layout a second card count to arrange.
        MOResponsiveCardLayout(modifier = Modifier.fillMaxSize()) {
            card { renderSampleCard("Card 1") }
            card { renderSampleCard("Card 2") }
            card { renderSampleCard("Card 3") }
            card { renderSampleCard("Card 4") }
            card { renderSampleCard("Card 5") }
            card { renderSampleCard("Card 6") }
        }
    }

    /** Lambda rendering the first four-card layout */
    fun getLayoutLambdaA(): @Composable () -> Unit = @Composable {
        // Each getter returns a fresh lambda around its private renderer.
        renderLayoutA()
    }

    /** Lambda rendering the second four-card layout */
    fun getLayoutLambdaB(): @Composable () -> Unit = @Composable {
        renderLayoutB()
    }

    /** Lambda rendering the six-card layout */
    fun getLayoutLambdaC(): @Composable () -> Unit = @Composable {
        renderLayoutC()
    }
}
