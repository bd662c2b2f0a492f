/*
 * Renders a centered splash status block with a medium title line, a smaller medium-weight status
 * line and a full-width linear progress bar beneath them. The caller's progress value picks the
 * bar mode: a number gives a determinate bar, and null gives an indeterminate animation. Both text
 * lines share the one color argument, while the bar always uses the theme's primary color.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme

/**
 * Indicador de progresso para o Splash Screen.
 *
 * Este componente combina um textual status dual (Título + Status) com um
 * LinearProgressIndicator.
 *
 * @param primaryText Texto principal (Título/Versão).
 * @param secondaryText Texto secundário (Status/Log).
 * @param progress Porcentagem de progresso (0.0f até 1.0f). Se nulo, mostra indeterminado.
 * @param modifier Modificadores de layout.
 * @param color Cor do texto.
 */
@Composable
fun SplashProgressIndicator(
    primaryText: String,
    secondaryText: String,
    modifier: Modifier = Modifier,
    progress: Float? = null,
    color: Color = Color.Unspecified,
) {
    // Children are stacked with 4 dp gaps and centered horizontally. The caller's modifier is
    // extended with fillMaxWidth, so the block always spans its parent's width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = primaryText,
            style = MaterialTheme.typography.bodyMedium,
            color = color,
            textAlign = TextAlign.Center,
        )
        Text(
            text = secondaryText,
            style = MaterialTheme.typography.bodySmall,
            color = color,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Medium,
        )

        // Shared by both branches so the determinate and indeterminate bars lay out the same way
        // and nothing shifts when progress switches between a number and null.
        val commonModifier = Modifier.fillMaxWidth()

        // A number selects the lambda-based determinate overload and is passed as given, so 0.45f
        // fills 45% of the track. Both branches draw the track in the primary color at 30% alpha.
        if (progress != null) {
            LinearProgressIndicator(
                progress = { progress },
                modifier = commonModifier,
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
            )
        } else {
            LinearProgressIndicator(
                modifier = commonModifier,
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
            )
        }
    }
}

/**
 * Light and dark preview of the determinate branch at 0.45f.
 */
@PreviewLightDark
@Composable
private fun SplashProgressIndicatorPreview() {
    MOTheme {
        SplashProgressIndicator(
            primaryText = "v1.0 (funny_name)",
            secondaryText = "Iniciando motor...",
            progress = 0.45f,
        )
    }
}

@PreviewLightDark
@Composable
private fun SplashProgressIndicatorIndeterminatePreview() {
    MOTheme {
        // Omits progress, so it defaults to null and the indeterminate branch is previewed.
        SplashProgressIndicator(primaryText = "v1.0 (funny_name)", secondaryText = "Carregando...")
    }
}
