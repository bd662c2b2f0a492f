@file:JvmName("DpText")

package unnamed

import androidx.compose.ui.unit.Dp

/** Dp's own text for a raw dp value ("8.0.dp"), for Java callers that cannot name Dp's members. */
fun dpText(value: Float): String = Dp(value).toString()
