/*
 * Gives the object detail screen thin entry points: each composable wrapper passes its arguments
 * to a matching section body, and the plain functions read or assign the value inside a Compose
 * State or MutableState holder. None of these functions keeps state of its own. Shared state lives
 * in the holders the caller passes in, and each reader returns whatever the holder contains at the
 * moment of the call.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog

// Forwarders to the composable section bodies of the object detail screen.

@Composable
fun invokeRowBody(color: Long, state: MutableState<Boolean>, scope: RowScope) {
    // The body takes the state first and the color second, so the parameters are reordered here.
    // Any change to either signature must keep this mapping.
    rowBody(state, color, scope)
}

@Composable
fun invokeBringIntoViewBody(requester: BringIntoViewRequester, state: State<*>, color: Long) {
    bringIntoViewBody(requester, state, color)
}

@Composable
fun invokeTextContentBody(
    requester: BringIntoViewRequester,
    highlighted: Boolean,
    text: String,
    label: String,
    state: State<*>,
    color: Long,
) {
    textContentBody(requester, highlighted, text, label, state, color)
}

@Composable
fun invokeSpacerBody(color: Long) {
    spacerBody(color)
}

@Composable
fun invokeListBody(model: ObjectDetailViewModel, state: State<*>, scope: LazyItemScope) {
    listBody(model, state, scope)
}

@Composable
fun invokeSnackbarHostBody(state: SnackbarHostState) {
    snackbarHostBody(state)
}

@Composable
fun invokeActionBody(color: Long, state: MutableState<Boolean>, scope: RowScope) {
    // As with the row body, the state is forwarded before the color.
    actionBody(state, color, scope)
}

@Composable
fun invokeIconBody(color: Long) {
    iconBody(color)
}

@Composable
fun invokeTitleBody(requester: BringIntoViewRequester, text: String) {
    titleBody(requester, text)
}

// Readers and writers of the screen's state holders.

fun readListNavUiState(state: State<ListNavUiState>): ListNavUiState = state.value

/**
 * A read made during composition subscribes the calling scope, so the caller recomposes when the
 * value changes.
 */
fun readTimeSelectionOptions(state: State<TimeSelectionOptions>): TimeSelectionOptions = state.value

fun readObjectTimeSelectionData(
    state: State<ObjectDetailViewModel.ObjectTimeSelectionData>,
): ObjectDetailViewModel.ObjectTimeSelectionData = state.value

fun writeBoolean(state: MutableState<Boolean>, value: Boolean) {
    // Assigning through the snapshot state makes composables that read this holder recompose.
    state.value = value
}

fun readBoolean(state: MutableState<Boolean>): Boolean = state.value

fun readBooleanFlag(state: MutableState<Boolean>): Boolean = state.value

fun readObjectDetailUiState(state: State<ObjectDetailUiState>): ObjectDetailUiState = state.value

/**
 * A null held value is returned as is, and the caller must handle it.
 */
fun readObservationLog(state: MutableState<ObservationLog?>): ObservationLog? = state.value

fun readObjectListItem(state: MutableState<ObjectListItem?>): ObjectListItem? = state.value

fun readInteger(state: MutableState<Int?>): Int? = state.value
