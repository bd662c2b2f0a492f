/*
 * Lists the states a telescope connection can be in.
 */
package com.sollazo.core.telescope.model

enum class TelescopeConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    CONNECTION_FAILED,
    ERROR,
}
