/*
 * When the item is visible but not enabled, the state is left as it is, so an earlier true stays
 * until visibility turns false.
 */
package com.sollazo.feature.location.presentation

import androidx.compose.runtime.MutableState

/**
 * 显示状态同步：不可见时复位为 false，可见且启用时设为 true。
 */
class ShowStateSyncEffect(
    private val visible: Boolean,
    private val enabled: Boolean,
    private val state: MutableState<Boolean>
) {
    operator fun invoke() {
        if (!visible) {
            state.value = false
        } else if (enabled) {
            state.value = true
        }
    }
}
