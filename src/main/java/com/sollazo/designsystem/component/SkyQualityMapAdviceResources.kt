/*
 * Pairs an advice string resource with an optional improvement whose values fill its placeholders.
 */
package com.sollazo.designsystem.component

import androidx.annotation.StringRes
import com.sollazo.core.domain.model.SkyQualityDirectionalImprovement

data class SkyQualityMapAdviceResources(
    @StringRes val textResId: Int,
    val improvement: SkyQualityDirectionalImprovement? = null,
)
