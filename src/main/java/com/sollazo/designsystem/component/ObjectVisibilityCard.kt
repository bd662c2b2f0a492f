package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * Card showing an object's visibility: an optional message, a "today" section and a "this year" section,
 * or a placeholder text when none of them is given.
 *
 * @param modifier Modifier to be applied to the card.
 * @param message Optional text shown at the top of the card.
 * @param onPrevDateVisible Optional composable shown under the "today" heading.
 * @param onCurrDateVisible Optional composable shown under the "this year" heading.
 * @param loading Whether the visibility data is still loading; shows a skeleton instead of the content.
 */
@Composable
fun ObjectVisibilityCard(
    modifier: Modifier = Modifier,
    message: String? = null,
    onPrevDateVisible: (@Composable () -> Unit)? = null,
    onCurrDateVisible: (@Composable () -> Unit)? = null,
    loading: Boolean = false
) {
    MOCard(
        modifier = modifier,
        title = stringResource(id = R.string.visibility_card_title)
    ) {
        // While loading, only the skeleton is shown, and the message and sections are ignored.
        if (loading) {
            VisibilityBarSkeleton()
        } else {
            if (message != null) {
                Text(
                    text = message,
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                    color = Color.White.copy(alpha = 0.9f),
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                // Without a message, this spacer gives the top gap that the message's padding
                // would have given.
                Spacer(Modifier.height(8.dp))
            }
            // Each heading appears only when its slot is given, so a section never shows without
            // its content.
            if (onPrevDateVisible != null) {
                Text(
                    text = stringResource(R.string.today),
                    modifier = Modifier.padding(
                        start = 16.dp, end = 16.dp, top = 8.dp, bottom = 4.dp
                    ),
                    color = Color.White,
                    style = MaterialTheme.typography.titleSmall
                )
                onPrevDateVisible()
            }

            if (onCurrDateVisible != null) {
                // Its top padding is larger than the first heading's to separate it from the
                // section above.
                Text(
                    text = stringResource(R.string.this_year),
                    modifier = Modifier.padding(
                        start = 16.dp, end = 16.dp, top = 12.dp, bottom = 4.dp
                    ),
                    color = Color.White,
                    style = MaterialTheme.typography.titleSmall
                )
                onCurrDateVisible()
            }

            // The placeholder appears only when the message and both slots are all null. A message
            // alone suppresses it.
            if (onPrevDateVisible == null && onCurrDateVisible == null && message == null) {
                Text(
                    text = stringResource(R.string.visibility_data_placeholder),
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 12.dp),
                    color = Color.White.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                // The placeholder has its own 12 dp bottom padding, so this closing gap is only
                // needed for other content.
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun ObjectVisibilityCardPreview() {
    // With no arguments, this preview shows the 8 dp spacer followed by the placeholder text.
    MOTheme(true) {
        ObjectVisibilityCard(
            modifier = Modifier,
        )
    }
}


@Composable
@Preview(showBackground = true)
fun ObjectVisibilityCardWithContentPreview() {
    MOTheme(true) {
        // With no message, the 8 dp spacer comes first, then both headed sections, then the
        // closing gap.
        ObjectVisibilityCard(
            modifier = Modifier,
            onPrevDateVisible = { Text("Placeholder for chart") },
            onCurrDateVisible = { Text("Placeholder for chart") },
        )
    }
}
