/*
 * Publishes observation statistics as read-only StateFlows. Total points and observed count are
 * read from a private preferences file when the single instance is built, and the achievement
 * level is derived from that starting total.
 */
package com.sollazo.mobileobservatorypro.feature.observationpoints.data

import android.content.Context
import com.sollazo.mobileobservatorypro.feature.observationpoints.domain.model.AchievementLevel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class ObservationStatsRepository @Inject constructor(
    @ApplicationContext context: Context
) {
    private val prefs = context.getSharedPreferences("observation_stats", Context.MODE_PRIVATE)

    /**
     * A missing key gives 0, so with no saved data the flow starts at zero points.
     */
    private val _totalPoints = MutableStateFlow(prefs.getInt("total_points", 0))
    val totalPointsFlow: StateFlow<Int> = _totalPoints.asStateFlow()

    private val _observedCount = MutableStateFlow(prefs.getInt("observed_count", 0))
    val observedCountFlow: StateFlow<Int> = _observedCount.asStateFlow()

    // Achievement Level ebenfalls als State
    private val _achievementLevel = MutableStateFlow(
        AchievementLevel.levels
            .sortedByDescending { it.minPoints }
            .firstOrNull { _totalPoints.value >= it.minPoints }
            ?: AchievementLevel.BEGINNER
    )
    /**
     * The backing value is the level with the highest minPoints not above the total. For example,
     * with thresholds 0, 100 and 500 and a total of 250, the 100 level is chosen; BEGINNER is used
     * when no level qualifies.
     */
    val achievementLevelFlow: StateFlow<AchievementLevel> = _achievementLevel.asStateFlow()
}
