/*
 * One-off plan generator events: a message to show, or a saved plan's id and name.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

sealed interface ObservingPlanGeneratorEvent {
    data class ShowMessage(val message: String) : ObservingPlanGeneratorEvent

    data class PlanSaved(val listId: Long, val listName: String) : ObservingPlanGeneratorEvent
}
