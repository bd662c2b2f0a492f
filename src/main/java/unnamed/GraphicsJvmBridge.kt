@file:JvmName("GraphicsJvmBridge")

package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

// Java cannot name Compose members whose JVM names carry a '-' (value-class parameters and
// results). GraphicsHelpers and UiHelpers call these instead; each does exactly what the library member does.

fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))

fun color(value: Long): Color = Color(value.toULong())

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

/** The boxed Dp, for APIs that take it as an Object. */
fun dp(value: Float): Any = Dp(value)
