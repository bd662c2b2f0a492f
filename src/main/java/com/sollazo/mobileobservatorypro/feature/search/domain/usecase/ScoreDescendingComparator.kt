/*
 * Orders search results by recommendationScore from highest to lowest, because b is compared
 * against a.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.usecase

import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchResultItem
import java.util.Comparator

class ScoreDescendingComparator : Comparator<SkyAreaSearchResultItem> {
    /**
     * Equal scores return 0, which leaves ties to any comparator that follows.
     */
    override fun compare(
        a: SkyAreaSearchResultItem,
        b: SkyAreaSearchResultItem
    ): Int = compareValues(b.recommendationScore, a.recommendationScore)
}
