/*
 * Holds fixed-height spacer item content for lazy lists on the glossary screen.
 */
package com.sollazo.mobileobservatorypro.feature.glossary.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsGlossaryScreen {
    /**
     * Each lambda is a val on an object, so it is created once and the same instance is reused on
     * every composition.
     */
    val spacer8Item: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    val spacer16Item: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
