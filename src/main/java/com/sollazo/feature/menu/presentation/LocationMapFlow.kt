/*
 * Log tag shared by the dashboard view model's action functions.
 */
package com.sollazo.feature.menu.presentation

internal const val DASHBOARD_VIEWMODEL_TAG = "ObservatoryDashboardViewModel"
