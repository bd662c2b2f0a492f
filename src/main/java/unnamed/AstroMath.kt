package unnamed

/** Angles that grow steadily with time. */
object AstroMath {
    /**
     * The angle, in [0, [fullCircle]), that starts at [offset] at [epochJd] and goes once round
     * [fullCircle] every [periodDays] days, at [jd].
     */
    fun periodicPhase(jd: Double, epochJd: Double, fullCircle: Double, periodDays: Double, offset: Double): Double =
        (offset + fullCircle * (jd - epochJd) / periodDays).mod(fullCircle)
}
