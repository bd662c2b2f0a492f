/*
 * Shows one card on a full-screen Compose surface, themed by the design system, when the activity
 * is created.
 */
package com.sollazo.mobileobservatorypro.examples

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier

import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.MOTheme

import dagger.hilt.android.AndroidEntryPoint

/**
 * Example activity demonstrating Jetpack Compose integration.
 */
@AndroidEntryPoint
class ComposeExampleActivity : Hilt_ComposeExampleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass onCreate runs before any content is set, so the activity is fully
        // initialised first.
        super.onCreate(savedInstanceState)
        // Replaces any view-based layout with the Compose tree that follows.
        setContent {
            MOTheme {
                // MaterialTheme is read inside MOTheme, so this background colour comes from that
                // theme's colour scheme.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    // Both strings are passed by position, and the second is joined from two
                    // literals.
                    MOCard(
                        "Jetpack Compose Enabled!",
                        "You can now use Jetpack Compose components in the Mobile Observatory app. " + "The design system module provides theme support and reusable components.",
                    )
                }
            }
        }
    }
}
