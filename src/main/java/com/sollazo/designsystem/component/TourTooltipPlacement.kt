package com.sollazo.designsystem.component

/** Where a guided-tour tooltip sits relative to its target; Auto picks the side with more room. */
enum class TourTooltipPlacement { Auto, Above, Below }
