package com.sollazo.designsystem.component.variablestar

/** How far the phase computed for a variable star can be trusted. */
enum class PhaseReliability { RELIABLE, APPROXIMATE, UNRELIABLE }
