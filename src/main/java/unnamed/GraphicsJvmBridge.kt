@file:JvmName("GraphicsJvmBridge")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// Java cannot name Compose members whose JVM names carry a '-' (value-class parameters and
// results). GraphicsHelpers calls these instead; each does exactly what the library member does.

fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))

fun color(value: Long): Color = Color(value.toULong())
