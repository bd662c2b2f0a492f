/*
 * Fills all available space with a Box and centers one fixed label in it. It takes no parameters
 * and holds no state.
 */
package com.sollazo.feature.webpages.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun renderWebPagesScreenPreview() {
   Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center,
      content = { Text("Web Pages Screen Preview") }
   )
}
