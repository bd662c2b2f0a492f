package com.sollazo.feature.menu.domain.model

import java.time.LocalDateTime

/**
 * Represents a phase/stage within a featured event
 * Each phase can have its own countdown timer and description
 */
data class EventPhase(
    val startsAt: LocalDateTime,
    val subtitleRes: Int,
    val showCountdown: Boolean = false,
    val countdownTargetDate: LocalDateTime? = null,
    val descriptionRes: Int = 0
)
