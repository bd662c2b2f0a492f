/*
 * A shared no-op action, used wherever a tile's click must do nothing.
 */
package com.sollazo.feature.menu.presentation.components

internal object MenuGridEmptyAction : () -> Unit { override fun invoke() {} }
