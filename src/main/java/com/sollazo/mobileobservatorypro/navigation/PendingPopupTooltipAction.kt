/*
 * Pairs a popup button type with a callback and a consumed flag.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.designsystem.component.PopupButtonType

class PendingPopupTooltipAction(
    val buttonType: PopupButtonType,
    val action: () -> Unit
) { var consumed = false }
