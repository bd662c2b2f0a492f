/*
 * Holds a single process-wide date-and-time picker request as a StateFlow. Callers invoke show
 * with a callback, an observer draws the picker while isVisible is true, and dismissal clears only
 * that flag.
 */
package com.sollazo.designsystem.state

import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object DateTimePickerState {
    /**
     * The initial state is hidden with a no-op callback, and the now() defaults are read whenever
     * an instance is built.
     */
    data class PickerState(
        val isVisible: Boolean = false,
        val title: String? = null,
        val initialDate: LocalDate = LocalDate.now(),
        val initialTime: LocalTime = LocalTime.now(),
        val onDateTimeSelected: (LocalDate, LocalTime) -> Unit = { _, _ -> },
    )

    private val _state = MutableStateFlow(PickerState())
    val state: StateFlow<PickerState> = _state.asStateFlow()

    /**
     * Replaces the whole state, so a pending request's title and callback are dropped, not merged;
     * omitted date and time default to the moment of this call.
     */
    fun show(
        title: String? = null,
        initialDate: LocalDate = LocalDate.now(),
        initialTime: LocalTime = LocalTime.now(),
        onSelected: (LocalDate, LocalTime) -> Unit,
    ) {
        _state.value =
            PickerState(
                isVisible = true,
                title = title,
                initialDate = initialDate,
                initialTime = initialTime,
                onDateTimeSelected = onSelected,
            )
    }

    /** Hides the picker; the last request's texts and callback stay until the next [show]. */
    fun onDateTimePickerDismiss() {
        _state.value = _state.value.copy(isVisible = false)
    }
}
