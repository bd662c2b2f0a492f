package com.sollazo.feature.telescope.presentation.connection

internal class PortInputUpdater(
    private val viewModel: TelescopeConnectionViewModel
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Keep only digits, at most five of them
        val digitsOnly = input.filter { it.isDigit() }
        // For input "12a3456", the digits "123456" are cut to "12345".
        viewModel.mutablePortInput.value = digitsOnly.take(5)
    }
}
