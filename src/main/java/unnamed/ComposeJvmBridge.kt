@file:JvmName("ComposeJvmBridge")

package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.channels.SendChannel

// Java cannot name Kotlin library members whose JVM names carry a '-' (those taking or being value
// classes such as Dp and ChannelResult, and the Updater value class). The decompiled Java helpers call these
// instead; each does exactly what the library member does.

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

fun <T> updaterSet(composer: Composer, value: Int, block: T.(Int) -> Unit) =
    Updater<T>(composer).set(value, block)

fun <T> updaterInit(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).init(block)

fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

fun <E> trySend(channel: SendChannel<E>, element: E) {
    channel.trySend(element)
}
