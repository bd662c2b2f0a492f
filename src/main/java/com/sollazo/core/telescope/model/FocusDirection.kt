/*
 * Names the two ways a focuser can be driven, in and out.
 */
package com.sollazo.core.telescope.model

enum class FocusDirection {
    IN,
    OUT,
}
