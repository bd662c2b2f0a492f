/*
 * Private suspending extension on LocationViewModel that throws NullPointerException when called.
 */
package com.sollazo.feature.location.presentation

private suspend fun LocationViewModel.updateFavorite() {
    throw NullPointerException()
}
