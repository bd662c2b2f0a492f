/*
 * Declares a file-private class whose suspending invoke operator returns immediately without doing
 * anything.
 */
package com.sollazo.feature.planisphere

private class PlanisphereViewModelSaveOffsetToSavedState1 {
    suspend operator fun invoke() {
    }
}
