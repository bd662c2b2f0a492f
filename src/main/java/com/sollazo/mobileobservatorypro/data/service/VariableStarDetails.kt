package com.sollazo.mobileobservatorypro.data.service

/** The star whose observed light curve is looked up: its name and its HD number (either may be missing). */
data class VariableStarDetails(
    val name: String?,
    val hd: Int?,
)
