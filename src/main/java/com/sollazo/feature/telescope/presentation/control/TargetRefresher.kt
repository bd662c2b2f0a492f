/*
 * A no-argument callback that calls refreshTarget on the view model directly.
 */
package com.sollazo.feature.telescope.presentation.control

private class TargetRefresher(
    private val viewModel: TelescopeControlViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.refreshTarget()
    }
}
