/*
 * Stores each typed address, unfiltered, as the view model's mutable address input.
 */
package com.sollazo.feature.telescope.presentation.connection

internal class AddressInputUpdater(
    private val viewModel: TelescopeConnectionViewModel
) : (String) -> Unit {
    override fun invoke(address: String) {
        viewModel.mutableAddressInput.value = address
    }
}
