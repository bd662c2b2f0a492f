package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Sample content rendered under MORedFilterOverlay
 */
object ComposableSingletonsMORedFilterOverlay {
    
    /**
     * Sample composable showing MORedFilterOverlay over background content
     */
    @Composable
    private fun renderOverlayContent() {
        // Box draws its children in order, so the filter declared after the Text lands on top of
        // it. Swapping them would put the text over the filter.
        Box(modifier = Modifier.fillMaxSize()) {
            // Simulated background content
            Text(
                text = "Sample content under red filter",
                modifier = Modifier.fillMaxSize()
            )
            
            // Red filter drawn over the content
            MORedFilterOverlay()
        }
    }
    
    /** Lambda rendering the overlay sample */
    fun getOverlayContentLambda(): @Composable () -> Unit = @Composable {
        // Exposes the private renderer to callers outside the object.
        renderOverlayContent()
    }
}
