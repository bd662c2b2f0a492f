package com.sollazo.mobileobservatorypro.feature.observationpoints.domain.model

/** Observer rank earned by observation points; a level is reached at its minPoints. */
enum class AchievementLevel(val minPoints: Int) {
    BEGINNER(0),
    OBSERVER(100),
    ADVANCED(200),
    EXPERT(500);

    companion object {
        val levels: List<AchievementLevel> = entries
    }
}
