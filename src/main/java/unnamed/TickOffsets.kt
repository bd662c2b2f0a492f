package unnamed

/** Positions of the tick labels under the settings sliders. */
object TickOffsets {
    /** Offset in dp of the tick for [value] on a track of [trackWidth] dp starting [start] dp in, [max] being its full scale. */
    @JvmStatic
    fun proportional(value: Int, max: Float, trackWidth: Float, start: Float): Float =
        start + value / max * trackWidth
}
